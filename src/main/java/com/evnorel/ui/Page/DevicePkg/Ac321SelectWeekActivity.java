/*
 * Presents the entries of the weeks string array as a single-choice list and returns the tapped
 * one to the caller. bindViews creates the adapter and attaches it to the RecyclerView, then
 * registers an item-click handler. It then fills the adapter with one bean per array entry. A tap
 * stores that bean in the result under "SelectWeek", sets RESULT_OK and finishes.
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
import java.util.List;

public class Ac321SelectWeekActivity extends Ac321WithBackActivity {

    public Ac321SingleSelectAdapter adapter;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Ac321SelectWeekActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_week;
    }


    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);
        RecyclerView rv = (RecyclerView) findViewById(R.id.tsid321_recycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ac321SingleSelectAdapter(R.layout.lay_xmp321item_single_select);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The bean is sent as a Parcelable, so the caller reads its text and int value
                // back from the "SelectWeek" extra.
                intent.putExtra("SelectWeek", (Parcelable) ((Ac321SingleSelectAdapter) adapter).getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String[] weeks = getResources().getStringArray(R.array.weeks);
        List<Ac321SingleSelectBean> items = new ArrayList<>();
        Ac321SingleSelectBean item;
        for (int i = 0; i < weeks.length; i++) {
            item = new Ac321SingleSelectBean();
            // The int value is the array index: the first entry of the weeks array gives 0, the
            // second 1, and so on. Which weekday a number means therefore depends on the order of
            // that resource.
            item.setIntValue(i);
            item.setText(weeks[i]);
            items.add(item);
        }
        adapter.replaceData(items);

    }

}
