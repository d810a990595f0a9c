/*
 * Adapts a flat list of play nodes, DVR or NVR parent rows followed by their camera child rows,
 * into list rows with a selection box, an icon or thumbnail and action buttons. getView inflates
 * or reuses a row, bindItem fills its name, selection background and image, and new click
 * listeners bound to that row's node are attached on each bind. Selection lives on the nodes
 * themselves in selectState (0, 1 or 2) and is read across the application-wide list from
 * getAllNodes. SelectClickListener keeps parent and child states consistent and rewrites the count
 * label. setCountView must be called before rows are bound or clicked, because both
 * refreshSelection and SelectClickListener write to countView.
 */
package app.devicelist;

import app.common.DeviceCheckTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.Source.TDevNodeInfor;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;
import com.evnorel.ui.Page.DevicePkg.list.ShareDevActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321ModifyDeviceActivity;
import com.evnorel.ui.Page.Main.Ac321FgDevListManager;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;

import app.image.ImageTimeSignature;
import app.client.SdkClient;
import utils.AppStorage;
import app.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceChannelAdapter extends BaseAdapter {

    /**
     * Rows in display order; getView indexes it by position and getCount returns its size.
     */
    public List<Ac321PlayNode> nodes;

    public Activity activity;

    public LayoutInflater inflater;

    /**
     * Decoded once here and passed to Glide as the error image whenever a node's thumbFile cannot
     * be loaded.
     */
    public Bitmap offlineThumb;

    public boolean selectable;

    public Ac321MyApplication app;

    /**
     * Label showing how many cameras are selected; it stays null until setCountView is called.
     */
    public TextView countView;

    public Ac321FgDevListManager devListManager;

    /**
     * Reassigned on every getView call, so it only ever refers to the most recently bound row.
     */
    public ViewHolder holder = new ViewHolder();

    /**
     * Chosen per row by bindItem from the node's online state and dev_type; they are loaded once
     * in the constructor so that binding a row does not look up resources.
     */
    public Drawable defaultOfflineIcon , defaultOnlineIcon
            , offlineIcon, onlineIcon
            , onlineNvrIcon, offlineNvrIcon;

    public DeviceSelectionCallback callback;

    public List<Bitmap[]> thumbs;

    public static TDevNodeInfor currentDevNode;

    @SuppressLint("HandlerLeak")
    public DeviceChannelAdapter(Activity activity, boolean selectable,
                                Ac321FgDevListManager fragmentDeviceListManager) {
        super();
        this.activity = activity;
        this.selectable = selectable;
        this.devListManager = fragmentDeviceListManager;
        inflater = LayoutInflater.from(activity);
        nodes = new ArrayList<>();
        offlineThumb = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.ic_xmp321no_conencted);

        defaultOfflineIcon = DrawableUtil.getDrawable(activity, R.drawable.ic_xmp321list_equipment_dis);
        defaultOnlineIcon = DrawableUtil.getDrawable(activity, R.drawable.ic_xmp321list_equipment);
        offlineIcon = DrawableUtil.getDrawable(activity, R.drawable.ic_xmp321list_equipment_dis1);
        onlineIcon = DrawableUtil.getDrawable(activity, R.drawable.ic_xmp321list_equipment1);
        offlineNvrIcon = DrawableUtil.getDrawable(activity, R.drawable.ic_xmp321list_equipment_dis2);
        onlineNvrIcon = DrawableUtil.getDrawable(activity, R.drawable.ic_xmp321list_equipment2);
        // The cast requires the application object to be an Ac321MyApplication; the selection and
        // play code relies on its getAllNodes and getPlayList.
        app = (Ac321MyApplication) activity.getApplicationContext();
    }

    /**
     * Updates the selected-camera count text and tells whether any selected camera belongs to the given DVR.
     */
    public boolean refreshSelection(Ac321PlayNode node) {
        // Both counters scan the application's full node list, not just this adapter's rows. For
        // example, if three cameras are selected and two of them sit under DVR X, the label reads
        // monitor(3) and the call returns true for X.
        int num = 0;
        int childNum = 0;
        boolean b = false;
        List<Ac321PlayNode> select = ((Ac321MyApplication) activity
                .getApplicationContext()).getAllNodes();
        for (int i = 0; i < select.size(); i++) {
            Ac321PlayNode n = select.get(i);
            // Unselected nodes and non-camera nodes skip the parent check through the continue
            // below, so childNum counts only selected cameras.
            if (n.isCamera() && n.selectState == 1) {
                num++;
            } else {
                continue;
            }
            // For a node that is not a DVR this test is always false, so the method returns false
            // for camera rows.
            if (node.isDvr() && node.getNode().dwNodeId.equals(n.getNode().dwParentNodeId)) {
                childNum++;
            }
        }
        if (num != 0) {
            countView.setText(activity.getText(R.string.help_tsid321_monitor) + "(" + num
                    + ")");
        } else {
            countView.setText(activity.getResources().getString(R.string.add_tsid321_device));
        }
        if (childNum > 0) {
            b = true;
        }

        return b;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers that need a node must read it from
        // getNodes().
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The node is fetched before the view is reused, so each bind works on the current
        // position even when a recycled row is handed back.
        final Ac321PlayNode node = nodes.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent; the holder is stored as the view's tag so
            // later reuse can skip the findViewById calls.
            convertView = inflater.inflate(
                    R.layout.lay_xmp321item_channel_list, null);

            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tsid321_show_name);
            holder.selectButton = (Button) convertView
                    .findViewById(R.id.tsid321_item_select);
            holder.editIcon = (ImageView) convertView
                    .findViewById(R.id.tsid321_item_edit);
            holder.setButton = (ImageButton) convertView
                    .findViewById(R.id.tsid321_item_set);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.tsid321_item_img);
            holder.playButton = (ImageButton) convertView
                    .findViewById(R.id.tsid321_item_play);
            holder.shareButton = (ImageView) convertView
                    .findViewById(R.id.tsid321_share);
            holder.previewLayout = (LinearLayout) convertView
                    .findViewById(R.id.tsid321_item_preview);
            holder.thumbView2 = (ImageView) convertView
                    .findViewById(R.id.tsid321_item_img1);
            holder.nameText2 = (TextView) convertView
                    .findViewById(R.id.tsid321_show_name1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(node, holder.nameText, holder.thumbView, holder.selectButton,
                holder.editIcon, position);
        // Listeners are rebuilt on every bind, which keeps a recycled row acting on its new node
        // rather than the one it showed before.
        holder.playButton.setOnClickListener(new PlayClickListener(node));
        //分享
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDevActivity.launch(getActivityOf(DeviceChannelAdapter.this), node);
            }
        });
        holder.selectButton.setOnClickListener(new SelectClickListener(node));

        // The box is visible for camera rows, for rows with isExanble set, or for DVR rows that
        // have at least one selected child camera. A DVR row with no selected children and
        // isExanble unset hides it.
        holder.selectButton.setVisibility(refreshSelection(node)
                || node.isExanble || node.isCamera() ? View.VISIBLE : View.GONE);
        holder.editIcon.setOnClickListener(new EditClickListener(node));
        holder.setButton.setOnClickListener(new SetClickListener(node));
        // Non-DVR rows never show the preview strip. Cameras whose parent is a DVR lose their four
        // action buttons, while other non-DVR rows keep them, and both cases get the same left
        // indent.
        if (!node.isDvr()) {
            holder.previewLayout.setVisibility(View.GONE);
            if (node.parentIsDvr) {
                holder.editIcon.setVisibility(View.GONE);
                holder.setButton.setVisibility(View.GONE);
                holder.playButton.setVisibility(View.GONE);
                holder.shareButton.setVisibility(View.GONE);
                convertView.setPadding(
                        (int) activity.getResources().getDimension(
                                R.dimen.tsid321_dimen_size_60), 0, 0, 0);
            } else {
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.setButton.setVisibility(View.VISIBLE);
                holder.playButton.setVisibility(View.VISIBLE);
                holder.shareButton.setVisibility(View.VISIBLE);
                convertView.setPadding(
                        (int) activity.getResources().getDimension(
                                R.dimen.tsid321_dimen_size_60), 0, 0, 0);

            }
        } else {
            // The DVR preview strip is shown only while isExanble is false, and its thumbnail is
            // loaded into thumbView2 below.
            if (node.isExanble) {
                holder.previewLayout.setVisibility(View.GONE);
            } else {
                holder.previewLayout.setVisibility(View.VISIBLE);
            }
            convertView.setPadding(0, 0, 0, 0);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.setButton.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.VISIBLE);
            // Sharing is hidden while the SDK client reports local mode.
            holder.shareButton.setVisibility(SdkClient.getInstance().isLocalMode() ? View.GONE : View.VISIBLE);
            ((RequestBuilder<Drawable>) Glide.with(activity).load(node.thumbFile).signature(new ImageTimeSignature(node.getImgTime())))
                    .error(offlineThumb).into(holder.thumbView2);
        }

        return convertView;
    }

    /**
     * Caches the row's child views; it is stored as the row view's tag and read back when a
     * convertView is reused.
     */
    public class ViewHolder {

        public TextView nameText,nameText2;
        public Button selectButton;
        public ImageButton playButton, setButton;
        public ImageView editIcon, thumbView,thumbView2, shareButton;
        public LinearLayout previewLayout;
    }

    public class PlayClickListener implements View.OnClickListener {

        /**
         * Starts at 0 so the first click always passes. Because a fresh listener is created on
         * each bind, the time is reset whenever the row is rebound.
         */
        public long lastClickTime = 0;

        public static final long CLICK_INTERVAL = 1000;

        public Ac321PlayNode node;

        public PlayClickListener(Ac321PlayNode node) {
            super();
            this.node = node;
        }

        public final void entryPlay() {
            ArrayList<Ac321PlayNode> list = ((Ac321MyApplication) getActivityOf(DeviceChannelAdapter.this)
                    .getApplicationContext()).getPlayList(node);
            if (!list.isEmpty()) {
                Ac321PlayActivity.start(getActivityOf(DeviceChannelAdapter.this), list);
            }
        }

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // Clicks within one second of the last accepted click are dropped. For example, a
            // first click at 5000 ms is accepted and a second at 5800 ms gives 800, which is not
            // above 1000, so it is ignored. Because lastClickTime moves only on accepted clicks,
            // ignored clicks do not extend the window.
            if ((currentTime - lastClickTime) <= CLICK_INTERVAL) {
                return;
            }

            // Playback does not start directly: DeviceCheckTask runs first and calls onVerified(),
            // which runs entryPlay, as its callback.
            DeviceCheckTask.VerifyCallback verifyTask = new DeviceCheckTask.VerifyCallback() {
                @Override
                public void onVerified() {
                    entryPlay();
                }
            };

            TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);
            // Both branches build and run the same DeviceCheckTask whatever iConnMode holds.
            if (node.node.iConnMode == 0) {
                DeviceCheckTask task = new DeviceCheckTask(getActivityOf(DeviceChannelAdapter.this), node, verifyTask);
                task.execute();
            } else {
                DeviceCheckTask task = new DeviceCheckTask(getActivityOf(DeviceChannelAdapter.this), node, verifyTask);
                task.execute();
            }

            lastClickTime = currentTime;
        }
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    public TextView getCountView() {
        return countView;
    }

    public class SelectClickListener implements View.OnClickListener {

        public Ac321PlayNode node;

        /**
         * Each press goes through onClick, which updates selectState on this node and its
         * relatives, recounts the selected cameras and refreshes the list.
         */
        public SelectClickListener(Ac321PlayNode node) {
            super();
            this.node = node;
        }

        @Override
        public void onClick(View v) {
            int j = 0;
            List<Ac321PlayNode> select = ((Ac321MyApplication) getActivityOf(DeviceChannelAdapter.this)
                    .getApplicationContext()).getAllNodes();
            // The parent is looked up in this adapter's rows by the node's parent id. The camera
            // branch below dereferences it, so a camera's parent row must be present in nodes.
            Ac321PlayNode parentNode = AppStorage.findNode(getNodesOf(DeviceChannelAdapter.this), node.getNode().dwParentNodeId);
            if (node.isCamera()) {
                // Selecting a camera: the parent becomes 1 (partial) if any sibling is still 0,
                // otherwise 2 (all). For example, with two of three cameras already selected,
                // selecting the third leaves no sibling at 0, so the parent becomes 2. The scan
                // also includes this node, which is already 1 by then.
                if (node.selectState == 0) { // 选中子节点
                    node.selectState = 1;
                    boolean allSelected = true;
                    for (int i = 0; i < select.size(); i++) {
                        Ac321PlayNode n = select.get(i);
                        if (n.getParentId().equals(parentNode.getNode().dwNodeId)) {
                            if (n.selectState == 0) {
                                parentNode.selectState = 1;
                                allSelected = false;
                                break;
                            }
                        }
                    }
                    if (allSelected) {
                        parentNode.selectState = 2;
                    }

                } else { // 取消选中子节点
                    // Deselecting a camera: the parent stays 1 if any sibling is still selected,
                    // otherwise it drops to 0.
                    node.selectState = 0;

                    for (int i = 0; i < select.size(); i++) {
                        Ac321PlayNode n = select.get(i);
                        if (n.getParentId().equals(parentNode.getNode().dwNodeId)) {
                            if (n.selectState == 1)
                                j = 1;
                        }
                    }
                    if (j == 1) {
                        parentNode.selectState = 1;
                    } else
                        parentNode.selectState = 0;
                }

            } else {//点了nvr，即当前node为nvr
                // A DVR in state 2 toggles to 0 and clears every child. States 0 and 1 both go to
                // 2 and select every child, so a partial DVR is completed rather than cleared.
                if (node.selectState == 2) {//已选择，则取消
                    node.selectState = 0;
                    for (int i = 0; i < select.size(); i++) {
                        Ac321PlayNode n = select.get(i);
                        if (n.getParentId().equals(node.getNode().dwNodeId)) {
                            n.selectState = 0;
                        }
                    }
                } else { //未选择，则添加
                    node.selectState = 2;
                    for (int i = 0; i < select.size(); i++) {
                        Ac321PlayNode n = select.get(i);
                        if (n.getParentId().equals(node.getNode().dwNodeId)) {
                            n.selectState = 1;
                        }
                    }
                }
            }

            // Same count as refreshSelection, repeated here so the label updates immediately,
            // before the rows are rebound.
            int num = 0;
            for (int i = 0; i < select.size(); i++) {
                Ac321PlayNode n = select.get(i);
                if (n.isCamera() && n.selectState == 1) {
                    num++;
                }
            }
            if (num != 0) {
                getCountViewOf(DeviceChannelAdapter.this).setText(getActivityOf(DeviceChannelAdapter.this).getText(R.string.help_tsid321_monitor) + "("
                        + num + ")");
            } else {
                getCountViewOf(DeviceChannelAdapter.this).setText(getActivityOf(DeviceChannelAdapter.this).getResources().getString(R.string.add_tsid321_device));
            }

            // Rebinding all rows redraws the selection boxes of the parent and siblings whose
            // states changed above.
            notifyDataSetChanged();
        }

    }

    public class EditClickListener implements View.OnClickListener {

        public Ac321PlayNode node;

        public EditClickListener(Ac321PlayNode node) {
            super();
            this.node = node;
        }

        @Override
        public void onClick(View v) {
            new StringBuilder().append("chnum").append(node.getDev_ch_num());
            // Opens the device edit screen for this row's node.
            Ac321ModifyDeviceActivity.startModifyDevice(getActivityOf(DeviceChannelAdapter.this), node);

        }
    }

    public class SetClickListener implements View.OnClickListener {

        public Ac321PlayNode node;

        public SetClickListener(Ac321PlayNode node) {
            this.node = node;
        }

        @Override
        public void onClick(View v) {
            // Opens the DVR settings screen for this row's node.
            Ac321DvrSetActivity.start(getActivityOf(DeviceChannelAdapter.this), node);
        }
    }

    public List<Ac321PlayNode> getNodes() {
        // Returns the live list, not a copy, so changes to it show up on the next rebind.
        return nodes;
    }

    public void setNodes(List<Ac321PlayNode> nodes) {
        // Only the reference is replaced; the caller has to call notifyDataSetChanged for the list
        // to redraw.
        this.nodes = nodes;
    }

    public void bindItem(Ac321PlayNode node, TextView nameText, ImageView thumbView, Button selectButton, ImageView editIcon, int i) {
        // String concatenation turns a null name into the text null instead of throwing.
        nameText.setText("" + node.getName());
        // DVR boxes have three looks: state 1 uses the partial radio image, 0 an empty checkbox
        // and 2 a checked one. Any other value leaves the recycled row's previous background in
        // place.
        if (node.isDvr()) {
            if (node.selectState == 1) {
                selectButton
                        .setBackgroundResource(R.drawable.ic_xmp321list_rabiobox_btn_sel);
            } else if (node.selectState == 0) {
                selectButton
                        .setBackgroundResource(R.drawable.ic_xmp321list_checkbox_btn);
            } else if (node.selectState == 2) {
                selectButton
                        .setBackgroundResource(R.drawable.ic_xmp321list_checkbox_btn_sel);
            }
            // Device icons are fitted without distortion, whereas camera thumbnails below are
            // stretched with FIT_XY to fill the view.
            thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (node.isOnline()) {
                // dev_type 1, 11 and 7 share the numbered icon, 4 uses the NVR icon, 2 uses
                // dedicated resources, and anything else falls back to the default icon. The
                // offline branch mirrors this mapping.
                if (node.dev_type == 1) {
                    thumbView.setImageDrawable(onlineIcon);
                } else if (node.dev_type == 11) {
                    thumbView.setImageDrawable(onlineIcon);
                } else if (node.dev_type == 4) {
                    thumbView.setImageDrawable(onlineNvrIcon);
                } else if (node.dev_type == 2) {
                    thumbView.setImageResource(R.drawable.ic_dev_4g_on);
                } else if (node.dev_type == 7) {
                    thumbView.setImageDrawable(onlineIcon);
                } else {
                    thumbView.setImageDrawable(defaultOnlineIcon);
                }
            } else {
                if (node.dev_type == 1) {
                    thumbView.setImageDrawable(offlineIcon);
                } else if (node.dev_type == 11) {
                    thumbView.setImageDrawable(offlineIcon);
                } else if (node.dev_type == 4) {
                    thumbView.setImageDrawable(offlineNvrIcon);
                } else if (node.dev_type == 2) {
                    thumbView.setImageResource(R.drawable.ic_dev_4g_off);
                } else if (node.dev_type == 7) {
                    thumbView.setImageDrawable(offlineIcon);
                } else {
                    thumbView.setImageDrawable(defaultOfflineIcon);
                }
            }
        } else {
            // Cameras have only two states: any value other than 1 draws the empty checkbox.
            if (node.selectState == 1) {
                selectButton
                        .setBackgroundResource(R.drawable.ic_xmp321list_checkbox_btn_sel);
            } else {
                selectButton
                        .setBackgroundResource(R.drawable.ic_xmp321list_checkbox_btn);
            }

            thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
            ((RequestBuilder<Drawable>) Glide.with(activity).load(node.thumbFile).signature(new ImageTimeSignature(node.getImgTime()))).error(offlineThumb).into(thumbView);
        }
    }

    /**
     * Static accessors that the inner listener classes use to reach the adapter's activity, rows
     * and count label.
     */
    public static Activity getActivityOf(DeviceChannelAdapter adapter) {
        return adapter.activity;
    }

    public static List getNodesOf(DeviceChannelAdapter adapter) {
        return adapter.nodes;
    }

    public static TextView getCountViewOf(DeviceChannelAdapter adapter) {
        return adapter.countView;
    }

}
