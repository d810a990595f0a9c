/*
 * Runs the live-view screen for the camera nodes passed in the launch intent. It decides single,
 * dual-screen or grid layout and the starting stream quality, then hands these to the
 * Ac321PlayLayout, which does the playback. bindViews registers the layout's listeners before
 * building the bottom menu, and those callbacks later add, update or remove menu entries as the
 * device reports its abilities. Menu items, landscape buttons, PTZ touches and the preset grid
 * become layout calls such as sendControl and setMediaStreamType. Talk first reads the device
 * version on a background task, then either talks locally or asks the device which talk types each
 * channel supports.
 */
package com.evnorel.ui.Page.Preview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraStreamer;
import app.account.AccountManager;
import app.account.Callbacks;
import app.client.SdkClient;
import app.stream.AppLog;

import com.meye.evnorel.R;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TDateTime;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321MenuBean;
import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.Ac321ReqDevAbilityLevel;
import com.BrilaRia.Xmp321play.DevAlerter;
import com.BrilaRia.Xmp321play.DevDoubleScreen;
import com.BrilaRia.Xmp321play.DevLightSwitch;
import com.BrilaRia.Xmp321play.DevPrivacy;
import com.BrilaRia.Xmp321play.PlayStateListener;
import com.BrilaRia.Xmp321play.PlayerView;
import com.BrilaRia.Xmp321play.ResultCallback;
import com.BrilaRia.Xmp321play.SelectChangeListener;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.BrilaRia.entity.CloudOrder;
import com.BrilaRia.entity.FlowInfo;
import com.BrilaRia.entity.SupportStreamType;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorel.ui.Adapter.Ac321MenuAdapter;
import com.evnorel.ui.Adapter.PrePointAdapter;
import com.evnorel.ui.CustomWidget.ChoiceDialog;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.AcSmsSetting;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;
import com.evnorel.ui.Page.cloudStorage.Ac321PayYunServiceActivity;

import database.QueryBuilder;

import permission.PermissionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import task.TaskRunner;

import model.PrePointBean;
import preset.PrePointColumns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.DevNodeChangedEvent;

import app.util.DrawableUtil;

import device.DeviceClient;

import logging.Logger;

public class Ac321PlayActivity extends Ac321WithBackActivity {

	/**
	 * Stream codes compared against playLayout.getStreamType(): 1 is the clear (sub) stream, 0 the
	 * high stream and 3 the FHD stream. The REQUEST_* values are the request codes passed to
	 * checkPermissions.
	 */
	public static final int STREAM_CLEAR = 1;
	public static final int REQUEST_RECORD = 256;
	public static final int REQUEST_SNAPSHOT = 257;
	public static final int REQUEST_TALK = 258;
	public static final int REQUEST_VIDEO_CALL = 259;
	public static final int TIP_DELAY_MS = 10_000;
	public static final int STREAM_HIGH = 0;
	public static final int STREAM_FHD = 3;
	public static final int MENU_HD = 0;
	public static final int MENU_SD = 1;

	public LinearLayout talkLayout;
	public View ptzPanel;
	public View expandPanel;
	public View presetListPanel;
	public View portraitPanelA;
	public View portraitPanelB;

	public RadioButton subStreamRadio;
	public RadioButton streamHighRadio;
	public RadioButton streamFHDRadio;
	// 全屏横屏ui
	public View landPanelA;
	public View landPanelB;
	public View landPanelC;
	public RelativeLayout ptzGroup;
	public RadioGroup streamGroup;
	public RadioButton subStreamRadio1;
	public RadioButton streamHighRadio1;
	public RadioButton streamFHDRadio1;
	public ImageButton snapButton;
	public ImageButton recordButton;
	public ImageButton soundButton;
	public ImageButton talkButton;
	public ImageButton recordTintButton;
	public ImageButton talkTintButton;
	public ImageButton soundTintButton;
	public ImageView fullScreenView;

	public ConstraintLayout rootLayout;
	public RecyclerView menuRecycler;
	public ImageButton presetMenuButton;

	public Button cloudOptionButton;
	public PreviewView talkPreview;
	public CameraStreamer talkHelper;

	public Ac321PlayLayout playLayout;
	public TextView titleText;
	public RecyclerView prePointRecycler;

	public SeekBar progressSeekBar;

	public TextView progressText;
	public TextView tipText;

	public Ac321MenuAdapter menuAdapter;

	public View talkPanel;

	public RadioGroup lightModeGroup;
	public SeekBar lightSeekBar;
	public TextView lightValueText;
	/**
	 * The three light-mode radio ids, in the order that getSelectedLightIndex maps to indexes 0, 1
	 * and 2.
	 */
	public int[] lightIds = {
			R.id.tsid321_rb_light1,
			R.id.tsid321_rb_light2,
			R.id.tsid321_rb_light3
	};
	public PrePointAdapter prePointAdapter;
	/**
	 * 0 means normal preset browsing and 1 means preset multi-select; toggleEditMode flips it and
	 * onPrePointItemClick branches on it.
	 */
	public int editMode = 0;
	/**
	 * Starts at -1, which matches none of the STREAM_ constants. Once setPlayListeners assigns a
	 * value, onStatusChanged overwrites it whenever the player reports a different stream type.
	 */
	public int streamType = -1;
	/**
	 * Number of video windows per page; setPlayListeners derives it from the connection kind and
	 * the node count.
	 */
	public int onePageNum = 1;
	/**
	 * Cleared by the first valid playback, so the default-audio preference is applied only once
	 * per screen.
	 */
	public boolean firstLoad = true;

	/**
	 * 根据设备版本选择对讲方式
	 */
	private void startTalk() {
		try {
			// Talk needs a playing window; without one the device query would have no connection
			// info to use.
			if (!playLayout.isCurrentWindowReady()) {
				return;
			}
			showProgressDialog();
			// The version query blocks, so it runs on a TaskRunner task, and the outcome is posted
			// back through handler before any views are touched.
			TaskRunner.execute(new Runnable() {

				@Override public void run() {
					try {
						DevInfo devInfo = new DevInfo();
						DeviceClient deviceClient = new DeviceClient();
						// Queries the device behind the currently selected canvas; a return of 0
						// means devInfo was filled in.
						final int result = deviceClient.getDevInfo(playLayout.canvases[playLayout.currentIndex].connectInfo, devInfo);
						if (handler != null) {
							handler.post(new Runnable() {
								@Override public void run() {
									if (result == 0) {
										dismissProgressDialog();
										Logger.log("devVersion: " + devInfo.usDevVerNo);
										// Devices reporting a version number below 536 use local
										// talk directly. Newer ones go through queryAbilityLevel
										// to choose a talk type, and a failed query falls back to
										// local talk as well.
										if (devInfo.usDevVerNo < 536) {
											talkLocalMode = true;
											setTalkMode(true);
										} else {
											talkLocalMode = false;
											queryAbilityLevel();
										}
									} else {
										talkLocalMode = true;
										setTalkMode(true);
										dismissProgressDialog();
									}
								}
							});
						}
						// The client is released on the background thread whether or not a handler
						// was there to receive the result.
						deviceClient.release();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveSnapshot() {
		try {
			playLayout.captureSnapshot(new ResultCallback() {

				@Override public void onFailed(Integer code) {
					toast(code);
				}

				@Override public void onSuccess(String filePath) {
					// onTalkDone has an empty body; the toast shows where the snapshot file was
					// written.
					onTalkDone(filePath);
					toast(getString(R.string.image_tsid321_save_in) + filePath);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void requestTalkPermission() {
		// checkPermissions returns true when RECORD_AUDIO is already granted, and only then does
		// talk start here. A grant made through the prompt reaches onPermissionsGranted, which
		// does nothing, so the user taps talk again.
		if (checkPermissions(
				R.string.permissions_tsid321_desc_speak, REQUEST_TALK,
				new PermissionListener() {
					@Override public void onPermissionsGranted(int requestCode, List<String> perms) {
					}

					@Override public void onPermissionsDenied(int requestCode, List<String> perms) {
						Toast.makeText(getActivity(), R.string.speak_stringtsid321__failed, Toast.LENGTH_SHORT).show();
					}

					@Override public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
						showAppSettingsDialog(R.string.permissions_tsid321_denied,
								R.string.permission_tsid321_content,
								TIP_DELAY_MS);
					}

					@Override public void onAllPermissionsReady() {
					}
				},
				Manifest.permission.RECORD_AUDIO)) {
			onTalkClicked();
		}
	}

	public final void callPreset(PrePointBean prePoint) {
		// Sends control command 15 with the preset serial, then captures the current frame so the
		// slot gets a picture stored against this device.
		int serNum = prePoint.getSerNum();
		sendPtzCommand(15, serNum);
		snapPrePoint(currentNode.getDevId(), prePoint);
	}

	public final void applyStreamType() {
		// Works as a toggle: when the current type is the high stream (0) it requests media type
		// 1, and in every other case it requests 0.
		if (streamType == STREAM_HIGH) {
			playLayout.setMediaStreamType(1);
		} else {
			playLayout.setMediaStreamType(0);
		}
	}

	public void toggleEditMode() {
		// Leaving edit mode clears the flag on every preset item and hides the edit bar; entering
		// does the reverse. Both branches call notifyDataSetChanged so the adapter redraws the
		// items.
		if (editMode == 1) {
			editMode = 0;
			for (int i = 0; i < prePointAdapter.getData().size(); i++) {
				PrePointBean prePoint = prePointAdapter.getData().get(i);
				prePoint.setEditMode(false);
			}
			prePointAdapter.notifyDataSetChanged();
			findViewById(R.id.ll_edit_view).setVisibility(View.GONE);
		} else {
			editMode = 1;
			for (int i = 0; i < prePointAdapter.getData().size(); i++) {
				PrePointBean prePoint = prePointAdapter.getData().get(i);
				prePoint.setEditMode(true);
			}
			prePointAdapter.notifyDataSetChanged();
			findViewById(R.id.ll_edit_view).setVisibility(View.VISIBLE);
		}
	}

	public void applyOrientation(Configuration configuration) {
		// Landscape swaps the portrait panels for the landscape ones and makes the window
		// fullscreen. The player frame is then reconstrained to the parent's start (6) and end (7)
		// sides, with ConstraintSet's parent id 0.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			landscape = true;
			setFullscreenFlags(true);
			portraitPanelA.setVisibility(View.GONE);
			portraitPanelB.setVisibility(View.GONE);
			playLayout.setLand(landscape);
			landPanelA.setVisibility(View.VISIBLE);
			landPanelB.setVisibility(View.VISIBLE);
			landPanelC.setVisibility(View.VISIBLE);
			ConstraintSet set = new ConstraintSet();
			set.clone(rootLayout);
			set.setDimensionRatio(R.id.fl_play_view, "h,0:0");
			set.connect(R.id.fl_play_view, 6, 0, 6, 0);
			set.connect(R.id.fl_play_view, 7, 0, 7, 0);
			set.applyTo(rootLayout);
		} else {
			landscape = false;
			setFullscreenFlags(false);
			portraitPanelA.setVisibility(View.VISIBLE);
			portraitPanelB.setVisibility(View.VISIBLE);
			playLayout.setLand(landscape);
			landPanelA.setVisibility(View.GONE);
			landPanelB.setVisibility(View.GONE);
			landPanelC.setVisibility(View.GONE);
			ConstraintSet set = new ConstraintSet();
			set.clone(rootLayout);
			// In portrait, single-video and dual-screen layouts use a 16:18 height ratio so the
			// taller stacked view fits; grids keep 4:3.
			if (playLayout.isSingleVideo || playLayout.isDualScreen) {
				set.setDimensionRatio(R.id.fl_play_view, "h,16:18");
			} else {
				set.setDimensionRatio(R.id.fl_play_view, "h," + 4 + ":" + 3);
			}
			set.connect(R.id.fl_play_view, 6, 0, 6, 0);
			set.connect(R.id.fl_play_view, 7, 0, 7, 0);
			set.applyTo(rootLayout);
		}
	}

	public final void toggleRecord() {
		// Any exception from the layout is caught and printed, so a failed record toggle leaves
		// the button state unchanged.
		try {
			playLayout.toggleRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void snapPrePoint(String devId, PrePointBean prePoint) {
		int serNum = prePoint.getSerNum();
		Logger.log("doSnapPrePoint serNum: " + serNum);
		// The progress dialog stays up until captureFrame calls back; both callbacks dismiss it.
		showProgressDialog();
		try {
			playLayout.captureFrame(new ResultCallback() {

				@Override public void onFailed(Integer code) {
					dismissProgressDialog();
					// Code -1 shows the generic add-failed message. Code 0 is reported silently,
					// and any other code is shown through toast(code).
					if (code == -1) {
						toast(getString(R.string.preset_add_failed));
					} else if (code != 0) {
						toast(code);
					}
				}

				@Override public void onSuccess(String filePath) {
					dismissProgressDialog();
					// The activity may have no preset grid by the time the frame arrives; in that
					// case nothing is saved.
					if (prePointRecycler == null) return;
					// Serial 99 is the slot shown with the guard-position strings; every other
					// slot's toast includes its number.
					if (serNum == 99) {
						toast(getString(R.string.preset_add_guard));
					} else {
						toast(getString(R.string.preset_add) + serNum);
					}
					prePoint.setDevId(devId);
					// The captured file path is stored as the preset's name, and save persists the
					// row keyed by device id and serial. The later delete action clears it by
					// saving an empty name.
					prePoint.setName(filePath);
					Logger.log("prePoint.setSerNum(serNum) serNum: " + serNum);
					prePoint.save();
					prePointAdapter.notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onTalkClicked() {
		if (!playLayout.isCurrentWindowReady()) {
			Toast.makeText(this, R.string.only_play_tsid321_speak, Toast.LENGTH_SHORT).show();
			return;
		}
		// A second tap while talking turns talk mode off instead of starting a new session.
		if (isTalking) {
			setTalkMode(false);
		} else {
			startTalk();
		}
	}

	public void setFullscreenFlags(boolean fullscreen) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		if (!fullscreen) {
			// FLAG_FULLSCREEN is changed through the LayoutParams and written back with
			// setAttributes. FLAG_LAYOUT_NO_LIMITS is changed with addFlags or clearFlags, so both
			// flags always move together.
			params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			window.setAttributes(params);
			window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			window.setAttributes(params);
			window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	public int getSelectedLightIndex() {
		int checkedId = lightModeGroup.getCheckedRadioButtonId();
		int selectedIndex = 0;
		// Maps the checked radio to 0, 1 or 2. If nothing is checked (id -1), or the first radio
		// is checked, the result is 0.
		switch (checkedId) {
			case R.id.tsid321_rb_light3:
				selectedIndex = 2;
				break;
			case R.id.tsid321_rb_light2:
				selectedIndex = 1;
				break;
			default:
				selectedIndex = 0;
				break;
		}
		return selectedIndex;
	}

	/**
	 * 获取设备功能级别
	 */
	public final void queryAbilityLevel() {
		showProgressDialog();
		// Builds an ability-level request with operation 109 and request type 0, serialized by
		// toBytes and sent through the current canvas's player.
		final Ac321ReqDevAbilityLevel request = new Ac321ReqDevAbilityLevel();
		request.setOperation(109);
		request.setRequest_Type(0);

		final PlayerView playerView = playLayout.getCurrentVideoCanvas();
		Logger.log("getDevAbilityLevel: " + playLayout.getCurrentVideoCanvas().connectInfo);
		// TaskRunner.request delivers onSuccess or onFailure through handler, and both dismiss the
		// progress dialog before acting.
		TaskRunner.request(playerView.player, request.toBytes(),
				handler, new Callbacks.DataCallback<DevResponse, Integer>() {
					@Override public void onSuccess(DevResponse result) {
						dismissProgressDialog();
						Logger.log("getDevAbilityLevel" + result.responseJson + "   " + result.ret);
						final Ac321DevAbilityLevel info = JSON.parseObject(result.responseJson,
								Ac321DevAbilityLevel.class);
						// Only result 1 counts as success. The three talk lists are indexed by
						// channel number, so the current node's channel picks this camera's
						// entries.
						if (info.getResult() == 1) {
							List<Integer> callLevels = info.getValue().getTalk_Local();
							List<Integer> callLevelsRadio = info.getValue().getTalk_Radio();
							List<Integer> callLevelsFront = info.getValue().getTalk_Front_End();
							final int selCH = currentNode.getDev_ch_no();
							showTalkTypes(selCH, callLevels, callLevelsRadio, callLevelsFront);
						} else {
							ToastUtil.show(getActivity(), R.string.tsid321_connect_fail);
						}
					}

					@Override public void onFailure(Integer code) {
						dismissProgressDialog();
						ToastUtil.show(getActivity(), code);
					}
				});
	}

	/**
	 * Linear scan of the adapter data that returns the first entry of the given type, or null. The
	 * listeners use that null to decide between adding an entry and updating it in place.
	 */
	public Ac321MenuBean findMenuBean(Ac321MenuBean.MenuType menuType) {
		List<Ac321MenuBean> datas = menuAdapter.getData();
		Ac321MenuBean temp;
		for (int i = 0; i < datas.size(); i++) {
			temp = datas.get(i);
			if (temp.type == menuType) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * Returns the index of the first matching entry, or 0 when the type is absent. With no
	 * FourScreen entry, the inserts in onStreamType land at positions 1 and 2.
	 */
	public int findMenuIndex(Ac321MenuBean.MenuType menuType) {
		List<Ac321MenuBean> datas = menuAdapter.getData();
		Ac321MenuBean temp;
		for (int i = 0; i < datas.size(); i++) {
			temp = datas.get(i);
			if (temp.type == menuType) {
				return i;
			}
		}
		return 0;
	}

	public final List<PrePointBean> buildPrePointList() {
		// The result always has exactly six slots. With presets enabled it holds guard slot 99
		// followed by serials 1 to 5; otherwise it holds serials 1 to 6.
		boolean hasPreset = playLayout.isPresetEnabled();
		Ac321PlayNode currentNode = playLayout.getCurrentNode();
		List<PrePointBean> prePoints;
		try {
			// Loads at most six stored presets for the current device, ordered by serial. A
			// SQLException falls back to an empty list, which makes every slot a fresh
			// placeholder.
			prePoints = new QueryBuilder().from(PrePointBean.class)
					.where(PrePointColumns.DEV_ID.eq(currentNode.getDevId()))
					.orderBy(PrePointColumns.SER_NUM, true)
					.limit(6).list();
		} catch (SQLException e) {
			prePoints = new ArrayList<>();
		}

		List<PrePointBean> orderedPrePoints = new ArrayList<>(6);
		PrePointBean temp = null;
		boolean hasItem = false;
		if (hasPreset) {
			PrePointBean prePoint = new PrePointBean();
			prePoint.setDevId(currentNode.getDevId());
			prePoint.setSerNum(99);
			prePoint.setExists(true);
			temp = null;
			// A stored row with the same serial replaces the placeholder, keeping its saved
			// picture. For example, stored serials 2 and 99 give [stored 99, new 1, stored 2, new
			// 3, new 4, new 5].
			for (PrePointBean item : prePoints) {
				if (item.getSerNum() == prePoint.getSerNum()) {
					temp = item;
					hasItem = true;
					break;
				}
			}
			if (!hasItem) {
				orderedPrePoints.add(prePoint);
			} else {
				orderedPrePoints.add(temp);
			}
			for (int i = 0; i < 5; i++) {
				prePoint = new PrePointBean();
				prePoint.setDevId(currentNode.getDevId());
				prePoint.setSerNum(i + 1);
				prePoint.setExists(true);
				// hasItem is reset for every slot; otherwise one earlier match would make all
				// later slots reuse the last stored row.
				hasItem = false;
				for (PrePointBean item : prePoints) {
					if (item.getSerNum() == prePoint.getSerNum()) {
						temp = item;
						hasItem = true;
						break;
					}
				}
				if (!hasItem) {
					orderedPrePoints.add(prePoint);
				} else {
					orderedPrePoints.add(temp);
				}
			}
		} else {
			for (int i = 0; i < 6; i++) {
				PrePointBean prePoint = new PrePointBean();
				prePoint.setDevId(currentNode.getDevId());
				prePoint.setSerNum(i + 1);
				prePoint.setExists(true);
				hasItem = false;
				for (PrePointBean item : prePoints) {
					if (item.getSerNum() == prePoint.getSerNum()) {
						temp = item;
						hasItem = true;
						break;
					}
				}
				if (!hasItem) {
					orderedPrePoints.add(prePoint);
				} else {
					orderedPrePoints.add(temp);
				}
			}
		}
		return orderedPrePoints;
	}

	public void initMenu() {
		// Four-column grid. Entries are appended in a fixed order here, and the ability callbacks
		// append or remove further entries later.
		menuRecycler.setLayoutManager(new GridLayoutManager(this, 4));
		menuAdapter = new Ac321MenuAdapter(R.layout.lay_xmp321layout_menu_item);
		menuAdapter.bindToRecyclerView(menuRecycler);

		// The 1/4/9/16 layout buttons appear only for grid-capable sessions: not single-video, not
		// dual-screen, not a Wi-Fi direct connection.
		if (!playLayout.isSingleVideo && !playLayout.isDualScreen && !isWifiConnect) {
			menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.OneScreen, R.drawable.ic_xmp321btn_one_selector, getString(R.string.screen1tsid321_)));
			menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.FourScreen, R.drawable.ic_xmp321btn_four_selector, getString(R.string.screen4tsid321_)));
			menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.NineScreen, R.drawable.ic_xmp321btn_nine_selector, getString(R.string.screen9tsid321_)));
			menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.SixteenScreen, R.drawable.ic_xmp321btn_sixteen_selector, getString(R.string.screen16)));
		}

		if (!isWksDevice) {
			// The quality entry starts with the SD icon when streamType is the clear stream and
			// the HD icon otherwise. onStatusChanged keeps it in sync afterwards.
			if (streamType == STREAM_CLEAR) {
				menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.HD, R.drawable.ic_xmp321btn_sd, getString(R.string.video_mode_tsid321_sd)));
			} else {
				menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.HD, R.drawable.ic_xmp321btn_hd, getString(R.string.video_mode_tsid321_hd)));
			}
		} else {
			findViewById(R.id.playviewxmp321cloud_stream).setVisibility(View.GONE);
		}

		menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.Playback, R.drawable.ic_xmp321btn_playback_normal, getString(R.string.play_tsid321_back)));
		menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.PTZ, R.drawable.ic_xmp321btn_ptz_normal, getString(R.string.cloud_tsid321_ctrl)));
		// Only dev_type 11 nodes get the video-call entry.
		if (currentNode.dev_type == 11) {
			menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.VideoCall, R.drawable.ic_xmp321btn_video, getString(R.string.btn_call)));
		}
		menuAdapter.setOnItemChildClickListener((adapter, view, position) -> this.onMenuItemClick(adapter, view, position));
		// The cloud entry needs a non-empty umid, OSS support and a non-local SDK mode.
		// updateCloudMenu applies the same test when the selected window changes.
		if (!TextUtils.isEmpty(currentNode.getUmid()) && currentNode.isSupportOss() && !SdkClient.getInstance().isLocalMode()) {
			menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.Cloud, R.drawable.ic_xmp321cloud_normal, getString(R.string.cloud_tsid321_service)));
		}
	}

	/**
	 * Delivered on the main thread by EventBus while registered between initData and onDestroy. It
	 * copies the event node's name onto currentNode and the title.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void RefreshNodeEvent(DevNodeChangedEvent changedEvent) {
		currentNode.setName(changedEvent.getNode().getName());
		if (titleText != null) {
			titleText.setText(currentNode.getName());
		}
	}

	public final void bindStreamViews() {
		ptzGroup = findViewById(R.id.rg_ptz);
		streamGroup = findViewById(R.id.rg_stream);
	}

	public void setPlayListeners() {
		playLayout.setSelectChangeListener(new SelectChangeListener() {
			@Override public void onSelectChanged(int position) {
				// Positions past the node list are empty grid cells; the title falls back to the
				// generic live label and currentNode is left as it was.
				if (position > nodes.size() - 1) {
					if (null != titleText) {
						titleText.setText(R.string.main_tsid321_category_live);
					}
					return;
				}
				currentNode = nodes.get(position);
				if (null != titleText) {
					titleText.setText(currentNode.getName());
				}
				// Switching windows ends talk mode, because the talk session belongs to the
				// previously selected node.
				if (talkPanel.getVisibility() == View.VISIBLE) {
					setTalkMode(false);
				}
				updateCloudMenu();
			}
		});
		playLayout.setStateChangeListener(new PlayStateListener() {
			@Override public void onPlayingChanged(int position, boolean isPlayValid) {
				// Runs only on the first valid playback. Later playing changes do not re-apply the
				// default audio setting.
				if (firstLoad && isPlayValid) {
					firstLoad = false;
					if (AccountManager.playDefaultAudio) {
						playLayout.setAudioExclusive();
					}
				}
			}

			@Override public void onDetectorAbility(int position, boolean resReayValid) {
				// The same add-or-update pattern is used for the alarm, double-screen, light, SMS
				// and privacy entries. A valid ability adds the entry if missing or refreshes its
				// icon; an invalid one removes it. menuAdapter can still be null because these
				// listeners are registered before initMenu runs.
				if (menuAdapter != null) {
					if (resReayValid) {
						final Ac321MenuBean.MenuType alerter = Ac321MenuBean.MenuType.Alerter;
						Ac321MenuBean findItem = findMenuBean(alerter);
						DevAlerter info = playLayout.canvases[position].getAlerter();
						if (findItem == null) {
							if (info != null) {
								// Enable 1 shows the armed icon; any other value shows the
								// disarmed one.
								if (info.getValue().Enable == 1) {
									menuAdapter.addData(new Ac321MenuBean(alerter, R.drawable.player_device_alarm, getString(R.string.device_alerter)));
								} else {
									menuAdapter.addData(new Ac321MenuBean(alerter, R.drawable.player_device_disalarm, getString(R.string.device_alerter)));
								}
							}
						} else if (info != null) {
							if (info.getValue().Enable == 1) {
								findItem.icon = R.drawable.player_device_alarm;
							} else {
								findItem.icon = R.drawable.player_device_disalarm;
							}
							menuAdapter.notifyDataSetChanged();
						}
					} else {
						removeMenuItem(Ac321MenuBean.MenuType.Alerter);
					}
				}
			}

			@Override public void onTalkChanged(int position, boolean isPause) {
			}

			@Override public void onChannelInfo(int position, int alermStatus) {
			}

			@Override public void onPtzDevice(int position, boolean resReayValid) {
				if (menuAdapter != null) {
					if (resReayValid) {
						final Ac321MenuBean.MenuType alerter = Ac321MenuBean.MenuType.DoubleScreenLink;
						Ac321MenuBean findItem = findMenuBean(alerter);
						DevDoubleScreen info = playLayout.getDevDoubleScreen();
						if (findItem == null) {
							// Double-screen state comes from the layout rather than from the
							// canvas at position, and a null value object is skipped as well as a
							// null info.
							if (info != null && info.getValue() != null) {
								if (info.getValue().Enable == 1) {
									menuAdapter.addData(new Ac321MenuBean(alerter, R.drawable.menu_double_link, getString(R.string.double_screen_link)));
								} else {
									menuAdapter.addData(new Ac321MenuBean(alerter, R.drawable.menu_double_link, getString(R.string.double_screen_link1)));
								}
							}
						} else if (info != null && info.getValue() != null) {
							if (info.getValue().Enable == 1) {
								findItem.icon = R.drawable.menu_double_link;
								findItem.title = getString(R.string.double_screen_link);
							} else {
								findItem.icon = R.drawable.menu_double_link;
								findItem.title = getString(R.string.double_screen_link1);
							}
							menuAdapter.notifyDataSetChanged();
						}
					} else {
						removeMenuItem(Ac321MenuBean.MenuType.DoubleScreenLink);
					}
				}
			}

			@Override public void onReset() {

			}

			@Override public void onStatusChanged(int position, int audioState, String type, String audioTypeStr, int succeed) {
				if (playLayout == null) {
					return;
				}
				// Reacts only when audioState is 2 and the player's stream type differs from the
				// cached one. Both the portrait and landscape radio sets and the HD menu entry are
				// then updated together.
				if (audioState == 2
						&& streamType != playLayout.getStreamType()) {
					streamType = playLayout.getStreamType();
					if (streamType == STREAM_CLEAR) {
						subStreamRadio1.setChecked(true);
						subStreamRadio.setChecked(true);
					} else if (streamType == STREAM_FHD) {
						streamFHDRadio.setChecked(true);
						streamFHDRadio1.setChecked(true);
					} else {
						streamHighRadio.setChecked(true);
						streamHighRadio1.setChecked(true);
					}
					if (null != menuAdapter) {
						List<Ac321MenuBean> datas = menuAdapter.getData();
						Ac321MenuBean item;
						for (int i = 0; i < datas.size(); i++) {
							item = datas.get(i);
							if (item.type == Ac321MenuBean.MenuType.HD) {
								// For example, a reported type of 3 checks both FHD radios and
								// relabels the quality entry as FHD; any type other than 0 or 3 is
								// shown as SD.
								if (streamType == STREAM_HIGH) {
									item.icon = R.drawable.ic_xmp321btn_hd;
									item.title = getString(R.string.video_mode_tsid321_hd);
								} else if (streamType == STREAM_FHD) {
									item.icon = R.drawable.ic_xmp321btn_fhd;
									item.title = getString(R.string.tsid321_fhd);
								} else {
									item.icon = R.drawable.ic_xmp321btn_sd;
									item.title = getString(R.string.video_mode_tsid321_sd);
								}
								menuAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
				}
			}

			@Override public void onStreamType(int position, SupportStreamType streamBean) {
				if (null != playLayout) {
					// A dual-screen session with no current stream type, or a device with only a
					// main or only a sub stream, cannot switch quality. The quality entry and the
					// landscape stream button are removed in those cases.
					if (playLayout.isDualScreen && playLayout.getCurrentStreamType() == null) {
						// 不支持清晰度控制
						removeMenuItem(Ac321MenuBean.MenuType.HD);
						findViewById(R.id.playviewxmp321cloud_stream).setVisibility(View.GONE);
					} else if (streamBean != null) {
						SupportStreamType type = streamBean;
						if (type == SupportStreamType.Main) {
							// 不支持清晰度控制
							removeMenuItem(Ac321MenuBean.MenuType.HD);
							findViewById(R.id.playviewxmp321cloud_stream).setVisibility(View.GONE);
						} else if (type == SupportStreamType.Sub) {
							// 不支持清晰度控制
							removeMenuItem(Ac321MenuBean.MenuType.HD);
							findViewById(R.id.playviewxmp321cloud_stream).setVisibility(View.GONE);
						} else if (type == SupportStreamType.Main_Sub || type == SupportStreamType.Main_Sub_Super) {
							// With more than one node in a grid layout, the 9 and 16 entries are
							// restored right after FourScreen if missing. For example, FourScreen
							// at index 1 puts NineScreen at 2 and SixteenScreen at 3.
							if (nodes.size() > 1) {
								if (!playLayout.isSingleVideo && !playLayout.isDualScreen) {
									int mPosition = findMenuIndex(Ac321MenuBean.MenuType.FourScreen);
									if (findMenuBean(Ac321MenuBean.MenuType.NineScreen) == null) {
										menuAdapter.addData(mPosition + 1, new Ac321MenuBean(Ac321MenuBean.MenuType.NineScreen, R.drawable.ic_xmp321btn_nine_selector, getString(R.string.screen9tsid321_)));
									}
									if (findMenuBean(Ac321MenuBean.MenuType.SixteenScreen) == null) {
										menuAdapter.addData(mPosition + 2, new Ac321MenuBean(Ac321MenuBean.MenuType.SixteenScreen, R.drawable.ic_xmp321btn_sixteen_selector, getString(R.string.screen16)));
									}
								}
							}
							if (findMenuBean(Ac321MenuBean.MenuType.HD) == null) {
								menuAdapter.addData(new Ac321MenuBean(Ac321MenuBean.MenuType.HD, R.drawable.ic_xmp321btn_hd, getString(R.string.video_mode_tsid321_sd)));
								findViewById(R.id.playviewxmp321cloud_stream).setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}

			@Override public void onMenuEnabled(Object object, int position, boolean resReayValid) {
				if (menuAdapter != null) {
					// Only the SMS menu type is handled. An invalid report removes the first SMS
					// entry and returns; a valid one adds the entry if it is not already present.
					if (object == Ac321MenuBean.MenuType.SMS) {
						if (!resReayValid) {
							List<Ac321MenuBean> datas = menuAdapter.getData();
							for (int i = 0; i < datas.size(); i++) {
								Ac321MenuBean temp = datas.get(i);
								if (temp.type == Ac321MenuBean.MenuType.SMS) {
									menuAdapter.remove(i);
									menuAdapter.notifyDataSetChanged();
									break;
								}
							}
							return;
						}
						final Ac321MenuBean.MenuType menuType = Ac321MenuBean.MenuType.SMS;
						Ac321MenuBean findItem = findMenuBean(menuType);
						playLayout.canvases[position].getLightSwitch();
						if (findItem == null) {
							menuAdapter.addData(new Ac321MenuBean(menuType, R.drawable.player_sms, getString(R.string.menu_sms)));
						}
					}
				}
			}

			@Override public void onMultiSwitch(int position, boolean resReayValid) {
				if (menuAdapter != null) {
					if (resReayValid) {
						final Ac321MenuBean.MenuType menuType = Ac321MenuBean.MenuType.LightLamp;
						Ac321MenuBean findItem = findMenuBean(menuType);
						DevLightSwitch info = playLayout.canvases[position].getLightSwitch();
						if (findItem == null) {
							if (info != null) {
								if (info.getValue().LampState == 1) {
									menuAdapter.addData(new Ac321MenuBean(menuType, R.drawable.ic_xmp321btn_light_lamp, getString(R.string.light_lamptsid321_)));
								} else {
									menuAdapter.addData(new Ac321MenuBean(menuType, R.drawable.ic_xmp321btn_light_lamp_off, getString(R.string.light_lamptsid321_)));
								}
							}
						} else if (info != null) {
							if (info.getValue().LampState == 1) {
								findItem.icon = R.drawable.ic_xmp321btn_light_lamp;
							} else {
								findItem.icon = R.drawable.ic_xmp321btn_light_lamp_off;
							}
							menuAdapter.notifyDataSetChanged();
						}
					} else {
						removeMenuItem(Ac321MenuBean.MenuType.LightLamp);
					}
				}
			}

			@Override public void onPrivacyAbility(int position, boolean resReayValid) {
				if (menuAdapter != null) {
					if (resReayValid) {
						final Ac321MenuBean.MenuType privacy = Ac321MenuBean.MenuType.Privacy;
						Ac321MenuBean findItem = findMenuBean(privacy);
						DevPrivacy info = playLayout.canvases[position].getPrivacy();
						if (findItem == null) {
							if (info != null) {
								if (info.getValue().Enable == 1) {
									menuAdapter.addData(new Ac321MenuBean(privacy, R.drawable.privacy_on, getString(R.string.privacy_mode)));
								} else {
									menuAdapter.addData(new Ac321MenuBean(privacy, R.drawable.privacy_off, getString(R.string.privacy_mode)));
								}
							}
						} else if (info != null) {
							if (info.getValue().Enable == 1) {
								findItem.icon = R.drawable.privacy_on;
							} else {
								findItem.icon = R.drawable.privacy_off;
							}
							menuAdapter.notifyDataSetChanged();
						}
					} else {
						removeMenuItem(Ac321MenuBean.MenuType.Privacy);
					}
				}
			}

			@Override public void onSoundChanged(int position, boolean mQuit) {
				// Sound and record callbacks can arrive before the buttons are bound, hence the
				// null guards.
				if (soundButton == null) {
					return;
				}
				// mQuit true shows the sound-on icons with the primary tint; false shows the muted
				// icons in white.
				if (mQuit) {
					soundButton.setImageResource(R.drawable.ic_xmp321btn_voice_open_sel);
					soundTintButton.setImageResource(R.drawable.playview_cloud_sound_hic_xmp321);
					soundTintButton.setColorFilter(getResources().getColor(R.color.color_tsid321_colorPrimary));
				} else {
					soundButton.setImageResource(R.drawable.ic_xmp321btn_voice_close_nor);
					soundTintButton.setImageResource(R.drawable.playview_cloud_soundic_xmp321);
					soundTintButton.setColorFilter(getResources().getColor(R.color.color_tsid321_white));
				}
			}

			@Override public void onRecordState(int position, boolean isRecording) {
				if (recordButton == null) {
					return;
				}
				if (isRecording) {
					recordButton.setImageResource(R.drawable.ic_xmp321btn_recording);
					recordTintButton.setColorFilter(getResources().getColor(R.color.color_tsid321_colorPrimary));
				} else {
					recordButton.setImageResource(R.drawable.ic_xmp321btn_record_new);
					recordTintButton.setColorFilter(getResources().getColor(R.color.color_tsid321_white));
				}
			}

			@Override public void onSelected(int position, boolean resReayValid) {
			}
		});
		playLayout.setOnSelectNumListener(new Ac321PlayLayout.SelectNumListener() {

			@Override public void onOnePageNumChanged(int pageNum) {
				// Only page counts 1, 4, 9 and 16 have a menu entry to highlight; other counts
				// such as the dual-screen value 2 leave the selection as it was.
				if (pageNum == 1) {
					selectMenuItem(Ac321MenuBean.MenuType.OneScreen);
				} else if (pageNum == 4) {
					selectMenuItem(Ac321MenuBean.MenuType.FourScreen);
				} else if (pageNum == 9) {
					selectMenuItem(Ac321MenuBean.MenuType.NineScreen);
				} else if (pageNum == 16) {
					selectMenuItem(Ac321MenuBean.MenuType.SixteenScreen);
				}
			}

			@Override public void onSelectNumRequested() {

			}
		});

		// Initial page size. A Wi-Fi connection uses 1 page (2 when dual-screen) with the high
		// stream; Wks devices use 4; dual-screen uses 2. Otherwise the page size follows the node
		// count: 12 nodes give 16, 7 give 9, 3 give 4, and a single node gives 1 with the high
		// stream.
		if (isWifiConnect) {
			if (playLayout.isDualScreen) {
				onePageNum = 2;
			} else {
				onePageNum = 1;
			}
			streamType = STREAM_HIGH;
		} else if (isWksDevice) {
			onePageNum = 4;
			streamType = STREAM_HIGH;
		} else if (playLayout.isDualScreen) {
			onePageNum = 2;
			streamType = STREAM_HIGH;
		} else {
			if (nodes != null) {
				if (nodes.size() > 9) {
					onePageNum = 16;
				} else if (nodes.size() > 4) {
					onePageNum = 9;
				} else if (nodes.size() > 1) {
					onePageNum = 4;
				} else {
					onePageNum = 1;
					streamType = STREAM_HIGH;
				}
			}
		}

		// The node's supported streams can override that choice: main-only forces the high stream,
		// sub-only forces the clear stream, and devices with both use the clear stream whenever
		// more than one window shares the page.
		SupportStreamType supportStream = currentNode.getSupportStream();
		AppLog.logBlue("isWKSDeviceType", currentNode.getName() + " isWKSDeviceType:" + isWksDevice);
		//mMediaStreamType 当前码流类型（0:高清 1：标清）
		if (supportStream != null) {
			SupportStreamType temp = supportStream;
			if (temp == SupportStreamType.Main) {
				streamType = STREAM_HIGH;
			} else if (temp == SupportStreamType.Sub) {
				streamType = STREAM_CLEAR;
			} else if (onePageNum > 1) {
				streamType = STREAM_CLEAR;
			}
		}
		AppLog.logBlue("isWKSDeviceType", currentNode.getName() + "  mMediaStreamType:" + streamType);

		// Wks and dual-screen sessions call setIn_bSubTransmit(2) before setupPlayer so it takes
		// effect for the players being created.
		if (isWksDevice || playLayout.isDualScreen) {
			playLayout.setIn_bSubTransmit(2);
		}
		playLayout.setupPlayer(this, nodes, streamType, AccountManager.playScaleType);
		playLayout.setOnePageNum(onePageNum);
		// Applies the current orientation only after the dual-screen and single-video flags are
		// set, because the portrait aspect ratio depends on them.
		applyOrientation(getResources().getConfiguration());
	}

	public final void onPrePointMenuSelected(PrePointBean prePoint) {
		int serNum = prePoint.getSerNum();
		// Sends control command 39 with the slot's serial; serial 99 uses the guard-position
		// message.
		sendPtzCommand(39, serNum);
		if (serNum == 99) {
			toast(getString(R.string.preset_jump_guard));
		} else {
			toast(getString(R.string.preset_jump) + serNum);
		}
	}

	public final boolean isLargeScreen(Context context) {
		// True for LARGE and XLARGE screen-size classes.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public final void onMenuItemClick(BaseQuickAdapter adapter, View view, final int position) {
		// The clicked position is resolved against the live adapter data, since entries are
		// inserted and removed at runtime.
		final Ac321MenuBean model = menuAdapter.getData().get(position);
		switch (model.type) {
			case OneScreen:
				// Grid changes reset any zoom first so the new layout starts unscaled.
				playLayout.resetScale();
				playLayout.setOnePageNum(1);
				break;

			case FourScreen:
				playLayout.resetScale();
				playLayout.setOnePageNum(4);
				break;

			case NineScreen:
				playLayout.resetScale();
				playLayout.setOnePageNum(9);
				break;

			case SixteenScreen:
				playLayout.resetScale();
				playLayout.setOnePageNum(16);
				break;

			case PTZ: {
				showPtzPanel();
			}
			break;

			case Playback: {
				// Builds today's date twice, once at 00:00:00 and once at 23:59:59, and passes
				// them in that order to the playback screen. Calendar.MONTH is zero-based, hence
				// the +1.
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				TDateTime tBegin = new TDateTime();
				TDateTime tEnd = new TDateTime();
				tBegin.iYear = (short) year;
				tBegin.iMonth = (short) month;
				tBegin.iDay = (byte) day;
				tBegin.iHour = (byte) 23;
				tBegin.iMinute = (byte) 59;
				tBegin.iSecond = (byte) 59;
				tEnd.iYear = (short) year;
				tEnd.iMonth = (short) month;
				tEnd.iDay = (byte) day;
				tEnd.iHour = (byte) 00;
				tEnd.iMinute = (byte) 00;
				tEnd.iSecond = (byte) 00;
				Ac321PlayBackActivity.start(Ac321PlayActivity.this, currentNode, tEnd, tBegin);
			}
			break;

			case Cloud: {
				Intent intent = new Intent(getActivity(), Ac321PayYunServiceActivity.class);
				intent.putExtra("umid", currentNode.getUmid());
				intent.putExtra("name", currentNode.getName());
				intent.putExtra("channel", currentNode.getDev_ch_no());
				startActivity(intent);
			}
			break;
			case HD: {
				Ac321DevAbilityLevel mDevLevel = playLayout.getDevAbilityLevelInfo();
				// Devices with super definition enabled open the three-way quality panel; others
				// toggle between high and clear through applyStreamType.
				if (mDevLevel != null
						&& mDevLevel.getValue().getEnable_SuperDef() == 1) {
					showSuperDefMenu(true);
				} else {
					applyStreamType();
				}
			}
			break;

			case LightLamp: {
				playLayout.setLightValue(0);
			}
			break;

			case SMS:
				startActivity(new Intent(this, AcSmsSetting.class).putExtra("currentId", playLayout.getCurrentNode().getConnParams()));
				break;

			case DoubleScreenLink: {
				final DevDoubleScreen info = playLayout.getDevDoubleScreen();
				if (info != null && info.getValue() != null) {
					// State 2 launches the calibration screen with request code 11, which
					// onActivityResult handles. Any other state flips Enable between 1 and 2 on
					// the second canvas.
					if (info.getValue().State == 2) {
						// 若为未校准设备，执行校准流程
						Intent intent = new Intent(this, DoubleScreenCorrectActivity.class)
								.putExtra("nodes", (ArrayList<Ac321PlayNode>) nodes);
						startActivityForResult(intent, 11);
					} else {
						DevDoubleScreen.ValueBean value = new DevDoubleScreen.ValueBean();
						if (info.getValue().Enable == 1) {
							value.Enable = 2;
						} else {
							value.Enable = 1;
						}
						playLayout.getSecondVideoCanvas().setDoubleScreenState(value, null);
					}
				}
			}
			break;

			case Privacy: {
				playLayout.resumeIfAvailable();
			}
			break;

			case Alerter: {
				playLayout.resetCurrentScale();
			}
			break;

			case VideoCall: {
				// The camera permission is checked before a call. An immediate grant or one from
				// the prompt both reach startVideoCall.
				if (checkPermissions(R.string.permissions_tsid321_desc, REQUEST_VIDEO_CALL,
						new PermissionListener() {
							@Override public void onPermissionsGranted(int requestCode, List<String> perms) {
								startVideoCall();
							}

							@Override public void onPermissionsDenied(int requestCode, List<String> perms) {
							}

							@Override public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
								showAppSettingsDialog(R.string.permissions_tsid321_denied,
										R.string.permission_tsid321_content, TIP_DELAY_MS);
							}

							@Override public void onAllPermissionsReady() {
							}
						},
						Manifest.permission.CAMERA)) {
					startVideoCall();
				}
			}
			break;
		}
	}

	@Override public int getContentLayoutId() {
		return R.layout.lay_xmp321activity_play;
	}

	public final void onTalkTypeChosen(String[] options, int which) {
		// Uses the option's label rather than its index, because selectTalkType maps labels back
		// to talk types.
		selectTalkType(options[which]);
	}

	public final void onPrePointItemClick(BaseQuickAdapter adapter, View view, final int position) {
		PrePointBean prePoint = prePointAdapter.getData().get(position);
		// A preset slot with no picture has not been set yet. Tapping it stores the current
		// position through callPreset, but not in edit mode. A set slot is selected for deletion
		// in edit mode and jumped to otherwise.
		if (TextUtils.isEmpty(prePoint.getSnapUrl())) {
			if (editMode == 1) return;
			callPreset(prePointAdapter.getData().get(position));
		} else {
			if (editMode == 1) {
				prePoint.setSelected(!prePoint.isSelected());
				prePointAdapter.notifyDataSetChanged();
			} else {
				onPrePointMenuSelected(prePoint);
			}
		}
	}

	public final void showTalkResultDialog(int result, MediaTalkInfo info) {
		// Result 1 shows the local preview and starts the two-way session through talkHelper.
		// Result 108 shows a busy dialog, and other results are ignored.
		if (result == 1) {
			talkPreview.setVisibility(View.VISIBLE);
			talkHelper.setTalkInfo(info);
			talkHelper.bindCamera();
			talkHelper.startTalkSession();
		} else if (result == 108) {
			new AlertDialog.Builder(this).setCancelable(false).setTitle("")
					.setMessage("\u901a\u8bdd\u6b63\u5fd9,\u89c6\u9891\u901a\u8bdd\u88ab\u5176\u4ed6\u7528\u6237\u5360\u7528\uff01")
					.setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();
		}

	}

	public final boolean onTalkCallback(MediaTalkInfo info, int result) {
		if (playLayout != null) {
			// The callback can arrive off the UI thread, so the dialog work is posted onto the
			// layout's view. The callback always returns true.
			playLayout.post(() -> showTalkResultDialog(result, info));
		}
		return true;
	}

	public boolean onPtzTouch(View view, MotionEvent event) {
		int id = view.getId();
		switch (id) {
			case R.id.btn_talk_press:
			case R.id.btn_talk_press_land:
				// Push-to-talk: press starts audio in local or typed mode, and release or cancel
				// ends it with setPPT(false).
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (talkLocalMode) {
							playLayout.setPlaybackAll();
						} else {
							try {
								// Non-local talk opens the selected channel with the talk type
								// chosen in selectTalkType and turns sound on.
								playLayout.startAllWithSize(currentNode.getDev_ch_no(), talkType);
								playLayout.setPlaySound(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						AppLog.logBlue("onTouch", "MotionEvent.ACTION_DOWN");
						break;
					case MotionEvent.ACTION_UP:
						playLayout.setPPT(false);
						AppLog.logBlue("onTouch", "MotionEvent.ACTION_UP");
						break;
					case MotionEvent.ACTION_CANCEL:
						playLayout.setPPT(false);
						AppLog.logBlue("onTouch", "MotionEvent.ACTION_CANCEL");
						break;
					case MotionEvent.ACTION_MOVE:
						break;
				}
				break;

			case R.id.tsid321_ptz_up:
			case R.id.xmp321ptz_up:
				// Each direction, zoom, focus and aperture button sends its command code with
				// parameter 6 on press. sendPtzCommand sends 0 on release.
				sendPtzCommand(event, 9, 6);
				break;
			case R.id.tsid321_ptz_down:
			case R.id.xmp321ptz_down:
				sendPtzCommand(event, 10, 6);
				break;
			case R.id.tsid321_ptz_left:
			case R.id.xmp321ptz_left:
				sendPtzCommand(event, 11, 6);
				break;
			case R.id.tsid321_ptz_right:
			case R.id.xmp321ptz_right:
				sendPtzCommand(event, 12, 6);
				break;

			case R.id.tsid321_ptz_addn_zoom:
				sendPtzCommand(event, 5, 6);
				break;
			case R.id.tsid321_ptz_add_zoom:
				sendPtzCommand(event, 6, 6);
				break;

			case R.id.tsid321_ptz_addn_focus:
				sendPtzCommand(event, 8, 6);
				break;
			case R.id.tsid321_ptz_add_focus:
				sendPtzCommand(event, 7, 6);
				break;

			case R.id.tsid321_ptz_addn_aperture:
				sendPtzCommand(event, 14, 6);
				break;
			case R.id.tsid321_ptz_add_aperture:
				sendPtzCommand(event, 13, 6);
				break;

			case R.id.tsid321_ptz_center:
				// Only the center button returns true and consumes the touch; every other case
				// returns false so the view's normal handling still runs.
				sendPtzCommand(event, 102, 6);
				return true;
			default:

				break;
		}
		return false;
	}

	/**
	 * 显示或隐藏清晰度选择面板
	 */
	public void showSuperDefMenu(boolean isPortrait) {
		// Despite the name, true shows the quality panel in place of the menu grid and false
		// restores the grid. Either way the other panels are hidden and the radio for the current
		// stream is checked.
		if (isPortrait) {
			menuRecycler.setVisibility(View.GONE);
			expandPanel.setVisibility(View.VISIBLE);

		} else {
			menuRecycler.setVisibility(View.VISIBLE);
			expandPanel.setVisibility(View.GONE);
		}
		tipText.setVisibility(View.GONE);
		ptzPanel.setVisibility(View.GONE);
		presetListPanel.setVisibility(View.GONE);
		talkPanel.setVisibility(View.GONE);
		talkLayout.setVisibility(View.GONE);
		if (streamType == STREAM_CLEAR) {
			subStreamRadio.setChecked(true);
		} else if (streamType == STREAM_FHD) {
			streamFHDRadio.setChecked(true);
		} else {
			streamHighRadio.setChecked(true);
		}
	}

	public void setTalkMode(boolean isEnable) {
		// Turning talk on hides the menu and PTZ panel, shows the talk panels and switches the
		// layout to audio. Turning it off restores the menu. resetPlayView runs in both cases and
		// restores the saved page count.
		if (isEnable) {
			isTalking = true;
			talkButton.setImageResource(R.drawable.ic_xmp321talk_select);
			talkTintButton.setColorFilter(getResources().getColor(R.color.color_tsid321_colorPrimary));
			resetPlayView();
			menuRecycler.setVisibility(View.GONE);
			presetListPanel.setVisibility(View.GONE);
			talkPanel.setVisibility(View.VISIBLE);
			talkLayout.setVisibility(View.VISIBLE);
			playLayout.setIsAudio(true);
			expandPanel.setVisibility(View.GONE);
			tipText.setVisibility(View.GONE);
		} else {
			isTalking = false;
			talkButton.setImageResource(R.drawable.ic_xmp321talk_unselect);
			talkTintButton.setColorFilter(getResources().getColor(R.color.color_tsid321_white));
			resetPlayView();
			menuRecycler.setVisibility(View.VISIBLE);
			presetListPanel.setVisibility(View.GONE);
			talkPanel.setVisibility(View.GONE);
			talkLayout.setVisibility(View.GONE);
			playLayout.setIsAudio(false);
			expandPanel.setVisibility(View.GONE);
		}
		// In landscape, the PTZ and stream popups are hidden so they do not overlap the talk
		// controls.
		if (landscape) {
			ptzGroup.setVisibility(View.GONE);
			streamGroup.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SimpleDateFormat")
	public void checkCloudOrders() {
		AccountManager.queryCloudOrders(nodes, new Callbacks.DataCallback<List<CloudOrder>, Integer>() {
			@Override public void onSuccess(List<CloudOrder> result) {
				// end_time is parsed in this pattern; an empty or unparseable value leaves temp at
				// 0, so that order can only match the state-2 branch.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				for (CloudOrder item : result) {
					long currentTime = System.currentTimeMillis();
					long temp = 0L;
					try {
						if (!TextUtils.isEmpty(item.end_time)) {
							Date date = format.parse(item.end_time);
							if (date != null) {
								temp = date.getTime();
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// The first order found expired (state 2), or active (state 1) with an end
					// time in the past 604800000 ms (seven days), sets the tip, and the loop
					// stops. For example, an active order that ended three days ago shows the
					// recently-expired message.
					if (item.state == 2) {
						showTip(item, getString(R.string.cloud_expired1));
						break;
					} else if (item.state == 1
							&& currentTime > temp
							&& temp > currentTime - 604800000L) {
						showTip(item, getString(R.string.cloud_expired));
						break;
					}
				}
			}

			@Override public void onFailure(Integer error) {
			}
		});
	}

	public void checkFlowInfo() {
		AccountManager.queryFlowInfo(null, currentNode.umid, new Callbacks.DataCallback<FlowInfo, Integer>() {
			@Override public void onSuccess(FlowInfo result) {
				double surplusFlow;
				// Remaining flow arrives as a string; an empty string counts as 0. For example,
				// "50" shows the running-out tip, "0" or a past expiry shows the run-out tip, and
				// "500" with a future expiry moves on to checkCloudOrders.
				if (!TextUtils.isEmpty(result.getSurplus_flow())) {
					surplusFlow = Double.parseDouble(result.getSurplus_flow());
				} else {
					surplusFlow = 0;
				}
				long endTime = result.getGmt_expiry();
				// getGmt_expiry is compared in seconds, so the current time is divided by 1000.
				long currentTime = System.currentTimeMillis() / 1000;
				if (surplusFlow > 0 && surplusFlow <= 100) {
					showTip(result, getString(R.string.flow_run_out));
				} else if (surplusFlow == 0 || endTime < currentTime) {
					showTip(result, getString(R.string.flow_run_out1));
				} else {
					checkCloudOrders();
				}
			}

			@Override public void onFailure(Integer error) {
			}
		});
	}

	public final void startRecord() {
		// From Android 11 (API 30) recording skips the storage permission. On older versions it
		// runs at once if storage is already granted, or after the prompt grants it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			toggleRecord();
		} else if (checkPermissions(R.string.permissions_tsid321_desc_record, REQUEST_RECORD,
				new PermissionListener() {
					@Override public void onPermissionsGranted(int requestCode, List<String> perms) {
						toggleRecord();
					}

					@Override public void onPermissionsDenied(int requestCode, List<String> perms) {
						Toast.makeText(getActivity(), R.string.record_tsid321_failed, Toast.LENGTH_SHORT).show();
					}

					@Override public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
						showAppSettingsDialog(R.string.permissions_tsid321_denied,
								R.string.permission_tsid321_content, TIP_DELAY_MS);
					}

					@Override public void onAllPermissionsReady() {
						if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
							toggleRecord();
						}
					}
				}, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			toggleRecord();
		}
	}

	/**
	 * Removes only the first entry of the given type and refreshes the adapter; nothing happens if
	 * the type is absent.
	 */
	public void removeMenuItem(Ac321MenuBean.MenuType menuType) {
		List<Ac321MenuBean> datas = menuAdapter.getData();
		Ac321MenuBean temp;
		for (int i = 0; i < datas.size(); i++) {
			temp = datas.get(i);
			if (temp.type == menuType) {
				menuAdapter.remove(i);
				menuAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * Marks exactly the entries of the given type as selected and clears every other entry, then
	 * redraws.
	 */
	public void selectMenuItem(Ac321MenuBean.MenuType menuType) {
		if (null == menuAdapter) {
			return;
		}
		List<Ac321MenuBean> datas = menuAdapter.getData();
		Ac321MenuBean temp;
		for (int i = 0; i < datas.size(); i++) {
			temp = datas.get(i);
			if (temp.type == menuType) {
				temp.setSelected(true);
			} else {
				temp.setSelected(false);
			}
		}

		menuAdapter.notifyDataSetChanged();
	}

	public void selectTalkType(String type) {
		try {
			// Defaults to device talk (0) when the label matches none of the three strings, then
			// enters talk mode.
			talkType = 0;
			if (type.equals(getString(R.string.dev_talk))) {// 本机语音
				talkType = 0;
			} else if (type.equals(getString(R.string.radio_talk))) {// 电台语音
				talkType = 1;
			} else if (type.equals(getString(R.string.front_end_talk))) {// 前端语音
				talkType = 2;
			}
			setTalkMode(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendPtzCommand(MotionEvent event, int command, int param) {
		// Press starts the command, release or cancel sends command 0 with the same parameter, and
		// moves send nothing, so a held button keeps moving the camera.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playLayout.sendControl(command, param);
				break;
			case MotionEvent.ACTION_UP:
				playLayout.sendControl(0, param);
				break;
			case MotionEvent.ACTION_CANCEL:
				playLayout.sendControl(0, param);
				break;
			case MotionEvent.ACTION_MOVE:
				break;
		}
	}

	public void sendPtzCommand(int command, int param) {
		playLayout.sendControl(command, param);
	}

	public final void updateCloudMenu() {
		if (menuAdapter != null) {
			// Removes or adds the cloud entry so it matches the rule in initMenu for the newly
			// selected node.
			if (TextUtils.isEmpty(currentNode.getUmid())
					|| !currentNode.isSupportOss()
					|| SdkClient.getInstance().isLocalMode()) {
				List<Ac321MenuBean> datas = menuAdapter.getData();
				Ac321MenuBean temp;
				for (int i = 0; i < datas.size(); i++) {
					temp = datas.get(i);
					if (temp.type == Ac321MenuBean.MenuType.Cloud) {
						menuAdapter.remove(i);
						menuAdapter.notifyDataSetChanged();
						break;
					}
				}
			} else {
				final Ac321MenuBean.MenuType cloud = Ac321MenuBean.MenuType.Cloud;
				if (findMenuBean(cloud) == null) {
					menuAdapter.addData(new Ac321MenuBean(cloud, R.drawable.ic_xmp321cloud_normal, getString(R.string.cloud_tsid321_service)));
				}
			}
		}
	}

	public void resetPlayView() {
		ptzPanel.setVisibility(View.GONE);
		playLayout.setCanScroll(true);
		// Restores the page count saved before PTZ forced a single window; dual-screen keeps its
		// fixed layout.
		if (!playLayout.isDualScreen) {
			playLayout.setOnePageNum(playLayout.savedOnePageNum);
		}
	}

	@Override public boolean isIntentValid(Intent intent) {
		// nodes comes from the passed intent, while the two flags are read from getIntent().
		// isWifiConnect is static, so its value is shared by every instance of this screen.
		nodes = (ArrayList<Ac321PlayNode>) intent.getSerializableExtra("nodes");
		isWifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);
		singleSelect = getIntent().getBooleanExtra("isSingleSelect", true);
		if (nodes != null && nodes.size() > 0) {
			currentNode = nodes.get(0);
			// Only single-node sessions check for low flow (dev_type 2) or cloud orders (OSS
			// devices). The results arrive asynchronously and end in showTip.
			if (singleSelect) {
				if (currentNode.dev_type == 2) {
					checkFlowInfo();
				} else if (currentNode.isSupportOss()) {
					checkCloudOrders();
				}
			}
		}
		// isWksDevice starts true and stays true only if every node has the same parent id and a
		// non-zero isWKSDeviceType.
		if (currentNode != null) {
			for (int i = 0; i < nodes.size(); i++) {
				Ac321PlayNode node1 = nodes.get(i);
				if (!currentNode.getParentId().equals(node1.getParentId()) || node1.isWKSDeviceType == 0) {
					isWksDevice = false;
					break;
				}
			}
		}
		// A false result means there is no node to play; bindViews also null-checks currentNode
		// and nodes.
		return currentNode != null;
	}

	public final void initPrePoints() {
		if (playLayout.getCurrentNode() == null) return;
		// The adapter is created once; later calls only replace its data with a fresh six-slot
		// list from buildPrePointList.
		if (prePointAdapter == null) {
			prePointRecycler.setLayoutManager(new GridLayoutManager(this, 3));
			prePointAdapter = new PrePointAdapter();
			prePointRecycler.setAdapter(prePointAdapter);
			prePointAdapter.setOnItemClickListener((adapter, view, position) -> onPrePointItemClick(adapter, view, position));
		}
		prePointAdapter.replaceData(buildPrePointList());
	}

	public static boolean isWifiConnect;
	public List<Ac321PlayNode> nodes;
	public boolean isTalking = false;
	public boolean isWksDevice = true;
	public boolean singleSelect = true;
	public int talkType = 0;
	/**
	 * Chosen in startTalk and read in onPtzTouch to decide between local and typed push-to-talk.
	 */
	public volatile boolean talkLocalMode = true;
	/**
	 * Non-zero once the blink loop in showTip has run, which stops later showTip calls from
	 * starting a second loop.
	 */
	public int tipBlinkCount = 0;
	public Ac321PlayNode currentNode;

	@Override public void initData() {
		super.initData();
		// EventBus fails on a second registration of the same subscriber, so the check keeps
		// initData safe to call again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void showRechargeDialog(Activity activity, FlowInfo flowInfo, int messageId) {
		// Recharging opens the payment screen with pt 105, the flow record's uid and its ICCID.
		new AlertDialog.Builder(activity).setMessage(messageId)
				.setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(activity, Ac321PayYunServiceActivity.class);
						intent.putExtra("name", "");
						intent.putExtra("umid", flowInfo.getUid());
						intent.putExtra("pt", 105);
						intent.putExtra("iccid", flowInfo.getIcc_id());
						activity.startActivity(intent);
					}
				}).setNegativeButton(R.string.tsid321_cancel, null).show();
	}

	@Override public void bindViews(Bundle savedInstanceState) {
		super.bindViews(savedInstanceState);
		// Sensor orientation lets rotation drive applyOrientation through onConfigurationChanged.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		playLayout.setKeepScreenOn(true);
		if (currentNode != null && nodes != null) {
			titleText.setText(currentNode.getName());
			// dev_type 7 in a single-node session plays as one video. dev_type 8 becomes
			// dual-screen only with exactly two nodes under the same parent.
			if (singleSelect && currentNode.dev_type == 7) {
				playLayout.isSingleVideo = true;
			}

			if (currentNode.dev_type == 8) {//双屏联动
				if (nodes.size() == 1) {
					playLayout.isDualScreen = false;
				} else if (nodes.size() == 2) {
					boolean isDevice = true;
					for (int i = 0; i < nodes.size(); i++) {
						Ac321PlayNode node1 = nodes.get(i);
						if (!currentNode.getParentId().equals(node1.getParentId())) {
							isDevice = false;
							break;
						}
					}
					if (isDevice) {
						playLayout.isDualScreen = true;
					}
				}
			}
		}
		// Order matters: setPlayListeners uses the dual-screen and single-video flags set above,
		// and initMenu reads streamType after setPlayListeners has set it.
		bindStreamViews();
		setPlayListeners();
		initMenu();
	}

	public final void showTalkTypes(int channel, List<Integer> callLevels, List<Integer> callLevelsRadio, List<Integer> callLevelsFront) {
		List<String> talks = new LinkedList<>();
		// Each list is indexed by channel, and a value of 1 offers that talk type. For example,
		// channel 0 with lists [1], [0], [1] offers device and front-end talk in a choice dialog.
		if (callLevels != null && callLevels.get(channel) == 1) {
			talks.add(getString(R.string.dev_talk));
		}

		if (callLevelsRadio != null && callLevelsRadio.get(channel) == 1) {
			talks.add(getString(R.string.radio_talk));
		}

		if (callLevelsFront != null && callLevelsFront.get(channel) == 1) {
			talks.add(getString(R.string.front_end_talk));
		}

		// A single option is used directly without a dialog; no option shows the not-supported
		// toast.
		if (talks.size() > 0) {
			if (talks.size() == 1) {
				selectTalkType(talks.get(0));
			} else {
				try {
					final String[] options = talks.toArray(new String[0]);
					ChoiceDialog dialog = new ChoiceDialog("", options);
					dialog.setOnItemSelected(which -> onTalkTypeChosen(options, which));
					dialog.setOnCancel(Ac321PlayActivity::onTalkTypeCancel);
					dialog.show(getSupportFragmentManager(), TAG);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(getActivity(), R.string.data_tsid321_error);
				}
			}
		} else {
			ToastUtil.show(getActivity(), R.string.device_not_support);
		}
	}

	public static void onTalkTypeCancel() {

	}

	public final void onTalkDone(Object result) {

	}

	public final void takeSnapshot() {
		// Same permission flow as startRecord: from Android 11 the snapshot is saved at once, and
		// earlier versions need storage access first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			saveSnapshot();
		} else if (checkPermissions(R.string.permissions_tsid321_desc_screen_shot, REQUEST_SNAPSHOT,
				new PermissionListener() {
					@Override public void onPermissionsGranted(int requestCode, List<String> perms) {
						saveSnapshot();
					}

					@Override public void onPermissionsDenied(int requestCode, List<String> perms) {
						Toast.makeText(getActivity(), R.string.screen_tsid321_shot_failed, Toast.LENGTH_SHORT).show();
					}

					@Override public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
						showAppSettingsDialog(R.string.permissions_tsid321_denied,
								R.string.permission_tsid321_content, TIP_DELAY_MS);
					}

					@Override public void onAllPermissionsReady() {
						if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
							saveSnapshot();
						}
					}
				}, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			saveSnapshot();
		}
	}

	public void startVideoCall() {
		PlayerView playerView = playLayout.getCurrentVideoCanvas();
		if (playerView != null) {
			// Acts as a toggle: a visible preview with a live helper is hidden and released;
			// otherwise a new CameraStreamer is created on the current player and the call request
			// is sent.
			if (talkPreview.getVisibility() == View.VISIBLE && talkHelper != null) {
				talkPreview.setVisibility(View.GONE);
				talkHelper.release();
			} else {
				talkHelper = new CameraStreamer(this, playerView.player, talkPreview);
				talkHelper.sendCommand((info, result) -> onTalkCallback(info, result));
			}
		}
	}

	public void onLandViewClick(View view) {
		switch (view.getId()) {
			case R.id.btnxmp321record:
				startRecord();
				break;
			case R.id.btnxmp321snap:
				takeSnapshot();
				break;

			case R.id.playviewxmp321cloud_talk:
				requestTalkPermission();
				break;

			case R.id.playviewxmp321cloud_sound:
				playLayout.setAudioExclusive();
				break;

			case R.id.xmp321quality_clear:
				// With a ready window, the requested type (1, 0 or 3) is set directly; without
				// one, applyStreamType toggles between high and clear instead.
				if (playLayout.isCurrentWindowReady()) {
					playLayout.setMediaStreamType(1);
				} else {
					applyStreamType();
				}
				break;
			case R.id.xmp321quality_high:
				if (playLayout.isCurrentWindowReady()) {
					playLayout.setMediaStreamType(0);
				} else {
					applyStreamType();
				}
				break;
			case R.id.xmp321quality_fhd:
				if (playLayout.isCurrentWindowReady()) {
					playLayout.setMediaStreamType(3);
				} else {
					applyStreamType();
				}
				break;
			case R.id.playviewxmp321cloud_ptz:
				// The PTZ and stream popups exclude each other, and both hide the talk layout.
				if (ptzGroup.getVisibility() == View.VISIBLE) {
					ptzGroup.setVisibility(View.GONE);
				} else {
					ptzGroup.setVisibility(View.VISIBLE);
				}
				streamGroup.setVisibility(View.GONE);
				talkLayout.setVisibility(View.GONE);
				break;
			case R.id.playviewxmp321cloud_stream:
				ptzGroup.setVisibility(View.GONE);
				if (streamGroup.getVisibility() == View.VISIBLE) {
					streamGroup.setVisibility(View.GONE);
				} else {
					streamGroup.setVisibility(View.VISIBLE);
				}
				talkLayout.setVisibility(View.GONE);
				Ac321DevAbilityLevel mDevLevel = playLayout.getDevAbilityLevelInfo();
				// The FHD radio is offered only when the device reports super definition enabled.
				if (mDevLevel != null
						&& mDevLevel.getValue().getEnable_SuperDef() == 1) {
					streamFHDRadio1.setVisibility(View.VISIBLE);
				} else {
					streamFHDRadio1.setVisibility(View.GONE);
				}
				break;
		}
	}

	@Override public void onPause() {
		// Pausing and destroying both call scheduleDelay(true, 0) on the layout; onResume
		// reconnects the visible pages.
		playLayout.scheduleDelay(true, 0);
		super.onPause();
	}

	public void onPtzViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_auto_check:
				playLayout.startAutoCheck();
				break;
			case R.id.tsid321_iv_close:
			case R.id.tsid321_iv_close1:
			case R.id.tsid321_iv_close3:
				resetPlayView();
				menuRecycler.setVisibility(View.VISIBLE);
				presetListPanel.setVisibility(View.GONE);
				talkPanel.setVisibility(View.GONE);
				expandPanel.setVisibility(View.GONE);
				break;
			case R.id.tsid321_iv_close2:
				setTalkMode(false);
				break;
		}
	}

	@Override public void onResume() {
		playLayout.reconnectVisiblePages();
		super.onResume();
	}

	@Override public void onDestroy() {
		playLayout.scheduleDelay(true, 0);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a successful calibration, request code 11, the cached double-screen state is set
		// to calibrated and enabled, and enable 1 is sent to the second canvas.
		if (requestCode == 11) {
			if (resultCode == RESULT_OK) {
				final DevDoubleScreen info = playLayout.getDevDoubleScreen();
				if (info != null && info.getValue() != null) {
					info.getValue().State = 1;
					info.getValue().Enable = 1;
					playLayout.getSecondVideoCanvas().setDoubleScreenEnable(1);
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyOrientation(newConfig);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tsid321_ib_exit_full_screen:
				if (isLargeScreen(this)) {
					finish();
				} else {
					lockOrientationTemporarily();
				}
				lockOrientationTemporarily();
				break;

			case R.id.tsid321_iv_full_screen:
				lockOrientationTemporarily();
				break;

			case R.id.tsid321_btn_setting:
				Ac321DvrSetActivity.startWithWifi(this, currentNode, isWifiConnect);
				break;

			case R.id.tsid321_btn_audio:
				playLayout.setAudioExclusive();
				break;

			case R.id.tsid321_tsid321_btn_snap:
				takeSnapshot();
				break;

			case R.id.tsid321_tsid321_btn_record:
				startRecord();
				break;

			case R.id.tv_preset_edit:
				toggleEditMode();
				break;

			case R.id.tv_preset_cancel:
				toggleEditMode();
				break;

			case R.id.tv_preset_delete:
				// Each selected preset is unselected, has its saved name cleared and saved, and is
				// sent command 16 with its serial. Edit mode then ends.
				List<PrePointBean> temp = prePointAdapter.getData();
				for (PrePointBean point : temp) {
					if (point.isSelected()) {
						point.setSelected(false);
						point.setName("");
						point.save();
						playLayout.sendControl(16, point.getSerNum());
					}
				}
				toggleEditMode();
				break;

			case R.id.rb_menu_ptz:
				// The PTZ and preset tabs swap their panels; the preset menu button shows only on
				// the preset tab.
				findViewById(R.id.ll_ptz_menu).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_preset_menu).setVisibility(View.GONE);
				presetMenuButton.setVisibility(View.GONE);
				break;
			case R.id.rb_menu_preset:
				findViewById(R.id.ll_ptz_menu).setVisibility(View.GONE);
				findViewById(R.id.ll_preset_menu).setVisibility(View.VISIBLE);
				presetMenuButton.setVisibility(View.VISIBLE);
				break;

			case R.id.tsid321_btn_talk:
				requestTalkPermission();
				break;

			case R.id.tsid321_rb_stream2:
				if (playLayout.isCurrentWindowReady()) {
					playLayout.setMediaStreamType(0);
				}
				break;

			case R.id.tsid321_rb_stream1:
				if (playLayout.isCurrentWindowReady()) {
					playLayout.setMediaStreamType(STREAM_CLEAR);
				}
				break;

			case R.id.tsid321_rb_stream3:
				if (playLayout.isCurrentWindowReady()) {
					playLayout.setMediaStreamType(3);
				}
				break;
		}
	}

	public void showTip(Object object, String info) {
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(info);
		if (object instanceof FlowInfo) {
			tipText.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					FlowInfo temp = (FlowInfo) object;
					Intent intent = new Intent(getActivity(), Ac321PayYunServiceActivity.class);
					intent.putExtra("name", currentNode.getName());
					intent.putExtra("umid", temp.getUid());
					intent.putExtra("pt", 105);
					intent.putExtra("iccid", temp.getIcc_id());
					startActivity(intent);
				}
			});
		} else if (object instanceof CloudOrder) {
			final CloudOrder temp = (CloudOrder) object;
			tipText.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					Intent intent = new Intent(getActivity(), Ac321PayYunServiceActivity.class);
					intent.putExtra("umid", temp.uid);
					intent.putExtra("name", currentNode.getName());
					intent.putExtra("channel", temp.channel);
					startActivity(intent);
				}
			});
		} else {
			tipText.setOnClickListener(null);
		}
		// Only the first tip starts the blink loop; later tips just replace the text and click
		// target.
		if (tipBlinkCount > 0) return;
		tipText.postDelayed(new Runnable() {
			@Override public void run() {
				if (isFinishing()) return;
				if (tipText == null) return;
				// Alternates every run: an odd count turns the text black for 500 ms and an even
				// count turns it red for 1000 ms. The loop continues until the activity is
				// finishing.
				tipBlinkCount++;
				if (tipBlinkCount % 2 == 0) {
					tipText.setTextColor(DrawableUtil.getColor(Ac321PlayActivity.this, R.color.color_tsid321_color_red));
					tipText.postDelayed(this, 1_000L);
				} else {
					tipText.setTextColor(DrawableUtil.getColor(Ac321PlayActivity.this, R.color.color_tsid321_color_black));
					tipText.postDelayed(this, 500L);
				}
			}

		}, 1_000L);
	}

	public static void start(Context context, ArrayList<Ac321PlayNode> nodes) {
		// Both start and startWithWifi leave isSingleSelect unset, so it defaults to true;
		// startMulti sets it false, which skips the flow and cloud checks.
		Intent intent = new Intent(context, Ac321PlayActivity.class);
		intent.putExtra("nodes", nodes);
		context.startActivity(intent);
	}

	public static void startWithWifi(Context context, ArrayList<Ac321PlayNode> nodes, boolean isWifiConnect) {
		Intent intent = new Intent(context, Ac321PlayActivity.class);
		intent.putExtra("isWifiConnect", isWifiConnect);
		intent.putExtra("nodes", nodes);
		context.startActivity(intent);
	}

	public static void startMulti(Context context, ArrayList<Ac321PlayNode> nodes) {
		Intent intent = new Intent(context, Ac321PlayActivity.class);
		intent.putExtra("nodes", nodes);
		intent.putExtra("isSingleSelect", false);
		context.startActivity(intent);
	}

	public void showPtzPanel() {
		if (playLayout.getCurrentNode() == null) return;
		tipText.setVisibility(View.GONE);
		ptzPanel.setVisibility(View.VISIBLE);
		menuRecycler.setVisibility(View.GONE);
		presetListPanel.setVisibility(View.GONE);
		// PTZ needs a single unscaled window: scrolling and zoom are disabled, and outside
		// dual-screen the page shrinks to the current window.
		playLayout.setCanScroll(false);//云台控制不支持本地缩放
		playLayout.resetScale();
		if (!playLayout.isDualScreen) {
			playLayout.setOnePageOneNum(playLayout.currentIndex);
		}
		presetMenuButton.setVisibility(View.GONE);
		progressSeekBar.setProgress(AccountManager.ptzLength);
		progressText.setText(String.valueOf(AccountManager.ptzLength));

		if (playLayout.isCurrentSoundOn()) {
			cloudOptionButton.setVisibility(View.VISIBLE);
		} else {
			cloudOptionButton.setVisibility(View.GONE);
		}
		// Every seek change is written to AccountManager.ptzLength and saved at once, so the value
		// survives the next visit to this panel.
		progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				AccountManager.ptzLength = progress;
				progressText.setText(String.valueOf(progress));
				AccountManager.saveSettings(Ac321PlayActivity.this);
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		initPrePoints();
	}
}
