/*
 * Handles a pick in the trip-wire level dialog opened by AcMultiAlarmSettings. It shows the chosen
 * label, stores the level in the shared static config, closes the dialog and sends the whole
 * config to the device.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.content.DialogInterface;

import com.evnorel.ui.JsonData.MultiChannelAlarm;

public class TripWireLevelListener implements android.content.DialogInterface.OnClickListener {

    private final AcMultiAlarmSettings settings;
    private final String[] items;

    public TripWireLevelListener(AcMultiAlarmSettings settings, String[] items) {
        this.settings = settings;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings.tripWireLevelText.setText(items[which]);
        MultiChannelAlarm alarm = AcMultiAlarmSettings.currentAlarm;
        // Index 0 becomes Level 1, the inverse of the Level - 1 preselection. Without a picture
        // frame the label still changes, but the model does not.
        if (alarm != null && alarm.getValue().getTripWire() != null
                && AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() != null) {
            AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame().Level = which + 1;
        }
        dialog.dismiss();

        AcMultiAlarmSettings.saveAlarmSettings(settings);
    }
}
