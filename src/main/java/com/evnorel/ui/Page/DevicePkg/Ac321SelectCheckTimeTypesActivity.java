/*
 * Offers the check-time types from the check_time_types string array as a single-select list.
 * Tapping a row returns its bean under "SelectCheckTimeType" with RESULT_OK and closes the screen.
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

public class Ac321SelectCheckTimeTypesActivity extends Ac321WithBackActivity {

    public Ac321SingleSelectAdapter adapter;

    /**
     * Takes no extras, because the whole list comes from resources.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, Ac321SelectCheckTimeTypesActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_check_time_types;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        RecyclerView recycler = findViewById(R.id.tsid321_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ac321SingleSelectAdapter(R.layout.lay_xmp321item_single_select);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast to Parcelable lets the bean travel in the result intent, and it fails
                // if the bean type does not implement Parcelable.
                intent.putExtra("SelectCheckTimeType", (Parcelable) adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String[] items = getResources().getStringArray(R.array.check_time_types);
        ArrayList<Ac321SingleSelectBean> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            Ac321SingleSelectBean bean = new Ac321SingleSelectBean();
            // The value is the one-based array position, so the third entry gets 3. Callers
            // receive that number, so reordering the array changes what each choice means.
            bean.setIntValue(i + 1);
            bean.setText(items[i]);
            list.add(bean);
        }
        adapter.replaceData(list);

    }
}
