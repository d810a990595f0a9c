/*
 * Shows and edits app-wide settings held in static AccountManager fields, saving each change as it
 * is made. bindViews loads the stored settings first, then hands every switch to bindSwitch with a
 * setter lambda that writes one field; the shared listener saves after each write. The PTZ row
 * opens a wheel dialog capped at MAX_PTZ_LENGTH and writes back the chosen value. The clear-cache
 * row empties the internal cache directory and, when one exists, the external one.
 */
package com.evnorel.ui.Page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evnorel.ui.CustomWidget.WheelChooseDialog;
import com.meye.evnorel.R;

import java.io.File;

import app.account.AccountManager;

/**
 * The app's own settings, kept by AccountManager: alarm sound and do-not-disturb, smooth play,
 * audio noise reduction, picture scaling, engineering mode and the PTZ step; plus clearing the
 * app's cache.
 */
public class Ac321NativeSettingActivity extends Ac321WithBackActivity {

    /**
     * Upper bound handed to the wheel dialog, so the PTZ step can be chosen only up to 10.
     */
    public static final int MAX_PTZ_LENGTH = 10;

    /**
     * Kept as a field so the dialog callback in choosePtzLength can refresh the shown number after
     * a choice.
     */
    public TextView ptzLengthText;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, Ac321NativeSettingActivity.class));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321native_setting_activity;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Must run before the bindSwitch calls, which read the AccountManager fields as each
        // switch's starting state; without it the switches show whatever the fields held before.
        AccountManager.loadSettings(this);
        ((TextView) findViewById(R.id.tsid321_title)).setText(R.string.settings_tsid321_);
        // Each lambda only assigns its field; saving is left to the listener that bindSwitch wraps
        // around it.
        bindSwitch(R.id.tsid321_switch_alarm_sound, AccountManager.alarmBell, (b, on) -> AccountManager.alarmBell = on);
        bindSwitch(R.id.tsid321_switch_no_disturb, AccountManager.alarmNoDisturb, (b, on) -> AccountManager.alarmNoDisturb = on);
        bindSwitch(R.id.tsid321_switch_play_fluent, AccountManager.playFluent, (b, on) -> AccountManager.playFluent = on);
        bindSwitch(R.id.tsid321_switch_audio_noise_reduce, AccountManager.playAudioNoiseReduce, (b, on) -> AccountManager.playAudioNoiseReduce = on);
        bindSwitch(R.id.switch_play_scale, AccountManager.playScaleType, (b, on) -> AccountManager.playScaleType = on);
        bindSwitch(R.id.switch_engineering_mode, AccountManager.engineerMode, (b, on) -> AccountManager.engineerMode = on);

        ptzLengthText = findViewById(R.id.tv_ptz_length);
        ptzLengthText.setText(String.valueOf(AccountManager.ptzLength));
        findViewById(R.id.ll_ptz_length).setOnClickListener(v -> choosePtzLength());
        findViewById(R.id.ll_clear_cache).setOnClickListener(v -> clearCache());
    }

    /**
     * Shows the setting and stores every change at once.
     */
    public void bindSwitch(int id, boolean value, final CompoundButton.OnCheckedChangeListener setter) {
        SwitchCompat switchView = findViewById(id);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not trigger a write and save.
        switchView.setChecked(value);
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setter.onCheckedChanged(buttonView, isChecked);
            // Saves after the setter has run, so the stored settings already include this toggle.
            AccountManager.saveSettings(this);
        });
    }

    public void choosePtzLength() {
        new WheelChooseDialog(this, R.style.tsid321_mydialog, getString(R.string.ptz_length_tsid321_),
                Math.max(1, AccountManager.ptzLength), value -> {
            AccountManager.ptzLength = value;
            AccountManager.saveSettings(this);
            ptzLengthText.setText(String.valueOf(AccountManager.ptzLength));
        }, MAX_PTZ_LENGTH).show();
    }

    public void clearCache() {
        deleteContents(getCacheDir());
        // getExternalCacheDir returns null when shared storage is not available, so that directory
        // is skipped rather than passed on.
        if (getExternalCacheDir() != null) {
            deleteContents(getExternalCacheDir());
        }
        toast(R.string.clear_cache_tsid321_success);
    }

    /**
     * Empties a directory depth-first but keeps the directory itself; a subdirectory is emptied
     * before its own delete because File.delete does not remove a non-empty directory.
     */
    public static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which ends
        // this branch of the walk.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
