/*
 * Shows the time-zone names from a string-array resource as a single-choice list and returns the
 * tapped entry to the caller. bindViews sets up the RecyclerView and adapter and registers the
 * click handler. It then builds one bean per array entry and hands the whole list to the adapter.
 * A tap puts that bean into the result intent under "SelectTimeZone" and closes the page.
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

public class Ac321SelectTimeZoneActivity extends Ac321WithBackActivity {

    public Ac321SingleSelectAdapter adapter;


    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Ac321SelectTimeZoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_time_zone;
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
                // The cast to Parcelable succeeds only if the bean type is Parcelable; otherwise
                // the tap throws ClassCastException.
                intent.putExtra("SelectTimeZone", (Parcelable) ((Ac321SingleSelectAdapter)adapter).getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String[] timeZones = getResources().getStringArray(R.array.xmp321local_time_zone_name);
        List<Ac321SingleSelectBean> items = new ArrayList<>();
        Ac321SingleSelectBean item;
        for (int i = 0; i < timeZones.length; i++) {
            item = new Ac321SingleSelectBean();
            // The first nine characters become the bean's string value, while the full name is
            // kept as display text. Every array entry must therefore be at least nine characters
            // long, or substring throws StringIndexOutOfBoundsException.
            item.setStringValue(timeZones[i].substring(0, 9));
            item.setText(timeZones[i]);
            items.add(item);
        }
        // replaceData swaps in the whole list, so an empty resource array shows an empty list.
        adapter.replaceData(items);

    }

}
