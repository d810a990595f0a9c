/*
 * Binds AcNetConfig's five address edit fields, its MAC text view and its DHCP switch, and routes
 * debounced clicks on the save view to onViewClicked. unbind nulls these fields and detaches the
 * listener, and it may run only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcNetConfig_ViewBinding implements Unbinder {
  public AcNetConfig target;

  /**
   * The save view has no field on the target; this reference exists only so unbind can remove its
   * listener.
   */
  public View settingView;

  @UiThread
  public AcNetConfig_ViewBinding(AcNetConfig target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcNetConfig_ViewBinding(final AcNetConfig target, View source) {
    this.target = target;

    View view;
    // Although the address ids start with tv_, each must be an EditText, or the required lookup
    // throws.
    target.ipAddressEdit = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tv_ip'", EditText.class);
    target.maskEdit = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", EditText.class);
    target.gatewayEdit = Utils.findRequiredViewAsType(source, R.id.tv_gate_way, "field 'tv_gate_way'", EditText.class);
    target.dnsEdit = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tv_dns'", EditText.class);
    target.alternateDnsEdit = Utils.findRequiredViewAsType(source, R.id.tv_dns1, "field 'tv_dns1'", EditText.class);
    target.macText = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    // Must be a SwitchCompat because AcNetConfig attaches its checked-change listener directly to
    // this field.
    target.dhcpSwitch = Utils.findRequiredViewAsType(source, R.id.sw_dhcp, "field 'sw_dhcp'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tsid321_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcNetConfig target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipAddressEdit = null;
    target.maskEdit = null;
    target.gatewayEdit = null;
    target.dnsEdit = null;
    target.alternateDnsEdit = null;
    target.macText = null;
    target.dhcpSwitch = null;

    settingView.setOnClickListener(null);
    settingView = null;
  }
}
