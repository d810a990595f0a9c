/*
 * Collects the settings for a new device and registers it, either by UID (P2P mode) or by IP
 * address and port. The launching intent, a scanned QR code, a local-search result or a later
 * intent fill the form, and bindViews shapes the form according to devType. In P2P mode,
 * submitting validates the fields and asks the cloud about the UID; addDeviceByUid runs only if
 * the UID's device key is empty or matches ServerAddress.DEVICE_KEY. IP mode adds the device
 * directly. The progress dialog shown at submit stays up until a callback dismisses it, and a
 * successful add posts a DeviceListRefreshEvent before moving on.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AsyncTaskRunner;
import app.account.Callbacks.ResultCallback;
import app.account.Callbacks.SuccessData;
import org.greenrobot.eventbus.EventBus;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.client.SdkClient;
import app.stream.AppLog;
import dialog.OptionDialog;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.QueryUidInfo;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.QrInfo;
import com.evnorel.ui.Page.Ac321CustomCaptureActivity;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.DeviceListRefreshEvent;
import utils.AppLogger;
import utils.AppUtil;
import utils.ServerAddress;

/**
 * Screen state lives in plain fields: the intent supplies umid, devType and qrInfo, and initData
 * sets the mode, channel and stream values. The click handlers and network callbacks read and
 * change these fields later, so their values at submit time decide what is sent.
 */
public class Ac321AddDeviceActivity extends Ac321WithBackActivity {

    @BindView(R.id.tsid321_ll_ip)
    public LinearLayout ipLayout;
    @BindView(R.id.tsid321_ll_p2p)
    public LinearLayout p2pLayout;

    @BindView(R.id.tsid321_rb_ip_address)
    public RadioButton ipRadioButton;

    @BindView(R.id.tsid321_rb_p2p)
    public RadioButton p2pRadioButton;

    @BindView(R.id.tsid321_ed_name)
    public EditText deviceNameEdit;
    @BindView(R.id.tsid321_et_user_id)
    public EditText userIdEdit;
    @BindView(R.id.tsid321_et_password)
    public EditText passwordEdit;

    @BindView(R.id.tsid321_et_uid)
    public EditText uidEdit;

    @BindView(R.id.tsid321_et_ip)
    public EditText ipAddressEdit;
    @BindView(R.id.tsid321_et_port)
    public EditText portEdit;

    @BindView(R.id.tsid321_tv_stream)
    public TextView streamTypeText;

    @BindView(R.id.tsid321_tv_advanced)
    public TextView advancedLabel;

    @BindView(R.id.tsid321_bt_scan)
    public ImageView qrScanButton;

    @BindView(R.id.tsid321_bt_add)
    public Button submitButton;

    @BindView(R.id.tsid321_ll_p2p_scan)
    public View p2pSection;
    @BindView(R.id.tsid321_rl_dev_name)
    public RecyclerView nameRecycler;

    /**
     * Created only when devType is not 3; it stays null on the P2P-scan layout.
     */
    public DevNameAdapter nameAdapter;



    /**
     * Request code whose result intent carries the same UMID and DEV_* extras that
     * loadIntentExtras reads.
     */
    public static final int REQUEST_DEVICE_INFO = 1;
    /**
     * Built on the first tap of the stream label and reused on later taps, so its listener is
     * attached only once.
     */
    public OptionDialog streamTypeDialog;

    /**
     * toggleConnectionMode only swaps between MODE_P2P and MODE_IP_ADDRESS; any other value is
     * left as is.
     */
    public int connectionMode;
    /**
     * Sent as both channel count and channel number in the add request; loadIntentExtras
     * overwrites it with DEV_CH_NUM, or 0 when that extra is absent.
     */
    public int channelNum;
    /**
     * 0 for the main stream and 1 for the sub stream, as chosen in streamTypeDialog.
     */
    public int streamType;

    /**
     * Grid adapter that shows each suggested room name in one cell; taps are handled in bindViews.
     */
    public class DevNameAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public DevNameAdapter() {
            super(R.layout.item_dev_name);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name,item);
        }
    }

    public final int MODE_P2P = 1;
    public final int MODE_IP_ADDRESS = 2;
    public final int MODE_NONE = 0;
    public final int DEFAULT_DEV_TYPE = 1;
    /**
     * Changes the flow: 3 shows the P2P scan section, 2 hides the add button and ends a successful
     * add with the QR dialog, and addDeviceByUid may set it to 11.
     */
    public int devType;
    public List<String> roomNames = new ArrayList<>();
    public String umid;
    public QrInfo qrInfo;
    /**
     * Set only when a room name is picked from the grid, not when the user types. Once set, it
     * stops later DEV_NAME extras from replacing the chosen name.
     */
    public boolean nameEdited = false;


    /**
     * Each launcher puts only some of the extras that isIntentValid reads back; a missing devType
     * becomes DEFAULT_DEV_TYPE.
     */
    public static void startWithDevType(Context context, int devType) {
        Intent intent = new Intent(context, Ac321AddDeviceActivity.class);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    public static void startWithUmid(Context context, String umid) {
        Intent intent = new Intent(context, Ac321AddDeviceActivity.class);
        intent.putExtra("umid", umid);
        context.startActivity(intent);
    }

    public static void startWithUmidAndType(Context context, String umid, int devType) {
        Intent intent = new Intent(context, Ac321AddDeviceActivity.class);
        intent.putExtra("umid", umid);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    /**
     * When qrInfo is present it wins: umid and devType are then taken from the QR data, not from
     * other extras.
     */
    public static void startWithQrInfo(Context context, QrInfo qrInfo) {
        Intent intent = new Intent(context, Ac321AddDeviceActivity.class);
        intent.putExtra("qrInfo", qrInfo);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // Must run before bindViews, which reads umid, qrInfo and devType to fill and shape the
        // form.
        qrInfo = (QrInfo) intent.getSerializableExtra("qrInfo");
        if (qrInfo == null) {
            umid = intent.getStringExtra("umid");
            devType = getIntent().getIntExtra("devType", DEFAULT_DEV_TYPE);
        } else {
            umid = qrInfo.uid;
            devType = qrInfo.dev_type;
        }
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts in P2P mode with one channel and the sub stream (1); later input and extras can
        // change each of these.
        connectionMode = MODE_P2P;
        channelNum = 1;
        streamType = 1;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_add_device;
    }

    @Override
    public void bindViews(@Nullable final Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(umid)) {
            uidEdit.setText(umid);
        }
        if (qrInfo != null) {
            deviceNameEdit.setText(qrInfo.dev_name);
            userIdEdit.setText(qrInfo.user_id);
            passwordEdit.setText(qrInfo.password);
        }


        // Runs after the QR values are set, so a non-empty DEV_NAME, UMID or DEV_IP extra replaces
        // them.
        loadIntentExtras(getIntent());
        if (devType == 3) {
            p2pSection.setVisibility(View.VISIBLE);
            nameRecycler.setVisibility(View.GONE);
        } else {
            advancedLabel.setVisibility(View.VISIBLE);
            // For every devType other than 3, this default replaces any password set from qrInfo a
            // few lines above.
            passwordEdit.setText("admin123");
            p2pSection.setVisibility(View.GONE);
            // The room names must be loaded before replaceData hands the list to the adapter.
            loadRoomNames();

            // Lays out the room-name suggestions four per row.
            nameRecycler.setLayoutManager(new GridLayoutManager(this,4));
            nameAdapter = new DevNameAdapter();
            nameRecycler.setAdapter(nameAdapter);
            nameAdapter.replaceData(roomNames);
            nameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String item = nameAdapter.getData().get(position);
                    deviceNameEdit.setText(item);
                    nameEdited = true;
                }
            });
            if (devType == 2) {
                submitButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for all six controls, switched on the view id.
     */
    @OnClick({R.id.tsid321_bt_scan, R.id.tsid321_bt_add, R.id.tsid321_bt_local_search, R.id.tsid321_tv_stream, R.id.tsid321_rb_p2p, R.id.tsid321_rb_ip_address})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tsid321_rb_ip_address:
                // Clicking the mode that is already active returns early; otherwise
                // toggleConnectionMode would flip the mode away from the button the user just
                // pressed.
                if (connectionMode == MODE_IP_ADDRESS) {
                    return;
                }
                toggleConnectionMode();
                break;
            case R.id.tsid321_rb_p2p:
                if (connectionMode == MODE_P2P) {
                    return;
                }
                toggleConnectionMode();
                break;
            case R.id.tsid321_bt_scan:
                // The scan result comes back through onActivityResult under
                // IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(getActivity())
                        .setCaptureActivity(Ac321CustomCaptureActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setPrompt("")
                        .setCameraId(0)
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(true)
                        .initiateScan();
                break;
            case R.id.tsid321_bt_local_search:
                // The chosen device comes back as UMID and DEV_* extras, which onNewIntent or
                // onActivityResult passes to loadIntentExtras.
                Ac321SearchLocalDevActivity.launch(getActivity(), devType);
                break;
            case R.id.tsid321_bt_add:
                submitAddDevice();
                break;
            case R.id.tsid321_tv_stream:
                if (streamTypeDialog == null) {
                    streamTypeDialog = new OptionDialog.Builder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.tsid321_streamtype1))
                            .setItems(new String[]{getString(R.string.tsid321_maintype), getString(R.string.tsid321_subtype)})
                            .build();
                    streamTypeDialog.setOnOptionSelectListener(new OptionDialog.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelected(int position, String value) {
                            streamTypeText.setText(value);
                            // Maps the chosen label back to its code: main gives 0 and sub gives
                            // 1. Any other value leaves streamType unchanged.
                            if (getString(R.string.tsid321_maintype).equals(value)) {
                                streamType = 0;
                            } else if (getString(R.string.tsid321_subtype).equals(value)) {
                                streamType = 1;
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // Preselects whichever option the stream label currently shows.
                streamTypeDialog.setCurrentValue(streamTypeText.getText().toString());
                streamTypeDialog.show(getSupportFragmentManager(), TAG);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a UID add request from the form and the optional cloud record, sends it, and on
     * success chooses where to go next. The caller must already have shown the progress dialog,
     * because both callbacks dismiss it.
     */
    public final void addDeviceByUid(String deviceUid, QueryUidInfo info) {
        final RenameDeviceRequest r = new RenameDeviceRequest();
        final String deviceName = deviceNameEdit.getText().toString();
        final String userId = userIdEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        int eyes = 0;
        if (info != null) {
            try {
                // The cloud record's attr string is JSON that may hold an "eyes" count; a parse
                // failure is only logged and leaves eyes at 0.
                JSONObject jsonObject = JSON.parseObject(info.attr);
                if (jsonObject != null) {
                    if (jsonObject.containsKey("eyes")) {
                        eyes = jsonObject.getInteger("eyes");
                    }
                }
                if (info.dev_type == 11) {
                    // This assignment changes the field itself, so the devType check in onSuccess
                    // below also sees 11.
                    devType = 11;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        r.setUidDeviceInfo(deviceName, userId, password, deviceUid, channelNum, channelNum, streamType);
        // The eyes count overrides the type sent to the server: for example, eyes 2 sends type 8
        // while the devType field stays unchanged; with no record, eyes stays 0 and devType is
        // sent.
        if (eyes == 1) {
            r.setDevType(7);
        } else if(eyes == 2){
            r.setDevType(8);
        }else {
            r.setDevType(devType);
        }
        AsyncTaskRunner.addDevice(r, new ResultCallback<SuccessData, Integer>() {
            @Override
            public void onFailure(final Integer v) {
                dismissProgressDialog();
                toast(v);
            }

            @Override
            public void onSuccess(SuccessData v) {
                dismissProgressDialog();
                toast(v.messageResId);
                EventBus.getDefault().post(new DeviceListRefreshEvent());
                // Type 2 devices end with a shareable QR dialog built from the submitted values,
                // not with a direct navigation.
                if (devType == 2) {
                    QrInfo qrInfo = new QrInfo();
                    qrInfo.dev_name = deviceName;
                    qrInfo.dev_type = devType;
                    qrInfo.uid = deviceUid;
                    qrInfo.user_id = userId;
                    qrInfo.password = password;
                    qrInfo.qrCodeType = 1;
                    showQrDialog(qrInfo);
                } else {
                    // Add mode 1 sends the user to the setup guide with the request packed into
                    // connect parameters; any other mode goes straight home.
                    if (r.getAddMode() == 1) {
                        String connectParams = DevItemInfo.toConnectParams(
                                r.getVendorId(),
                                r.getUmid(),
                                r.getAddress(),
                                r.getPort(),
                                r.getUser(),
                                r.getPassword(),
                                r.getChannelCount(),
                                r.getChannelNo(),
                                r.getStreamType());
                        AddDevGuideActivity.launch(
                                Ac321AddDeviceActivity.this,
                                connectParams
                        );
                        finish();
                    } else {
                        navigateToHome();
                    }
                }
            }
        });
    }

    /**
     * Marks the button with this id as active and reads its label as the channel count; a
     * non-numeric label throws NumberFormatException.
     */
    public final void selectChannelButton(int id) {
        TextView channelButton = findViewById(id);
        channelButton.setActivated(true);
        channelNum = Integer.parseInt(channelButton.getText().toString());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so the form keeps its current values.
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                // A null result or null contents means the scan produced nothing to parse.
                if (result == null) {
                    return;
                }
                if (result.getContents() == null) {
                    return;
                }
                QrInfo qrInfo = QrInfo.parseQrCode(result.getContents());
                String umid = qrInfo.uid;
                // The UID stands in as the name when the QR code has no device name.
                String name = TextUtils.isEmpty(qrInfo.dev_name) ? qrInfo.uid : qrInfo.dev_name;
                deviceNameEdit.setText(name);
                // Places the cursor after the inserted name so the user can keep typing at its
                // end.
                deviceNameEdit.setSelection(name.length());
                uidEdit.setText(umid);
                // User and password are replaced only when the QR code supplies them, so typed
                // values survive a code without credentials.
                if (!TextUtils.isEmpty(qrInfo.user_id)) {
                    userIdEdit.setText(qrInfo.user_id);
                }
                if (!TextUtils.isEmpty(qrInfo.password)) {
                    passwordEdit.setText(qrInfo.password);
                }

            } else if (requestCode == REQUEST_DEVICE_INFO) {
                loadIntentExtras(intent);
            }
        }
    }

    /**
     * Reuses the same extras parser as the launch path, so a returning search result fills the
     * form without recreating the activity.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        loadIntentExtras(intent);
    }

    /**
     * Copies the UMID and DEV_* extras into the form. Text fields change only when their extra is
     * non-empty, and the name changes only while nameEdited is false.
     */
    public void loadIntentExtras(Intent intent) {
        String uid = intent.getStringExtra("UMID");
        String deviceName = intent.getStringExtra("DEV_NAME");
        String ipAddress = intent.getStringExtra("DEV_IP");
        int portNumber = intent.getIntExtra("DEV_PORT", 0);
        int channelCount = intent.getIntExtra("DEV_CH_NUM", 0);

        if (!TextUtils.isEmpty(uid)) {
            uidEdit.setText(uid);
        }
        if (!nameEdited) {
            if (!TextUtils.isEmpty(deviceName)) {
                deviceNameEdit.setText(deviceName);
            }
        }
        if (!TextUtils.isEmpty(ipAddress)) {
            ipAddressEdit.setText(ipAddress);
        }
        // Port and channel count are written even when their extras are absent, so a missing
        // DEV_PORT shows 0 and a missing DEV_CH_NUM sets channelNum to 0.
        portEdit.setText(String.valueOf(portNumber));
        channelNum = channelCount;
    }


    /**
     * The P2P layout and the scan button are shown together and hidden together, opposite to the
     * IP layout.
     */
    public final void toggleConnectionMode() {
        if (connectionMode == MODE_P2P) {
            connectionMode = MODE_IP_ADDRESS;
            p2pLayout.setVisibility(View.GONE);
            ipLayout.setVisibility(View.VISIBLE);
            qrScanButton.setVisibility(View.GONE);
        } else if (connectionMode == MODE_IP_ADDRESS) {
            connectionMode = MODE_P2P;
            p2pLayout.setVisibility(View.VISIBLE);
            ipLayout.setVisibility(View.GONE);
            qrScanButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the add flow for the current mode. Every exit path that should end the progress
     * dialog dismisses it through a callback, not here.
     */
    public final void submitAddDevice() {
            showProgressDialog();
        final RenameDeviceRequest r = new RenameDeviceRequest();
        final String dev_name = deviceNameEdit.getText().toString();
        final String member_id = userIdEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        if (connectionMode == MODE_P2P) {
            final String deviceUid = uidEdit.getText().toString();
            // The field checker takes a code (2 here) and empty IP and port, since only UID fields
            // apply in P2P mode. When it returns false, its failure callback has already dismissed
            // the dialog and shown the reason.
            if (!AsyncTaskRunner.checkDeviceParams(
                    2,
                    dev_name,
                    member_id,
                    password,
                    deviceUid,
                    "",
                    "",
                    new ResultCallback<SuccessData, Integer>() {
                        @Override
                        public void onFailure(Integer v) {
                            dismissProgressDialog();
                            toast(v);
                        }

                        @Override
                        public void onSuccess(SuccessData v) {
                        }
                    }
            )) {
                return;
            }
            // The add itself waits until the cloud has answered this UID query.
            queryUidRegistration(deviceUid);



        } else if (connectionMode == MODE_IP_ADDRESS) {
            final String host_ip = ipAddressEdit.getText().toString();
            // A blank or non-numeric port falls back to 0 and is passed on to the request as is.
            int host_port = 0;
            try {
                host_port = Integer.parseInt(portEdit.getText().toString());
            } catch (NumberFormatException ignored) {
            }

            // The IP path sends the request without the field check used in P2P mode.
            r.setIpDeviceInfo(dev_name, member_id, password, channelNum, channelNum, streamType, host_ip, host_port);
            AsyncTaskRunner.addDevice(r,
                    new ResultCallback<SuccessData, Integer>() {
                        @Override
                        public void onFailure(final Integer v) {
                            dismissProgressDialog();
                            toast(v);
                        }

                        @Override
                        public void onSuccess(SuccessData v) {
                            dismissProgressDialog();
                            toast(v.messageResId);
                            EventBus.getDefault().post(new DeviceListRefreshEvent());
                            // After an IP add the screen simply closes; there is no QR dialog or
                            // guide on this path.
                            finish();
                        }
                    });
        }
    }

    /**
     * Encodes the QrInfo's toString() text as a QR bitmap and shows it with the UID and name.
     * Cancel goes home, and Save hands the dialog view to SaveQrImageThread.
     */
    public void showQrDialog(QrInfo qrInfo) {
        String infoString = qrInfo.toString();
        Bitmap bitmap = AppUtil.createQrBitmap(infoString);
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_show_qr, null);
        TextView uidTextView = view.findViewById(R.id.dialog_title);
        TextView nameTextView = view.findViewById(R.id.dialog_title1);
        ImageView qrImage = view.findViewById(R.id.dialog_qr);
        uidTextView.setText(qrInfo.uid);
        nameTextView.setText(qrInfo.dev_name);
        qrImage.setImageBitmap(bitmap);
        final QrInfo qr = qrInfo;
        // If no bitmap could be made, no dialog appears and the screen stays open.
        if (bitmap != null) {
            new AlertDialog.Builder(this).setView(view).setNegativeButton(
                    R.string.stringtsid321__cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            navigateToHome();
                        }
                    }).setPositiveButton(
                    R.string.savetsid321_,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // The view and dialog are passed on so the thread can draw exactly
                            // what is on screen and then close the dialog.
                            new SaveQrImageThread(Ac321AddDeviceActivity.this, view, qr, dialog).start();
                        }
                    })
                    .show();
        }
    }

    /**
     * Opens the home screen and closes this one; both dialog buttons and the save thread end here.
     */
    public void navigateToHome() {
        startActivity(new Intent(getActivity(), Ac321MainHomeActivity.class));
        finish();
    }

    /**
     * Asks the cloud for the UID's registration record and decides whether the add may go ahead. A
     * failure reply still adds the device without a record, but a record carrying a different
     * device key blocks the add.
     */
    @SuppressLint("HandlerLeak")
    public final void queryUidRegistration(final String deviceUid) {
        SdkClient sdkClient = SdkClient.getInstance();
        // the uid is JSON-escaped so user input cannot alter the request body
        String requestJson = "{ \"uid\":" + JSON.toJSONString(deviceUid) + "}";
        AppLogger.log("queryImgByIds sendCloudJsonStr: " + requestJson);
        // The no-argument Handler is bound to the calling thread's looper; called from the click
        // path, the reply is handled on the main thread.
        sdkClient.loginWithUserInfo("1.0.1", "/iot/uid/reg/query", requestJson, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary responseNewBaseDictionary = (ResponseNewBaseDictionary) msg.obj;
                // A null response, any code other than 200, or empty data all fall through to
                // adding without a record.
                if (responseNewBaseDictionary != null
                        && responseNewBaseDictionary.code == 200
                        && !TextUtils.isEmpty(responseNewBaseDictionary.data.toString())) {
                    String data = responseNewBaseDictionary.data.toString();
                    AppLog.logBlue("/iot/uid/reg/query", data);
                    try {
                        final List<QueryUidInfo> uidInfos = JSON.parseArray(data, QueryUidInfo.class);
                        // Only the first record is checked. An empty dk passes, and a non-empty dk
                        // must equal ServerAddress.DEVICE_KEY or the add stops with an auth-failed
                        // message.
                        if (!uidInfos.isEmpty() && !TextUtils.isEmpty(uidInfos.get(0).dk) && !ServerAddress.DEVICE_KEY.equals(uidInfos.get(0).dk)) {
                            toast(getString(R.string.device_auth_failed));
                            dismissProgressDialog();
                        } else {
                            // An empty record list means the UID has no registration data, so the
                            // add goes ahead without a record.
                            if (uidInfos.isEmpty()) {
                                addDeviceByUid(deviceUid, null);
                            } else {
                                addDeviceByUid(deviceUid, uidInfos.get(0));
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed data ends the flow: the dialog is dismissed and nothing is
                        // added.
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                } else {
                    addDeviceByUid(deviceUid, null);
                }

            }
        });

    }

    /**
     * Draws the view at its current laid-out size in ARGB_4444; a view that has not been laid out
     * has zero width or height, and createBitmap rejects that.
     */
    public static Bitmap drawViewToBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    // room names already used by an existing device are left out
    public final void loadRoomNames() {
        // For example, with rooms {Living, Bedroom, Kitchen} and one existing device named
        // Bedroom, the result is [Living, Kitchen].
        String[] roomArray = getResources().getStringArray(R.array.room);
        List<Ac321PlayNode> allLeaves = AsyncTaskRunner.getDeviceNodes();
        // With no existing devices, or a null list, every configured room is offered.
        if (allLeaves != null && allLeaves.size() > 0) {
            for (String cfgName : roomArray) {
                boolean used = false;
                for (Ac321PlayNode leaf : allLeaves) {
                    if (cfgName.equals(leaf.getName())) {
                        used = true;
                        break;
                    }
                }
                if (!used) {
                    // Results are appended to roomNames, so a second call would add the names
                    // twice.
                    roomNames.add(cfgName);
                }
            }
        } else {
            roomNames.addAll(Arrays.asList(roomArray));
        }
    }
}
