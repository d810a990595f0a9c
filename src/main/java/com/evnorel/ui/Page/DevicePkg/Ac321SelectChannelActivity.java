/*
 * Lists the channel numbers passed in by the caller as single-select rows and returns the one
 * tapped. launch puts an Integer list under "CHANNEL_LIST", and bindViews turns each entry into a
 * bean holding the number and a label. A tap sets RESULT_OK with that bean under "SelectChannel"
 * and finishes.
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
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.ArrayList;

public class Ac321SelectChannelActivity extends Ac321WithBackActivity {


    public ArrayList<Integer> channelList;
    public Ac321SingleSelectAdapter adapter;

    /**
     * The caller receives the choice in onActivityResult under the given requestCode.
     */
    public static void launch(Activity activity, int requestCode, ArrayList<Integer> channelList) {
        Intent starter = new Intent(activity, Ac321SelectChannelActivity.class);
        starter.putIntegerArrayListExtra("CHANNEL_LIST", channelList);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_channel;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        channelList = getIntent().getIntegerArrayListExtra("CHANNEL_LIST");
        RecyclerView recycler = findViewById(R.id.tsid321_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ac321SingleSelectAdapter(R.layout.lay_xmp321item_single_select);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The bean is cast to Parcelable so it can go into the intent.
                // Ac321SingleSelectBean must implement Parcelable, or this cast throws.
                intent.putExtra("SelectChannel", (Parcelable) adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // If the extra is missing, the list stays empty instead of failing.
        if (channelList != null) {
            ArrayList<Ac321SingleSelectBean> list = new ArrayList<>();
            for (Integer v : channelList) {
                Ac321SingleSelectBean bean = new Ac321SingleSelectBean();
                bean.setIntValue(v);
                // The label is one-based while the stored value keeps the raw number. Channel 0
                // keeps int value 0 but shows as the channel string followed by 1.
                bean.setText(getString(R.string.channeltsid321_) + (v + 1));
                list.add(bean);
            }
            adapter.replaceData(list);
        }

    }
}
