/*
 * Shows who a device has been shared with and lets the user revoke a share. launch passes the node
 * in a Bundle, and isIntentValid reads it. onResume fetches the share list for the node's device
 * id on every return to the screen, so a share added in AccountShareActivity appears when the user
 * comes back. Tapping a row's child view opens a confirmation. Confirming calls removeShare, which
 * removes the share through AsyncTaskRunner and then drops the matching row locally without
 * refetching.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevShareInfo;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meye.evnorel.R;
import com.evnorel.ui.Adapter.ShareAdapter;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.AccountShareActivity;

import androidx.annotation.NonNull;
import app.account.AsyncTaskRunner;
import app.account.Callbacks;

import java.util.ArrayList;
import java.util.List;

public class ShareDevActivity extends Ac321WithBackActivity {
    public RecyclerView recyclerView;

    /**
     * Read from the intent in isIntentValid; loadShares uses its device id, and openAccountShare
     * passes it on.
     */
    public Ac321PlayNode node;

    public ShareAdapter shareAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_share_dev;
    }

    public static void launch(Context context, Ac321PlayNode node) {
        Intent intent = new Intent(context, ShareDevActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in bindViews refreshes the list each time the screen
        // becomes visible again.
        loadShares();
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        node = (Ac321PlayNode) intent.getSerializableExtra("node");
        return super.isIntentValid(intent);
    }


    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareAdapter = new ShareAdapter(R.layout.item_share);
        shareAdapter.bindToRecyclerView(recyclerView);
        // Only child views that the adapter registers for clicks trigger this; position indexes
        // the adapter's current data.
        shareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DevShareInfo shareInfo = shareAdapter.getData().get(position);
            showDeleteConfirm(shareInfo);
        });
    }

    private void loadShares() {
        showProgressDialog();
        // Success replaces the whole list with the fetched shares; failure keeps the old rows and
        // shows a toast for the returned code.
        AsyncTaskRunner.fetchShares(node.getDevId(), new Callbacks.ResultCallback<List<DevShareInfo>, Integer>() {
            @Override
            public void onFailure(Integer i) {
                dismissProgressDialog();
                toast(i);
            }

            @Override
            public void onSuccess(List<DevShareInfo> devShareInfoList) {
                dismissProgressDialog();
                shareAdapter.replaceData(devShareInfoList);
            }
        });
    }

    public final void removeShare(DevShareInfo shareInfo) {
        showProgressDialog();
        ArrayList<String> ids = new ArrayList<>();
        // Each removal sends a single node id, paired with the recipient's user id.
        ids.add(shareInfo.node_id);
        AsyncTaskRunner.removeShares(ids, shareInfo.to_userid, new Callbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer i) {
                dismissProgressDialog();
                toast(i);
            }

            @Override
            public void onSuccess(Integer i) {
                dismissProgressDialog();
                toast(i);

                // Finds the first row whose to_userid matches. Example: with rows for users X, Y,
                // X and the removed share for X, position becomes 0 and only that row goes. With
                // no match, position stays -1 and nothing is removed.
                int position = -1;
                for (int i1 = 0; i1 < shareAdapter.getData().size(); i1++) {
                    DevShareInfo info = shareAdapter.getData().get(i1);
                    if (shareInfo.to_userid.equals(info.to_userid)) {
                        position = i1;
                        break;
                    }
                }
                if (position >= 0) {
                    shareAdapter.remove(position);
                }
            }
        });
    }

    public void openAccountShare() {
        // The same node goes to AccountShareActivity, and any new share shows up through onResume
        // when the user returns.
        AccountShareActivity.launch(this, node);
    }

    public final void showDeleteConfirm(final DevShareInfo info) {
        // The dialog is cancelable, and only the positive button triggers removal; the negative
        // callback adds nothing to the default dismissal.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .content(R.string.delete_visitor_prompt)
                .cancelable(true)
                .positiveText(R.string.confirmtsid321_)
                .negativeText(R.string.tsid321_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        removeShare(info);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).build();
        materialDialog.show();
    }
}
