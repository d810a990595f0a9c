/*
 * Shows and edits the light settings of one channel on one device, reading the channel from the
 * intent extras. bindViews hides the content, starts a read through loadDevLight and attaches
 * listeners. A successful read with result 1 fills devLight, reveals the content and seeds every
 * widget from its value bean. After that, each spinner and seek bar writes its choice straight
 * into that same bean and shows or hides dependent rows by light type, model, version, dimming and
 * photo-sensitive flags. Confirming calls saveDevLight, which sends the edited devLight back with
 * the same operation and finishes on success.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321DevLight;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import app.account.AccountManager;
import app.account.Callbacks;
import device.DeviceClient;
import logging.Logger;
import task.TaskRunner;

public class AcDevLightSettings extends Ac321WithBackActivity {

    /**
     * Application context cast to the app class; it supplies the DeviceClient used for both the
     * read and the write.
     */
    public Ac321MyApplication app;

    /**
     * Target device id, taken from the "currentId" intent extra and passed with every request.
     */
    public String deviceId;
    /**
     * Channel number from the "dev_ch_no" extra, 0 when absent; only the read request carries it
     * explicitly, while the save resends the channel held in the returned bean.
     */
    public int channel;
    public LinearLayout engineerClickM;
    public LinearLayout engineerClickN;
    public SeekBar openTimeSeekBar;
    public TextView openTimeText;
    public SeekBar brightnessSeekBar;
    public TextView brightnessText;
    public Spinner nightTimerSpinner;
    public LinearLayout startTimeLayout;
    public TextView startTimeText;
    public LinearLayout endTimeLayout;
    public TextView endTimeText;
    public SeekBar closeLevelSeekBar;
    public TextView closeLevelText;
    public LinearLayout closeDelayLayout;
    public EditText closeDelayInput;
    public LinearLayout nightTimerLayout;
    public Spinner workModeSpinner;
    public Spinner lightTypeSpinner;
    public Spinner photoSensitiveSpinner;
    public LinearLayout contentLayout;
    public Spinner dimmingSpinner;
    public Spinner lightModelSpinner;
    public LinearLayout modeLayout;
    public LinearLayout workModeLayout;
    public LinearLayout brightnessLayout;
    public LinearLayout lightLevelLayout;
    public SeekBar openLevelSeekBar;
    public TextView openLevelText;
    public LinearLayout openLevelLayout;
    public LinearLayout closeLevelLayout;



    /**
     * Null until a read succeeds. It then holds the parsed reply, which is also the object the
     * listeners edit and the object saveDevLight sends back. Every listener writes into its bean
     * only after a null check.
     */
    public Ac321DevLight devLight;

    @Override
    public int getContentLayoutId() {
        return com.meye.evnorel.R.layout.activity_light_setting;
    }

    /**
     * Reads the target from the intent, hides the content, starts the read and then attaches all
     * listeners. A listener can fire before devLight is set, which is why each one checks for null
     * before touching the bean.
     */
    @Override
    public void bindViews(Bundle savedInstanceState) {
        // Must be assigned before loadDevLight runs below, since that method asks app for the
        // DeviceClient.
        app = (Ac321MyApplication) getApplicationContext();

        super.bindViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        // The content stays hidden unless the read returns result 1, so the user never edits
        // default widget values that don't reflect the device.
        contentLayout.setVisibility(View.GONE);
        loadDevLight();

        // Outside engineer mode, the two engineer rows only show a toast when tapped, and the
        // light type and photo-sensitive spinners are disabled. Only engineer mode can change
        // those two values.
        if (!AccountManager.engineerMode) {
            engineerClickM.setOnClickListener(this::onEngineerModeClickM);
            engineerClickN.setOnClickListener(this::onEngineerModeClickN);
            lightTypeSpinner.setEnabled(false);
            photoSensitiveSpinner.setEnabled(false);
        }
        // Stores the chosen position as LightType, then recomputes which rows are visible from the
        // bean's other fields. For example, type 2 with model 1, PhotoSensitive 0 and
        // DimmingEnable 0 shows the mode, work mode, brightness and close-delay rows and hides the
        // light-level row.
        lightTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (devLight != null) {
                    devLight.getValue().setLightType(i);

                    Ac321DevLight.ValueBean valueBean = devLight.getValue();
                    // Type 2 is the only type that shows both the engineer N row and the mode row;
                    // within it, LightModel picks between brightness control (1), nothing (0) and
                    // light levels (any other value).
                    if (valueBean.getLightType() == 2) {
                        engineerClickN.setVisibility(View.VISIBLE);

                        modeLayout.setVisibility(View.VISIBLE);
                        workModeLayout.setVisibility(View.VISIBLE);
                        if (valueBean.LightModel == 1) {
                            lightLevelLayout.setVisibility(View.GONE);
                            brightnessLayout.setVisibility(View.VISIBLE);
                            workModeLayout.setVisibility(View.VISIBLE);
                            // The night timer row is only switched on here when NightTimer is
                            // non-zero; with NightTimer 0 it keeps whatever visibility it already
                            // had.
                            if (valueBean.getNightTimer() != 0)
                                nightTimerLayout.setVisibility(View.VISIBLE);
                            if (valueBean.PhotoSensitive == 0) {
                                closeDelayLayout.setVisibility(View.VISIBLE);
                            } else {
                                closeDelayLayout.setVisibility(View.GONE);
                            }
                        } else if (valueBean.LightModel == 0) {
                            lightLevelLayout.setVisibility(View.GONE);
                            brightnessLayout.setVisibility(View.GONE);
                            workModeLayout.setVisibility(View.GONE);
                            nightTimerLayout.setVisibility(View.GONE);
                            closeDelayLayout.setVisibility(View.GONE);
                        } else {
                            lightLevelLayout.setVisibility(View.VISIBLE);
                            brightnessLayout.setVisibility(View.GONE);
                            workModeLayout.setVisibility(View.GONE);
                            nightTimerLayout.setVisibility(View.GONE);
                            closeDelayLayout.setVisibility(View.GONE);
                        }
                        if (valueBean.getDimmingEnable() == 1) {
                            brightnessLayout.setVisibility(View.GONE);
                        } else {
                            brightnessLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (valueBean.getLightType() == 1) {
                        engineerClickN.setVisibility(View.GONE);

                        lightLevelLayout.setVisibility(View.GONE);
                        workModeLayout.setVisibility(View.VISIBLE);
                        modeLayout.setVisibility(View.GONE);
                        nightTimerLayout.setVisibility(View.GONE);
                        if (valueBean.getDimmingEnable() == 1) {
                            brightnessLayout.setVisibility(View.GONE);
                        } else {
                            brightnessLayout.setVisibility(View.VISIBLE);
                        }
                        if (valueBean.getNightTimer() != 0)
                            nightTimerLayout.setVisibility(View.VISIBLE);
                        if (valueBean.PhotoSensitive == 0) {
                            closeDelayLayout.setVisibility(View.VISIBLE);
                        } else {
                            closeDelayLayout.setVisibility(View.GONE);
                        }
                    } else {
                        nightTimerLayout.setVisibility(View.GONE);
                        engineerClickN.setVisibility(View.GONE);
                        lightLevelLayout.setVisibility(View.GONE);
                        workModeLayout.setVisibility(View.GONE);
                        modeLayout.setVisibility(View.GONE);
                        brightnessLayout.setVisibility(View.GONE);
                        closeDelayLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Fires when the selection is cleared; outside engineer mode it repeats the
            // not-supported toast.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (!AccountManager.engineerMode) {
                    toast(getString(com.meye.evnorel.R.string.engineer_mode_not_support));
                }
            }
        });
        // Stores the position as PhotoSensitive. Position 0 shows the open and close level rows,
        // and any other position hides both.
        photoSensitiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (devLight != null) {
                    devLight.getValue().setPhotoSensitive(i);
                    if (i == 0) {
                        openLevelLayout.setVisibility(View.VISIBLE);
                        closeLevelLayout.setVisibility(View.VISIBLE);
                    } else {
                        openLevelLayout.setVisibility(View.GONE);
                        closeLevelLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (!AccountManager.engineerMode) {
                    toast(getString(com.meye.evnorel.R.string.engineer_mode_not_support));
                }
            }
        });
        // Stores the position as LightModel, but only changes visibility when Version is non-zero.
        // Version 0 devices keep the layout set during the load.
        lightModelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (devLight != null) {
                    devLight.getValue().setLightModel(i);
                    Ac321DevLight.ValueBean valueBean = devLight.getValue();

                    if (valueBean.getVersion() != 0) {
                        // Close delay is hidden first and shown again only for model 1 with
                        // PhotoSensitive 0.
                        closeDelayLayout.setVisibility(View.GONE);
                        if (i == 1) {
                            lightLevelLayout.setVisibility(View.GONE);
                            brightnessLayout.setVisibility(View.VISIBLE);
                            workModeLayout.setVisibility(View.VISIBLE);
                            // Unlike the light type listener, model 1 here also requires LightType
                            // 2 before it shows the night timer row, and it hides the row
                            // otherwise.
                            if (valueBean.getLightType() == 2 && valueBean.getNightTimer() != 0) {
                                nightTimerLayout.setVisibility(View.VISIBLE);
                            } else {
                                nightTimerLayout.setVisibility(View.GONE);
                            }
                            if (valueBean.PhotoSensitive == 0) {
                                closeDelayLayout.setVisibility(View.VISIBLE);
                            } else {
                                closeDelayLayout.setVisibility(View.GONE);
                            }
                        } else if (i == 0) {
                            lightLevelLayout.setVisibility(View.GONE);
                            brightnessLayout.setVisibility(View.GONE);
                            workModeLayout.setVisibility(View.GONE);
                            nightTimerLayout.setVisibility(View.GONE);
                        } else {
                            lightLevelLayout.setVisibility(View.VISIBLE);
                            brightnessLayout.setVisibility(View.GONE);
                            workModeLayout.setVisibility(View.GONE);
                            nightTimerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Spinner positions are zero-based while work_mode is one-based, so position 1 stores
        // work_mode 2, and that value hides the work mode row itself. Other values follow the type
        // and model rules: type 1, or type 2 with model 1, shows the row.
        workModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (devLight != null) {
                    devLight.getValue().setWork_mode(i + 1);
                    if (devLight.getValue().work_mode == 2) {
                        workModeLayout.setVisibility(View.GONE);
                    } else {
                        Ac321DevLight.ValueBean valueBean = devLight.getValue();
                        if (valueBean.getLightType() == 2) {
                            workModeLayout.setVisibility(View.VISIBLE);
                            if (valueBean.LightModel == 1) {
                                workModeLayout.setVisibility(View.VISIBLE);
                            } else if (valueBean.LightModel == 0) {
                                workModeLayout.setVisibility(View.GONE);
                            } else {
                                workModeLayout.setVisibility(View.GONE);
                            }
                        } else if (valueBean.getLightType() == 1) {
                            workModeLayout.setVisibility(View.VISIBLE);
                        } else {
                            workModeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stores the position as DimmingEnable. Position 1 hides the brightness row and any other
        // position shows it; this visibility change happens even before devLight is loaded.
        dimmingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (devLight != null) {
                    devLight.getValue().setDimmingEnable(i);
                }
                if (i == 1) {
                    brightnessLayout.setVisibility(View.GONE);
                } else {
                    brightnessLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The seek bar starts at 0, but open time starts at 10 seconds, so progress 0 stores 10
        // and progress 50 stores 60. The load subtracts 10 to reverse this.
        openTimeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (devLight != null) {
                    Ac321DevLight.ValueBean valueBean = devLight.getValue();
                    valueBean.setOpenTime(i + 10);
                    openTimeText.setText((i + 10) + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Brightness uses the same offset of 10: progress 40 stores and shows 50. The text reads
        // seekBar.getProgress(), which equals i inside this callback.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (devLight != null) {
                    Ac321DevLight.ValueBean valueBean = devLight.getValue();
                    valueBean.setLightBrightness(i + 10);
                    brightnessText.setText(seekBar.getProgress() + 10 + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Stores position + 1 as NightTimer, so this spinner never produces 0, the value the load
        // treats as having no timer. Only NightTimer 1 shows the start and end time rows.
        nightTimerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (devLight != null) {
                    devLight.getValue().setNightTimer(i + 1);
                    if (devLight.getValue().getNightTimer() == 1) {
                        startTimeLayout.setVisibility(View.VISIBLE);
                        endTimeLayout.setVisibility(View.VISIBLE);
                    } else {
                        startTimeLayout.setVisibility(View.GONE);
                        endTimeLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Levels are one-based: progress 0 stores open_level 1. The load reverses this with level
        // - 1.
        openLevelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (devLight != null) {
                    Ac321DevLight.ValueBean valueBean = devLight.getValue();
                    valueBean.setOpen_level(i + 1);
                    openLevelText.setText((i + 1) + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same one-based mapping as the open level, for close_level.
        closeLevelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (devLight != null) {
                    Ac321DevLight.ValueBean valueBean = devLight.getValue();
                    valueBean.setClose_level(i + 1);
                    closeLevelText.setText((i + 1) + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sends a read request carrying only the channel, then builds the screen from the reply. On
     * failure it shows the returned code and closes the screen, since there is nothing to edit.
     */
    public final void loadDevLight() {
        DeviceClient deviceClient = app.getDeviceClient();
        Ac321DevLight pojo = new Ac321DevLight();
        // Operation 110 is shared with saveDevLight; request type 0 marks a read, and the save
        // switches it to 1.
        pojo.setOperation(110);
        pojo.setRequest_Type(0);
        Ac321DevLight.ValueBean valueBean = new Ac321DevLight.ValueBean();
        valueBean.setChannel(channel);
        pojo.setValue(valueBean);
        Logger.debug("getDevLight: " + deviceId);
        // new Handler() binds to the looper of the calling thread, here the one running bindViews.
        TaskRunner.execute(deviceClient, deviceId,
                pojo.toBytes(), new Handler(), new Callbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onFailure(Integer integer) {
                        toast(integer);
                        finish();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(DevResponse response) {
                        Logger.debug("getDevLight:" + response.responseJson + "   " + response.ret);
                        // Replaces devLight with the parsed reply. From this point the listeners
                        // start writing into its bean.
                        devLight = JSON.parseObject(response.responseJson, Ac321DevLight.class);
                        // Result 1 means the device answered with usable settings. Any other
                        // result shows a not-supported toast and leaves the content hidden.
                        if (devLight.getResult() == 1) {
                            contentLayout.setVisibility(View.VISIBLE);
                            Ac321DevLight.ValueBean valueBean = devLight.getValue();
                            // The start/end texts and the timer spinner are seeded only when
                            // NightTimer is non-zero. Selection NightTimer - 1 reverses the +1 in
                            // the spinner listener: NightTimer 2 selects position 1 and hides the
                            // time rows.
                            if (valueBean.getNightTimer() != 0) {
                                startTimeText.setText(valueBean.getStartTime() + "");
                                endTimeText.setText(valueBean.getEndTime() + "");
                                nightTimerSpinner.setSelection(valueBean.NightTimer - 1);
                                if (valueBean.getNightTimer() == 1) {
                                    startTimeLayout.setVisibility(View.VISIBLE);
                                    endTimeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    startTimeLayout.setVisibility(View.GONE);
                                    endTimeLayout.setVisibility(View.GONE);
                                }
                            }
                            // Hidden by default; the type branches below show it again only for
                            // type 2 with model 1, or type 1, when NightTimer is non-zero.
                            nightTimerLayout.setVisibility(View.GONE);
                            // Version 0 hides both engineer rows, brightness and work mode, shows
                            // the mode row, and seeds only the open time. The level, brightness
                            // and close-delay widgets are not filled in this branch.
                            if (valueBean.getVersion() == 0) {
                                engineerClickM.setVisibility(View.GONE);
                                engineerClickN.setVisibility(View.GONE);
                                openTimeSeekBar.setProgress(valueBean.OpenTime - 10);
                                openTimeText.setText(valueBean.OpenTime + "s");
                                brightnessLayout.setVisibility(View.GONE);
                                workModeLayout.setVisibility(View.GONE);
                                modeLayout.setVisibility(View.VISIBLE);
                            } else {
                                closeDelayLayout.setVisibility(View.GONE);
                                // Type 2 mirrors the light type listener and also shows the
                                // open/close level rows only when PhotoSensitive is 0. As in the
                                // listener, DimmingEnable overrides the brightness choice made by
                                // the model branch.
                                if (valueBean.LightType == 2) {
                                    if (valueBean.LightModel == 1) {
                                        lightLevelLayout.setVisibility(View.GONE);
                                        brightnessLayout.setVisibility(View.VISIBLE);
                                        workModeLayout.setVisibility(View.VISIBLE);
                                        if (valueBean.getNightTimer() != 0)
                                            nightTimerLayout.setVisibility(View.VISIBLE);
                                        if (valueBean.PhotoSensitive == 0) {
                                            closeDelayLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            closeDelayLayout.setVisibility(View.GONE);
                                        }
                                    } else if (valueBean.LightModel == 0) {
                                        lightLevelLayout.setVisibility(View.GONE);
                                        brightnessLayout.setVisibility(View.GONE);
                                        workModeLayout.setVisibility(View.GONE);
                                    } else {
                                        lightLevelLayout.setVisibility(View.VISIBLE);
                                        brightnessLayout.setVisibility(View.GONE);
                                        workModeLayout.setVisibility(View.GONE);
                                    }
                                    if (valueBean.PhotoSensitive == 0) {
                                        openLevelLayout.setVisibility(View.VISIBLE);
                                        closeLevelLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        openLevelLayout.setVisibility(View.GONE);
                                        closeLevelLayout.setVisibility(View.GONE);
                                    }
                                    if (valueBean.getDimmingEnable() == 1) {
                                        brightnessLayout.setVisibility(View.GONE);
                                    } else {
                                        brightnessLayout.setVisibility(View.VISIBLE);
                                    }
                                } else if (valueBean.LightType == 0) {
                                    engineerClickN.setVisibility(View.GONE);
                                    lightLevelLayout.setVisibility(View.GONE);
                                    brightnessLayout.setVisibility(View.GONE);
                                    workModeLayout.setVisibility(View.GONE);
                                    modeLayout.setVisibility(View.GONE);
                                    openLevelLayout.setVisibility(View.VISIBLE);
                                    closeLevelLayout.setVisibility(View.VISIBLE);
                                } else {
                                    closeDelayLayout.setVisibility(View.VISIBLE);
                                    if (valueBean.LightType == 1) {
                                        if (valueBean.getNightTimer() != 0)
                                            nightTimerLayout.setVisibility(View.VISIBLE);
                                    }
                                    engineerClickN.setVisibility(View.GONE);
                                    modeLayout.setVisibility(View.GONE);
                                    lightLevelLayout.setVisibility(View.GONE);
                                    if (valueBean.getDimmingEnable() == 1) {
                                        brightnessLayout.setVisibility(View.GONE);
                                    } else {
                                        brightnessLayout.setVisibility(View.VISIBLE);
                                    }
                                    openLevelLayout.setVisibility(View.VISIBLE);
                                    closeLevelLayout.setVisibility(View.VISIBLE);
                                }
                                // Levels are seeded only when positive, because 0 would give
                                // progress -1. For example, open_level 5 sets progress 4 and shows
                                // "5".
                                if (valueBean.open_level > 0) {
                                    openLevelSeekBar.setProgress(valueBean.open_level - 1);
                                    openLevelText.setText(valueBean.open_level + "");
                                }
                                if (valueBean.close_level > 0) {
                                    closeLevelSeekBar.setProgress(valueBean.close_level - 1);
                                    closeLevelText.setText(valueBean.close_level + "");
                                }
                                // Reverses the +10 offset: OpenTime 30 gives progress 20 and shows
                                // "30s".
                                openTimeSeekBar.setProgress(valueBean.OpenTime - 10);
                                openTimeText.setText(valueBean.OpenTime + "s");
                                brightnessSeekBar.setProgress(valueBean.LightBrightness - 10);
                                brightnessText.setText(valueBean.LightBrightness + "");
                                // The close delay is shown as plain text; saveDevLight reads it
                                // back and validates it only while its row is visible.
                                closeDelayInput.setText(valueBean.close_delay+"");
                            }

                            // Selections are applied after the visibility setup. Changing a
                            // selection can fire the item listeners, which write the same values
                            // back into the bean and recompute visibility with devLight already
                            // set.
                            lightTypeSpinner.setSelection(valueBean.LightType);
                            lightModelSpinner.setSelection(valueBean.LightModel);
                            dimmingSpinner.setSelection(valueBean.DimmingEnable);
                            photoSensitiveSpinner.setSelection(valueBean.PhotoSensitive);
                            // A positive work_mode selects position work_mode - 1, and value 2
                            // hides the row. A work_mode of 0 or less hides the whole fl_work_mode
                            // view.
                            if (valueBean.work_mode > 0) {
                                workModeSpinner.setSelection(valueBean.work_mode - 1);
                                if (valueBean.work_mode == 2) {
                                    workModeLayout.setVisibility(View.GONE);
                                }
                            } else {
                                findViewById(com.meye.evnorel.R.id.fl_work_mode).setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtil.show(AcDevLightSettings.this, com.meye.evnorel.R.string.dev_nottsid321__support);
                        }

                    }
                });
    }

    /**
     * Opens a 24-hour time picker seeded from the stored start time for the start-time view, or
     * from the end time for any other view. The stored text must be "HH:MM"; for example "22:30"
     * opens at 22 and 30, while text without exactly one colon shows a data error toast.
     */
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        // Before a successful read there are no stored times to open.
        if (devLight == null) {
            return;
        }
        if (v.getId() == com.meye.evnorel.R.id.tv_night_start_time) {
            String startTime = devLight.getValue().StartTime;
            if (startTime.contains(":")) {
                String[] split = startTime.split(":");
                if (split.length == 2) {

                    int hour = Integer.parseInt(split[0]);
                    int minute = Integer.parseInt(split[1]);
                    // The picked time goes to onStartTimeSet, which writes it back in the same
                    // "HH:MM" form this method parses.
                    new TimePickerDialog(this, (timePicker, hourOfDay, minute1) -> onStartTimeSet(timePicker, hourOfDay, minute1), hour, minute, true).show();
                } else {
                    toast(com.meye.evnorel.R.string.data_tsid321_error);
                }
            } else {
                toast(com.meye.evnorel.R.string.data_tsid321_error);
            }
        } else {
            String endTime = devLight.getValue().EndTime;
            if (endTime.contains(":")) {
                String[] split = endTime.split(":");
                if (split.length == 2) {
                    int hour = Integer.parseInt(split[0]);
                    int minute = Integer.parseInt(split[1]);
                    new TimePickerDialog(this, (timePicker, hourOfDay, minute1) -> onEndTimeSet(timePicker, hourOfDay, minute1), hour, minute, true).show();
                } else {
                    toast(com.meye.evnorel.R.string.data_tsid321_error);
                }
            } else {
                toast(com.meye.evnorel.R.string.data_tsid321_error);
            }
        }
    }

    /**
     * Formats the picked time with zero padding, so 7 and 5 become "07:05". It stores the result
     * in the bean, where the next save sends it, and shows it in the label.
     */
    public final void onStartTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String timeText = String.format("%02d:%02d", hourOfDay, minute);
        devLight.getValue().setStartTime(timeText);
        startTimeText.setText(timeText);
    }

    /**
     * Same as onStartTimeSet, but for the end time field and label.
     */
    public final void onEndTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String timeText = String.format("%02d:%02d", hourOfDay, minute);
        devLight.getValue().setEndTime(timeText);
        endTimeText.setText(timeText);
    }

    /**
     * Tapping engineer row N outside engineer mode only shows the not-supported toast.
     */
    public final void onEngineerModeClickN(View view) {
        toast(getString(com.meye.evnorel.R.string.engineer_mode_not_support));
    }


    /**
     * Same toast for engineer row M; both handlers are attached only outside engineer mode.
     */
    private void onEngineerModeClickM(View view) {
        toast(getString(com.meye.evnorel.R.string.engineer_mode_not_support));
    }

    /**
     * Only the confirm button saves, and only after a read that returned result 1, so a failed or
     * unsupported read can never be written back.
     */
    public void onViewClicked(View view) {
        if (devLight != null && devLight.getResult() == 1) {
            if (view.getId() == com.meye.evnorel.R.id.btn_sure) {
                saveDevLight();
            }
        }

    }


    /**
     * Sends the whole edited devLight back as a write request. The close delay comes from the
     * input only when its row is visible and the text is non-empty; otherwise the value from the
     * read is kept. For example, "90" is accepted, while "30" shows a tip and nothing is sent.
     */
    public void saveDevLight() {
        if (devLight == null) {
            return;
        }
        if (devLight.getValue() == null) {
            return;
        }
        DeviceClient deviceClient = app.getDeviceClient();
        devLight.setOperation(110);
        // Request type 1 turns the same operation 110 used for the read into a write.
        devLight.setRequest_Type(1);
        int close_delay = devLight.getValue().close_delay;//默认
        if (closeDelayLayout.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(closeDelayInput.getText().toString())) {
                close_delay = Integer.parseInt(closeDelayInput.getText().toString());
                //判断有效：60<=x<=60*30
                if (close_delay < 60 || close_delay > 60 * 30) {
                    toast(getString(com.meye.evnorel.R.string.close_delay_time_tip));
                    return;
                }
            }
        }
        // Written back in every case, so the request always carries either the validated input or
        // the loaded value.
        devLight.getValue().setClose_delay(close_delay);
        Logger.debug("setDevLight: " + devLight.toString());
        // The payload includes every field the listeners and time pickers changed in the bean, not
        // only the close delay.
        TaskRunner.execute(deviceClient, deviceId,
                devLight.toBytes(), new Handler(), new Callbacks.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onFailure(Integer integer) {

                    }

                    @Override
                    public void onSuccess(DevResponse response) {
                        Logger.debug("setDevLight:" + response.responseJson + "   " + response.ret);
                        // The reply is parsed into a separate object, so devLight keeps the user's
                        // edits. Result 1 closes the screen; any other result shows the
                        // not-supported toast and leaves the screen open so the user can try
                        // again.
                        Ac321DevLight devLightSet = JSON.parseObject(response.responseJson, Ac321DevLight.class);
                        if (devLightSet.getResult() == 1) {
                            finish();
                        } else {
                            ToastUtil.show(AcDevLightSettings.this, com.meye.evnorel.R.string.dev_nottsid321__support);
                        }
                    }
                });
    }
}
