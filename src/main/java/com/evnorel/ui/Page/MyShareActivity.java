/*
 * Screen that lists shared devices and lets the user remove a share after confirming. initData
 * calls loadShareList, which fetches the list in the background, filters it, and puts it into the
 * adapter. Tapping an item child opens showDeleteConfirm. Confirming calls deleteShareNode, which
 * asks the backend to remove that node for its share_to target. On success it removes the node and
 * its direct children from the adapter's current list. The adapter is created in bindViews, so
 * bindViews must run before any fetch result arrives.
 */
package com.evnorel.ui.Page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;

import com.Player.web.response.ShareDeviceBean;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.evnorel.ui.Adapter.MyShareAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends Ac321WithBackActivity {

    /**
     * Assigned by MyShareActivity_ViewBinding; it must be set before bindViews uses it, or
     * setLayoutManager fails.
     */
    public RecyclerView recyclerView;
    /**
     * Holds the displayed list; the delete flow reads and edits its data in place.
     */
    public MyShareAdapter adapter;

    /**
     * Starts this screen from any context; it takes no extras.
     */
    public static void launch(Context context) {
        Intent to = new Intent(context, MyShareActivity.class);
        context.startActivity(to);
    }



    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_share;
    }


    @Override public void initData() {
        super.initData();
        // Each time initData runs, a fresh fetch replaces whatever the adapter already shows.
        loadShareList();
    }


    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyShareAdapter(R.layout.item_my_share);
        // bindToRecyclerView also sets this adapter on recyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter hides the field, so the field is reached through
                // MyShareActivity.this. The position indexes that field's data list.
                showDeleteConfirm(MyShareActivity.this.adapter.getData().get(position));
            }
        });
    }


    /**
     * The progress dialog is dismissed on both success and failure. On failure the adapter keeps
     * its old data.
     */
    public final void loadShareList() {
        showProgressDialog();
        AsyncTaskRunner.loadDevices(3, new Callbacks.ResultCallback<List<ShareDeviceBean>, Integer>() {
            @Override
            public void onFailure(Integer error) {
                dismissProgressDialog();
                toast(error);
            }

            @Override
            public void onSuccess(List<ShareDeviceBean> result) {
                dismissProgressDialog();
                // keep only nodes of type 1
                List<ShareDeviceBean> deviceList = new ArrayList<>();
                // Example: results with node types 1, 2 and 1 leave two items. An empty result
                // clears the list.
                for (int i = 0; i < result.size(); i++) {
                    ShareDeviceBean item = result.get(i);
                    if (item.node_type == 1){
                        deviceList.add(item);
                    }
                }
                // replaceData swaps in the whole filtered list rather than appending to it.
                adapter.replaceData(deviceList);
            }
        });
    }

    /**
     * Only the positive button acts. Cancelling or the negative button leaves the share untouched.
     */
    public final void showDeleteConfirm(ShareDeviceBean device) {
        new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .cancelable(true)
                .positiveText(R.string.confirmtsid321_)
                .negativeText(R.string.tsid321_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // device is the row captured when the dialog was built, not a fresh
                        // lookup.
                        deleteShareNode(device);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Removes one share on the server and then updates the local list without fetching it again.
     */
    public final void deleteShareNode(ShareDeviceBean device) {
        showProgressDialog();
        // removeShares takes a list of node ids, so the single id is wrapped in one.
        ArrayList<String> nodeList = new ArrayList<>();
        nodeList.add(device.node_id);
        AsyncTaskRunner.removeShares(nodeList, device.share_to, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer error) {
                dismissProgressDialog();
                toast(error);
            }

            @Override
            public void onSuccess(Integer result) {
                dismissProgressDialog();
                toast(result);

                // drop the deleted node and its child nodes
                List<ShareDeviceBean> srcList = adapter.getData();
                List<ShareDeviceBean> toRemoveBeanList = new ArrayList<>();
                for (int i = 0; i < srcList.size(); i++) {
                    ShareDeviceBean bean = srcList.get(i);
                    // A node matches by its own id or by being a direct child. Example: deleting A
                    // from [A, B(parent A), C(parent B), D] leaves [C, D]. C goes unremoved
                    // because only one level is checked.
                    if (device.node_id.equals(bean.node_id)){
                        toRemoveBeanList.add(bean);
                    } else if (device.node_id.equals(bean.parent_node_id)){
                        toRemoveBeanList.add(bean);
                    }
                }

                // When nothing matched, the list is left as it is and replaceData is not called.
                if (toRemoveBeanList.size() > 0){
                    srcList.removeAll(toRemoveBeanList);
                    adapter.replaceData(srcList);
                }
            }
        });
    }


}
