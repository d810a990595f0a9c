/*
 * Lets the user draw a trip-wire alarm region as a polygon over a channel's cover image and send
 * it to the device. bindViews loads the image, takes the trip-wire settings from
 * AcMultiAlarmSettings.currentAlarm and schedules showTripWire, which turns the stored vertex list
 * into view pixels for drawArea. The buttons reach onClick, which opens the direction dialog,
 * undoes, resets or saves. Save scales the drawn vertices back into device coordinates and writes
 * them into the shared alarm object. It then sends the whole alarm on a worker thread and closes
 * the screen only when the device answers with result 1.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.DrawAreaView;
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

public class AcDrawArea extends Ac321WithBackActivity {

    public DrawAreaView       drawArea;
    public ImageView          backgroundView;
    public Ac321MyApplication app;
    public Ac321PlayNode      playNode;
    public String             connParams;
    /**
     * Side length of the device's coordinate space on each axis; device values are mapped linearly
     * to and from the view's pixel width and height by this factor.
     */
    public final float                             coordScale = 8192;
    public       MultiChannelAlarm.TripWireEnable  tripWire;

    /**
     * Called from the save thread through runOnUiThread, so the toast and the dialog dismissal
     * happen on the UI thread.
     */
    public static void showError(AcDrawArea area, int messageId) {
        area.toast(messageId);
    }

    public static void dismissLoading(AcDrawArea area) {
        area.dismissProgressDialog();
    }

    /**
     * Puts the node in the "node" extra; bindViews reads it back for the connection parameters,
     * parent ID and channel number.
     */
    public static void start(Context context, Ac321PlayNode node) {
        Intent       intent = new Intent(context, AcDrawArea.class);
        Bundle       bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Draws the stored area, if any. With no picture frame nothing changes, and with three or
     * fewer stored points the view is reset to empty.
     */
    public void showTripWire() {
        if (tripWire == null) return;
        final MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
        if (picFrame == null) return;
        // A missing area is created in place with Direction 1, so the direction dialog and save
        // have an object to fill; the drawing starts blank.
        if (picFrame.Area == null) {
            picFrame.Area = new MultiChannelAlarm.TripWireArea();
            picFrame.Area.Direction = 1;
            drawArea.reset();
            return;
        }
        if (picFrame.Area.Coord == null || picFrame.Area.Coord.length <= 3) {
            //没有初始化数据
            drawArea.reset();
            return;
        }
        //有初始化数据
        int[][]          coord   = picFrame.Area.Coord;
        // Converts each device pair to pixels: in a 1080x720 view, (4096, 2048) becomes (540,
        // 180). A pair that doesn't hold exactly two values ends the method before setVertex, so
        // the view is left as it was.
        final List<PointF> vertex = new ArrayList(picFrame.Area.Count);
        for (int i = 0; i < coord.length; i++) {
            if (coord[i].length != 2) return;
            vertex.add(new PointF(coord[i][0] * drawArea.getWidth() / coordScale, coord[i][1] * drawArea.getHeight() / coordScale));
        }
        drawArea.setVertex(vertex);
    }

    /**
     * Opens only when the frame has a positive Type and an area with a positive Direction; these
     * are read from currentAlarm, not from the tripWire field.
     */
    public void showDirectionDialog() {
        if (AcMultiAlarmSettings.currentAlarm == null) return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire() == null) return;
        if (AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame() == null) return;
        final MultiChannelAlarm.TripWirePicFrame picFrame = AcMultiAlarmSettings.currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0) return;
        //没有数据
        if (picFrame.Area == null) return;
        if (picFrame.Area.Direction <= 0) return;
        String[] triggerModeArray2 = getResources().getStringArray(R.array.trip_wire_type2);
        if (triggerModeArray2 == null) return;
        // Direction is stored one-based while the list is zero-based: picking the second entry
        // stores 2, and Direction 2 preselects that same entry. The change is made on the shared
        // area and reaches the device only on save.
        new AlertDialog.Builder(this)
                .setTitle(R.string.wire_direction)
                .setSingleChoiceItems(triggerModeArray2, picFrame.Area.Direction - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int direction) {
                        picFrame.Area.Direction = direction + 1;
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.tsid321_cancel, null)
                .show();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_draw_area;
    }

    /**
     * Dispatches the four buttons wired by the view binding; undo and reset act on drawArea only,
     * not on the stored area.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tsid321_btn_direction) {
            showDirectionDialog();
        } else if (v.getId() == R.id.tsid321_btn_restore1) {
            drawArea.undo();
        } else if (v.getId() == R.id.tsid321_btn_restore) {
            drawArea.reset();
        } else if (v.getId() == R.id.tsid321_btn_save) {
            // tripWire was taken from AcMultiAlarmSettings.currentAlarm, so the edited area
            // is part of that shared object. The whole object is what gets sent.
            if (TextUtils.isEmpty(connParams)) return;
            if (AcMultiAlarmSettings.currentAlarm == null) return;
            if (tripWire == null) return;
            List<PointF> pointList = drawArea.getVertices();
            MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();
            if (picFrame == null || picFrame.Area == null) return;
            // Pixels go back to device units with truncation: x 540 in a 1080-wide view gives 540
            // * 8192 / 1080 = 4096. Coord and Count are overwritten together, so both match the
            // number of drawn vertices.
            int[][]                         coord    = new int[pointList.size()][2];
            for (int i = 0; i < pointList.size(); i++) {
                coord[i] = new int[]{(int) (pointList.get(i).x * coordScale / drawArea.getWidth()), (int) (pointList.get(i).y * coordScale / drawArea.getHeight())};
            }
            picFrame.Area.Coord = coord;
            picFrame.Area.Count = pointList.size();
            // The device call blocks, so it runs on a new thread. The progress dialog shown here
            // is dismissed on every outcome before the result is checked.
            showProgressDialog();
            new Thread() {
                @Override
                public void run() {
                    DeviceClient deviceClient = app.getDeviceClient();

                    // Request_Type 1 is set on the shared alarm before it is serialized, so the
                    // request carries it along with the edited area.
                    AcMultiAlarmSettings.currentAlarm.setRequest_Type(1);
                    String inputJson = new Gson().toJson(AcMultiAlarmSettings.currentAlarm);
                    DevResponse response = deviceClient.callCustomFunc(connParams, TaskRunner.CMD_JSON, inputJson.getBytes());
                    runOnUiThread(this::hideProgress);
                    // A null response or ret -1 shows the connection error. Any other response
                    // closes the screen only if it parses to result 1; otherwise the screen stays
                    // open with no message.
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
                    AcDrawArea.showError(AcDrawArea.this, R.string.tsid321_connect_fail);
                }

                public final void hideProgress() {
                    AcDrawArea.dismissLoading(AcDrawArea.this);
                }

                public final void finishActivity() {
                    finish();
                }
            }.start();
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // app is kept because the save thread gets the device client from it.
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        if (playNode != null) {
            connParams = playNode.getConnParams();
            // The cover image is looked up in a folder named after the node's parent ID under the
            // cover directory. If the folder or a matching file is missing, the background is left
            // as the layout set it.
            String   rootDir = AppStorage.getCoverDir() + playNode.node.dwParentNodeId + "/";
            File     dir     = new File(rootDir);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    String path = null;
                    for (int i = 0; i < files.length; i++) {
                        String name = files[i].getName();
                        // Takes the first file in the parent node's image folder whose name
                        // contains "_" plus the channel number with no further digit after it.
                        // listFiles gives no defined order.
                        if (AcDrawLines.hasChannelTag(name, "_" + playNode.getDev_ch_no())) {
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
            // showTripWire scales by the view's width and height, which are zero before layout, so
            // it runs from a delayed post rather than directly. Without currentAlarm, tripWire
            // stays null and save does nothing.
            drawArea.postDelayed(this::showTripWire, 100L);
        }
    }
}
