/*
 * Shows the NTP servers passed in by the caller and returns the one tapped. launch puts the list
 * as a Parcelable ArrayList under "NTP_LIST". bindViews turns each non-null server into a bean
 * holding the port as its int value, the address as its string value, and "address:port" as its
 * text. A tap sends that bean back under "SelectNTPServer" with RESULT_OK.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.evnorel.ui.Adapter.Ac321SingleSelectAdapter;
import com.evnorel.ui.BdBean.Ac321SingleSelectBean;
import com.evnorel.ui.JsonData.Ac321DevTimeRep;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.ArrayList;
import java.util.List;

public class Ac321SelectNTPServerActivity extends Ac321WithBackActivity {

    public Ac321SingleSelectAdapter adapter;
    public ArrayList<Ac321DevTimeRep.ValueBean.SrvListBean> ntpServerList;

    public static void launch(Activity activity, int requestCode, List<Ac321DevTimeRep.ValueBean.SrvListBean> list) {
        Intent starter = new Intent(activity, Ac321SelectNTPServerActivity.class);
        // The passed List must be an ArrayList of Parcelable items, because any other List type
        // throws ClassCastException at this cast.
        starter.putParcelableArrayListExtra("NTP_LIST", (ArrayList<? extends Parcelable>) list);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_ntpserver;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        ntpServerList = getIntent().getParcelableArrayListExtra("NTP_LIST");
        RecyclerView recycler = findViewById(R.id.tsid321_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ac321SingleSelectAdapter(R.layout.lay_xmp321item_single_select);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("SelectNTPServer", (Parcelable) adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // A missing extra leaves the list empty.
        if (ntpServerList != null) {
            ArrayList<Ac321SingleSelectBean> list = new ArrayList<>();
            for (Ac321DevTimeRep.ValueBean.SrvListBean v : ntpServerList) {
                // Null entries are skipped, so row positions can differ from the indexes in the
                // passed list.
                if (v == null)
                    continue;
                Ac321SingleSelectBean bean = new Ac321SingleSelectBean();
                bean.setIntValue(v.getSrv_port());
                bean.setStringValue(v.getSrv_addr());
                // A server on port 123 shows as its address followed by ":123", and tapping it
                // returns both parts in the bean.
                bean.setText(v.getSrv_addr() + ":" + v.getSrv_port());
                list.add(bean);
            }
            adapter.replaceData(list);
        }

    }
}
