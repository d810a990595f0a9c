/*
 * Reads and writes a device's network settings. bindViews reads the "currentId" extra, ties the
 * DHCP switch to the enabled state of the five address fields, and loads the config with a type 0
 * request through the application's device client. handleLoadResponse copies the returned values
 * into the fields and keeps them in netConfig. onViewClicked validates the trimmed fields, writes
 * them into netConfig and sends it back as a type 1 request, and a successful save closes the
 * screen. netConfig is shared by the load, the click and the save, so nothing is saved before a
 * load succeeds.
 */
package com.evnorel.ui.Page.DevicePkg;

import app.common.EmailValidator;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.stream.AppLog;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.JsonData.NetConfig;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import task.TaskRunner;

public class AcNetConfig extends Ac321WithBackActivity {

    public EditText ipAddressEdit;
    public EditText maskEdit;
    public EditText gatewayEdit;
    public EditText dnsEdit;
    public EditText alternateDnsEdit;
    public TextView macText;

    public SwitchCompat dhcpSwitch;

    public String deviceId;
    public Ac321MyApplication app;
    public NetConfig.ValueBean netConfig;

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_net_config;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
      // The listener is set before loading, so when setChecked in handleLoadResponse changes the
      // switch, the fields' enabled state follows.
      dhcpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Checked means DHCP, so the address fields are locked; unchecked lets the user edit
          // them.
          if (isChecked) {
            ipAddressEdit.setEnabled(false);
            maskEdit.setEnabled(false);
            dnsEdit.setEnabled(false);
            alternateDnsEdit.setEnabled(false);
            gatewayEdit.setEnabled(false);
          } else {
            ipAddressEdit.setEnabled(true);
            maskEdit.setEnabled(true);
            dnsEdit.setEnabled(true);
            alternateDnsEdit.setEnabled(true);
            gatewayEdit.setEnabled(true);
          }
        }
      });
        loadNetConfig();
    }


    public final void loadNetConfig() {
        showProgressDialog();
        TaskRunner.execute(this::requestLoadConfig);
    }


    public final void requestLoadConfig() {
        // A read sends only the request type and no value.
        NetConfig config = new NetConfig();
        config.setRequest_Type(0);
        // Request type 0 reads and 1 writes.
        DevResponse response = app.getDeviceClient().callCustomFunc(deviceId, TaskRunner.CMD_JSON, config.toBytes());
        runOnUiThread(() -> handleLoadResponse(response));
    }


    public final void handleLoadResponse(DevResponse response) {
        dismissProgressDialog();
        // On failure netConfig stays null, so the save click does nothing.
        if (response == null || response.ret == -1) {
            toast(R.string.tsid321_get_failed);
        } else {
            NetConfig config = JSON.parseObject(response.responseJson, NetConfig.class);
            netConfig = config.getValue();
            if (netConfig != null) {
                // A Net_DHCP of 1 turns the switch on, and any other value turns it off.
                dhcpSwitch.setChecked(netConfig.getNet_DHCP() == 1);
                ipAddressEdit.setText(netConfig.getNet_IPAddr());
                maskEdit.setText(netConfig.getNet_Netmask());
                dnsEdit.setText(netConfig.getDNS());
                alternateDnsEdit.setText(netConfig.getAlternateDNS());
                // The MAC is only displayed; onViewClicked never writes it, so the save sends the
                // loaded value back unchanged.
                macText.setText(netConfig.getNet_Mac());
                gatewayEdit.setText(netConfig.getNet_Gateway());
            } else {
                toast(R.string.tsid321_get_failed);
            }
        }
    }

    public void onViewClicked(View view) {
        // Without a loaded config there is nothing to send.
        if (netConfig == null) return;

        // Values are trimmed before checking and saving, so surrounding spaces never reach the
        // device.
        String ip = ipAddressEdit.getText().toString().trim();
        String mask = maskEdit.getText().toString().trim();
        String dns = dnsEdit.getText().toString().trim();
        String alternateDns = alternateDnsEdit.getText().toString().trim();
        String gateway = gatewayEdit.getText().toString().trim();

        // Validation
        if (!EmailValidator.isValid(ip)) {
            // The first failing field gets the error and the save stops, so at most one error
            // shows per click. The checks run even when DHCP has disabled the fields.
            ipAddressEdit.setError(getString(R.string.data_error));
            return;
        }
        if (!EmailValidator.isValid(mask)) {
            maskEdit.setError(getString(R.string.data_error));
            return;
        }
        if (!EmailValidator.isValid(dns)) {
            dnsEdit.setError(getString(R.string.data_error));
            return;
        }
        if (!EmailValidator.isValid(alternateDns)) {
            alternateDnsEdit.setError(getString(R.string.data_error));
            return;
        }
        if (!EmailValidator.isValid(gateway)) {
            gatewayEdit.setError(getString(R.string.data_error));
            return;
        }

        // Update config
        netConfig.setNet_IPAddr(ip);
        // Written as 1 or 0, the same encoding the load reads.
        netConfig.setNet_DHCP(dhcpSwitch.isChecked() ? 1 : 0);
        netConfig.setNet_Gateway(gateway);
        netConfig.setAlternateDNS(alternateDns);
        netConfig.setDNS(dns);
        netConfig.setNet_Netmask(mask);

        // Save configuration
        showProgressDialog();
        TaskRunner.execute(this::requestSaveConfig);
    }


    private void requestSaveConfig() {
        NetConfig config = new NetConfig();
      // The write carries the whole loaded config with the edits applied, including values this
      // screen never shows.
      config.setRequest_Type(1);
      config.setValue(netConfig);
        AppLog.logBlue("CallCustomFunc","CallCustomFunc:"+config.toString());
        DevResponse response = app.getDeviceClient().callCustomFunc(deviceId, TaskRunner.CMD_JSON, config.toBytes());
        runOnUiThread(() -> handleSaveResponse(response));
    }

    private void handleSaveResponse(DevResponse response) {
        dismissProgressDialog();
        // A failed save keeps the screen open, so the edits remain in the fields.
        if (response == null || response.ret == -1) {
            toast(R.string.tsid321_get_failed);
        } else {
            AppLog.logBlue("CallCustomFunc","responseJson:"+response.responseJson);
            finish();
        }
    }
}
