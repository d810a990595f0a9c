/*
 * Binds the alarm timer screen's views to an AcAlarmTimer and routes their clicks back to it. The
 * screen has seven rows, each with a start time view, an end time view and an enable switch, plus
 * a save button. The constructor looks up every view by id, stores the scroll view, recycler view
 * and three seven-element row arrays in the target's fields, and attaches a click listener to each
 * row view and to the save button. unbind later clears those target fields and detaches every
 * listener, and it can run only once per binding.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcAlarmTimer_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and the null check there
   * relies on that.
   */
  public AcAlarmTimer target;

  /**
   * Kept only so unbind can detach its listener later. It is the same view as startTexts[0],
   * because both are found by id tv_start0.
   */
  public View startTimeView0;

  public View startTimeView1;

  public View startTimeView2;

  public View startTimeView3;

  public View startTimeView4;

  public View startTimeView5;

  public View startTimeView6;

  /**
   * The end time views mirror the start time views: row i here is the same view as endTexts[i].
   */
  public View endTimeView0;

  public View endTimeView1;

  public View endTimeView2;

  public View endTimeView3;

  public View endTimeView4;

  public View endTimeView5;

  public View endTimeView6;

  /**
   * Looked up as plain Views for the listeners; the same ids are bound again as SwitchCompat in
   * enableSwitches.
   */
  public View enableSwitch0;

  public View enableSwitch1;

  public View enableSwitch2;

  public View enableSwitch3;

  public View enableSwitch4;

  public View enableSwitch5;

  public View enableSwitch6;

  public View saveButton;

  @UiThread
  public AcAlarmTimer_ViewBinding(AcAlarmTimer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcAlarmTimer_ViewBinding(final AcAlarmTimer target, View source) {
    this.target = target;

    // The string argument is only text for the exception message; it plays no part in the lookup.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.old_view, "field 'old_view'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTimer, "field 'rvTimer'", RecyclerView.class);
    startTimeView0 = Utils.findRequiredView(source, R.id.tv_start0, "method 'setStartTime'");
    // DebouncingOnClickListener instances share one enabled flag that a click clears and a post to
    // the main thread restores. So if two bound views are tapped within one main-loop pass, for
    // example a start time and then an end time, only the first runs its handler.
    startTimeView0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Passes the clicked view itself. setStartTime must work out which row was tapped from
        // that view, for example by its id or its position in startTexts.
        target.setStartTime(view);
      }
    });
    startTimeView1 = Utils.findRequiredView(source, R.id.tv_start1, "method 'setStartTime'");
    startTimeView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartTime(view);
      }
    });
    startTimeView2 = Utils.findRequiredView(source, R.id.tv_start2, "method 'setStartTime'");
    startTimeView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartTime(view);
      }
    });
    startTimeView3 = Utils.findRequiredView(source, R.id.tv_start3, "method 'setStartTime'");
    startTimeView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartTime(view);
      }
    });
    startTimeView4 = Utils.findRequiredView(source, R.id.tv_start4, "method 'setStartTime'");
    startTimeView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartTime(view);
      }
    });
    startTimeView5 = Utils.findRequiredView(source, R.id.tv_start5, "method 'setStartTime'");
    startTimeView5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartTime(view);
      }
    });
    startTimeView6 = Utils.findRequiredView(source, R.id.tv_start6, "method 'setStartTime'");
    startTimeView6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartTime(view);
      }
    });
    // The end time rows use the same pattern, each handing its own view to setEndTime.
    endTimeView0 = Utils.findRequiredView(source, R.id.tv_end0, "method 'setEndTime'");
    endTimeView0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    endTimeView1 = Utils.findRequiredView(source, R.id.tv_end1, "method 'setEndTime'");
    endTimeView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    endTimeView2 = Utils.findRequiredView(source, R.id.tv_end2, "method 'setEndTime'");
    endTimeView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    endTimeView3 = Utils.findRequiredView(source, R.id.tv_end3, "method 'setEndTime'");
    endTimeView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    endTimeView4 = Utils.findRequiredView(source, R.id.tv_end4, "method 'setEndTime'");
    endTimeView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    endTimeView5 = Utils.findRequiredView(source, R.id.tv_end5, "method 'setEndTime'");
    endTimeView5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    endTimeView6 = Utils.findRequiredView(source, R.id.tv_end6, "method 'setEndTime'");
    endTimeView6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setEndTime(view);
      }
    });
    // A click listener is used here, not a checked-change listener, so the handler runs only for
    // user clicks and not for setChecked calls made in code. On a click, CompoundButton toggles
    // its state before it notifies the listener, so isChecked already shows the new value when
    // onSwitchChanged runs.
    enableSwitch0 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch0, "method 'setEnable'");
    enableSwitch0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam casts the clicked view to SwitchCompat and throws IllegalStateException naming
        // doClick and setEnable if the cast fails. A wrong type would already fail during
        // construction, because enableSwitches binds these same ids as SwitchCompat.
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    enableSwitch1 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch1, "method 'setEnable'");
    enableSwitch1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    enableSwitch2 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch2, "method 'setEnable'");
    enableSwitch2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    enableSwitch3 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch3, "method 'setEnable'");
    enableSwitch3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    enableSwitch4 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch4, "method 'setEnable'");
    enableSwitch4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    enableSwitch5 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch5, "method 'setEnable'");
    enableSwitch5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    enableSwitch6 = Utils.findRequiredView(source, R.id.tsid321_toggle_action_switch6, "method 'setEnable'");
    enableSwitch6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchChanged(Utils.castParam(view, "doClick", 0, "setEnable", 0, SwitchCompat.class));
      }
    });
    // The save handler passes no view. sendSetting gets no arguments from the click.
    saveButton = Utils.findRequiredView(source, R.id.tsid321_btn_save, "method 'setDeviceAlarm'");
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendSetting();
      }
    });
    // arrayFilteringNull removes nulls, but findRequiredViewAsType throws rather than returning
    // null, so the array always has seven entries and entry i is tv_start i.
    target.startTexts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_start0, "field 'tvStarts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStarts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'tvStarts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'tvStarts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start4, "field 'tvStarts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start5, "field 'tvStarts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_start6, "field 'tvStarts'", TextView.class));
    // Must keep the same row order as startTexts. Index i in startTexts, endTexts and enableSwitches all
    // describe row i.
    target.endTexts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_end0, "field 'tvEnds'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end1, "field 'tvEnds'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end2, "field 'tvEnds'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end3, "field 'tvEnds'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end4, "field 'tvEnds'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end5, "field 'tvEnds'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end6, "field 'tvEnds'", TextView.class));
    // These are the same switches that carry the onSwitchChanged listeners, in the same row order as
    // startTexts and endTexts.
    target.enableSwitches = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch0, "field 'scEnables'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch1, "field 'scEnables'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch2, "field 'scEnables'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch3, "field 'scEnables'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch4, "field 'scEnables'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch5, "field 'scEnables'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch6, "field 'scEnables'", SwitchCompat.class));
  }

  @Override
  public void unbind() {
    AcAlarmTimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a second unbind fails at the null check above
    // and does not touch the views again.
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views. These fields are
    // cleared, not just the binding's own references.
    target.scrollView = null;
    target.recyclerView = null;
    target.startTexts = null;
    target.endTexts = null;
    target.enableSwitches = null;

    // Each anonymous listener captures target, so it must be detached, or the view would keep the
    // activity reachable after unbind. Each binding field is nulled right after its listener is
    // removed.
    startTimeView0.setOnClickListener(null);
    startTimeView0 = null;
    startTimeView1.setOnClickListener(null);
    startTimeView1 = null;
    startTimeView2.setOnClickListener(null);
    startTimeView2 = null;
    startTimeView3.setOnClickListener(null);
    startTimeView3 = null;
    startTimeView4.setOnClickListener(null);
    startTimeView4 = null;
    startTimeView5.setOnClickListener(null);
    startTimeView5 = null;
    startTimeView6.setOnClickListener(null);
    startTimeView6 = null;
    endTimeView0.setOnClickListener(null);
    endTimeView0 = null;
    endTimeView1.setOnClickListener(null);
    endTimeView1 = null;
    endTimeView2.setOnClickListener(null);
    endTimeView2 = null;
    endTimeView3.setOnClickListener(null);
    endTimeView3 = null;
    endTimeView4.setOnClickListener(null);
    endTimeView4 = null;
    endTimeView5.setOnClickListener(null);
    endTimeView5 = null;
    endTimeView6.setOnClickListener(null);
    endTimeView6 = null;
    // The switches are detached in the same way. Clearing enableSwitches above did not remove
    // their listeners, because those arrays and these fields are separate references to the same
    // views.
    enableSwitch0.setOnClickListener(null);
    enableSwitch0 = null;
    enableSwitch1.setOnClickListener(null);
    enableSwitch1 = null;
    enableSwitch2.setOnClickListener(null);
    enableSwitch2 = null;
    enableSwitch3.setOnClickListener(null);
    enableSwitch3 = null;
    enableSwitch4.setOnClickListener(null);
    enableSwitch4 = null;
    enableSwitch5.setOnClickListener(null);
    enableSwitch5 = null;
    enableSwitch6.setOnClickListener(null);
    enableSwitch6 = null;
    // The save button is released last. After this the binding keeps no view references and no
    // listeners remain attached.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
