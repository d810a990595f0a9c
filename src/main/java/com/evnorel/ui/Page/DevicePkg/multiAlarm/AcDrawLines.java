/*
 * Lets the user draw up to MaxNumber trip-wire lines over a channel's cover image, pick the line
 * being edited, set its direction and send the result to the device. bindViews loads the image,
 * takes the trip wire from AcMultiAlarmSettings.currentAlarm and schedules showTripWireLines,
 * which turns stored line data into LineItem objects in view pixels. The number and direction
 * dialogs change the selection through drawLines. On save the lines are converted back into device
 * coordinates and replace the stored line array. The whole alarm is then sent on a worker thread,
 * and the screen closes only on result 1; hasChannelTag also serves AcDrawArea's image lookup.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.DrawLinesView;
import com.evnorel.ui.CustomWidget.LineItem;
import com.evnorel.ui.JsonData.Ac321ChannelInfoRep;
import com.evnorel.ui.JsonData.MultiChannelAlarm;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import device.DeviceClient;
import utils.AppStorage;
import utils.NetworkInfoUtil;
import task.TaskRunner;

public class AcDrawLines extends Ac321WithBackActivity {

    public DrawLinesView       drawLines;
    public Button              numButton;
    public ImageView           backgroundView;
    public Ac321MyApplication  app;
    public Ac321PlayNode       playNode;
    public String              connParams;
    /**
     * Zero-based index of the line being edited; the button label shows it one-based, so index 0
     * reads as (1).
     */
    public int                             selectedIndex    = 0;//当前选择的报警线
    /**
     * Side length of the device's coordinate space on each axis, used to scale line endpoints to
     * and from view pixels.
     */
    public final float                             coordScale = 8192;
    public       MultiChannelAlarm.TripWireEnable  tripWire;

    public static void showError(AcDrawLines lines, int messageId) {
        lines.toast(messageId);
    }

    public static void dismissLoading(AcDrawLines lines) {
        lines.dismissProgressDialog();
    }

    /**
     * True when tag occurs in name with no digit right after it, so "_1" matches "cover_1.jpg" but
     * not "cover_12.jpg". Each occurrence is tried: in "a_12_1.jpg" the first "_1" is followed by
     * '2' and rejected. The search then resumes one character later, and the second "_1" is
     * followed by '.', giving true.
     */
    static boolean hasChannelTag(String name, String tag) {
        int at = name.indexOf(tag);
        while (at >= 0) {
            int end = at + tag.length();
            if (end == name.length() || !Character.isDigit(name.charAt(end))) return true;
            at = name.indexOf(tag, at + 1);
        }
        return false;
    }

    public static void start(Context context, Ac321PlayNode node) {
        Intent       intent = new Intent(context, AcDrawLines.class);
        Bundle       bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the line list for drawLines from the stored frame. The label is updated first, so it
     * shows even when there is no picture frame.
     */
    @SuppressLint("SetTextI18n")
    public void showTripWireLines() {
        if (tripWire == null) return;
        final MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
        //显示
        numButton.setText(getString(R.string.wire_num) + "(" + (selectedIndex + 1) + ")");
        if (picFrame == null) return;
        // Missing line data is created in place with room for four lines and, if needed, a
        // four-slot array of nulls; both stay on the shared alarm object.
        if (picFrame.Line == null) {
            picFrame.Line = new MultiChannelAlarm.TripWireLine();
            picFrame.Line.MaxNumber = 4;
        }
        MultiChannelAlarm.TripWireLineData lineItems[]          = picFrame.Line.Coord;
        if (lineItems == null) {
            picFrame.Line.Coord = lineItems = new MultiChannelAlarm.TripWireLineData[4];
        }
        // Makes one LineItem per MaxNumber slot whatever the array length: with MaxNumber 4 and a
        // stored array of 2, items 2 and 3 get no points. A null slot inside the array leaves its
        // item's points as LineItem sets them, and a slot that reports isNull gets none.
        final List<LineItem>                 lines = new ArrayList<>(picFrame.Line.MaxNumber);
        for (int i = 0; i < picFrame.Line.MaxNumber; i++) {
            LineItem lineItem = new LineItem();
            lineItem.index = i;
            if (i < lineItems.length) {
                MultiChannelAlarm.TripWireLineData lineData = lineItems[i];
                if (lineData != null) {
                    if (lineData.isNull()) {
                        lineItem.startPoint = null;
                        lineItem.endPoint = null;
                    } else {
                        lineItem.direction = lineData.Direction;
                        // Endpoints scale like area vertices: in a 1080x720 view, StartX 2048 and
                        // StartY 4096 become (270, 360).
                        lineItem.startPoint = new PointF(lineData.StartX * drawLines.getWidth() / coordScale, lineData.StartY * drawLines.getHeight() / coordScale);
                        lineItem.endPoint = new PointF(lineData.EndX * drawLines.getWidth() / coordScale, lineData.EndY * drawLines.getHeight() / coordScale);
                    }
                }
            } else {
                lineItem.startPoint = null;
                lineItem.endPoint = null;
            }
            lines.add(lineItem);
        }
        drawLines.setLines(lines);
    }

    /**
     * Opens only when the frame Type is positive and selectedIndex falls inside the stored line
     * array. The preselected entry is the view's current direction minus one, and a pick is passed
     * to drawLines one-based; the stored data changes only on save.
     */
    public void showDirectionDialog() {
        if (AcMultiAlarmSettings.currentAlarm == null) return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null) return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null) return;
        final MultiChannelAlarm.TripWirePicFrame       picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0) return;
        //没有数据
        if (picFrame.Line == null) return;
        if (picFrame.Line.Coord == null) return;
        if (selectedIndex >= picFrame.Line.Coord.length) return;
        String[]                               triggerModeArray1 = getResources().getStringArray(R.array.trip_wire_type1);
        if (triggerModeArray1 == null) return;
        new AlertDialog.Builder(this)
                .setTitle(R.string.wire_direction)
                .setSingleChoiceItems(triggerModeArray1, drawLines.getSelectedDirection() - 1, this::onDirectionSelected)
                .setNegativeButton(R.string.tsid321_cancel, null)

                .show();
    }

    /**
     * Entry i becomes direction i + 1, matching the one-based preselection in showDirectionDialog.
     */
    public final void onDirectionSelected(DialogInterface dialog, int i) {
        drawLines.setSelectedDirection(i + 1);
        dialog.cancel();
    }

    @SuppressLint("SetTextI18n")
    public void showNumDialog() {
        if (AcMultiAlarmSettings.currentAlarm == null) return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null) return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null) return;
        final MultiChannelAlarm.TripWirePicFrame picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0) return;
        //没有数据
        if (picFrame.Line == null) return;
        if (picFrame.Line.MaxNumber <= 0) return;
        String[] numStringArray = new String[picFrame.Line.MaxNumber];
        for (int i = 0; i < picFrame.Line.MaxNumber; i++) {
            numStringArray[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.wire_num)
                .setSingleChoiceItems(numStringArray, selectedIndex, this::onNumSelected)
                .setNegativeButton(R.string.tsid321_cancel, null)
                .show();
    }

    /**
     * Keeps selectedIndex, the view's selected line and the button label in step.
     */
    public final void onNumSelected(DialogInterface dialog, int i) {
        selectedIndex = i;
        drawLines.setSelectedNum(selectedIndex);
        //显示
        numButton.setText(getString(R.string.wire_num) + "(" + (selectedIndex + 1) + ")");
        dialog.cancel();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_draw_lines;
    }

    /**
     * restore1 calls drawLines.reset, and restore clears all lines and returns the selection to
     * the first line; neither touches the stored data until save.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tsid321_btn_wire_num) {
            showNumDialog();
        } else if (v.getId() == R.id.tsid321_btn_direction) {
            showDirectionDialog();
        } else if (v.getId() == R.id.tsid321_btn_restore1) {
            drawLines.reset();
        } else if (v.getId() == R.id.tsid321_btn_restore) {
            selectedIndex = 0;
            numButton.setText(getString(R.string.wire_num) + "(" + (selectedIndex + 1) + ")");
            drawLines.clearLines();
        } else if (v.getId() == R.id.tsid321_btn_save) {
            if (TextUtils.isEmpty(connParams)) return;
            if (AcMultiAlarmSettings.currentAlarm == null) return;
            if (tripWire == null) return;
            List<LineItem>               lines   = drawLines.getLines();
            MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
            if (picFrame == null || picFrame.Line == null) return;
            // The stored array is replaced by one entry per view line, so its length follows the
            // view rather than MaxNumber; MaxNumber itself is left as it was.
            MultiChannelAlarm.TripWireLineData     lineItems[] = new MultiChannelAlarm.TripWireLineData[lines.size()];
            for (int i = 0; i < lines.size(); i++) {
                LineItem lineItem = lines.get(i);
                MultiChannelAlarm.TripWireLineData lineData = new MultiChannelAlarm.TripWireLineData();
                lineData.Index = lines.get(i).index;
                // Only non-empty lines get coordinates and a direction; an empty line is sent with
                // just its Index. Pixels return to device units with truncation: x 270 in a
                // 1080-wide view gives 270 * 8192 / 1080 = 2048.
                if (!lineItem.isNull()) {
                    lineData.StartX = (int) (lines.get(i).startPoint.x * coordScale / drawLines.getWidth());
                    lineData.StartY = (int) (lines.get(i).startPoint.y * coordScale / drawLines.getHeight());
                    lineData.EndX = (int) (lines.get(i).endPoint.x * coordScale / drawLines.getWidth());
                    lineData.EndY = (int) (lines.get(i).endPoint.y * coordScale / drawLines.getHeight());
                    lineData.Direction = lines.get(i).direction;
                }
                lineItems[i] = lineData;
            }
            picFrame.Line.Coord = lineItems;
            // The blocking device call runs on a new thread. Progress is dismissed on every
            // outcome before the result is examined.
            showProgressDialog();
            new Thread() {
                @Override
                public void run() {
                    DeviceClient deviceClient = app.getDeviceClient();

                    // Request_Type 1 is set on the shared alarm before serialization, so it is
                    // sent with the edited lines and the rest of the alarm.
                    AcMultiAlarmSettings.currentAlarm.setRequest_Type(1);
                    String inputJson = new Gson().toJson(AcMultiAlarmSettings.currentAlarm);
                    DevResponse response = deviceClient.callCustomFunc(connParams, TaskRunner.CMD_JSON, inputJson.getBytes());
                    runOnUiThread(this::hideProgress);
                    // A null response or ret -1 shows the connection error. Otherwise the screen
                    // closes only when the reply parses to result 1, and stays open with no
                    // message for any other result.
                    if (response == null || response.ret == -1) {
                        runOnUiThread(this::showConnectError);
                    } else {
                        Ac321ChannelInfoRep ac321ChannelInfoRep = JSON.parseObject(response.responseJson, Ac321ChannelInfoRep.class);
                        if (ac321ChannelInfoRep != null && ac321ChannelInfoRep.getResult() == 1) {
                            runOnUiThread(this::finishActivity);
                        }
                    }

                    super.run();
                }

                public final void showConnectError() {
                    AcDrawLines.showError(AcDrawLines.this, R.string.tsid321_connect_fail);
                }

                public final void hideProgress() {
                    AcDrawLines.dismissLoading(AcDrawLines.this);
                }

                public final void finishActivity() {
                    finish();
                }
            }.start();
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // app is kept because the save thread reads the device client from it.
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();
            // The background comes from the folder named after the node's parent ID under the
            // cover directory. With no folder, or no file matching the channel tag, no image is
            // set.
            String   rootDir = AppStorage.getCoverDir() + playNode.node.dwParentNodeId + "/";
            File     dir     = new File(rootDir);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    String path = null;
                    String name;
                    for (int i = 0; i < files.length; i++) {
                        name = files[i].getName();
                        // Takes the first file in the parent node's image folder whose name
                        // contains "_" plus the channel number with no further digit after it.
                        // listFiles gives no defined order.
                        if (hasChannelTag(name, "_" + playNode.getDev_ch_no())) {
                            path = files[i].toString();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(path)) {
                        backgroundView.setImageBitmap(NetworkInfoUtil.decodeBitmap(path));
                    }

                }
            }
        }
        if (AcMultiAlarmSettings.currentAlarm != null) {
            tripWire = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire();
            // Lines are scaled by the view's size, which is zero before layout, so
            // showTripWireLines runs from a delayed post. Without currentAlarm, tripWire stays
            // null and save does nothing.
            drawLines.postDelayed(this::showTripWireLines, 100L);
        }
    }

}
