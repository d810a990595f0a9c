/*
 * Offers the entries of the weeks array as a multi-select list and returns every checked entry at
 * once. Each tap on an item's child view toggles that bean's selected flag in place. The confirm
 * button gathers the flagged beans and returns them as a parcelable list under "SelectWeeks". If
 * nothing is flagged it shows a toast instead, and the page stays open.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meye.evnorel.R;
import com.evnorel.ui.Adapter.Ac321MultipleSelectAdapter;
import com.evnorel.ui.BdBean.Ac321MultipleSelectBean;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.ArrayList;
import java.util.List;

public class Ac321SelectWeeksActivity extends Ac321WithBackActivity {

    public Ac321MultipleSelectAdapter adapter;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Ac321SelectWeeksActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_weeks;
    }


    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);
        // adapter is assigned further down. This listener dereferences it only when the button is
        // clicked, after bindViews has returned.
        findViewById(R.id.tsid321_menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beans are collected in adapter order, so the result follows the order of the
                // weeks array, not the order of the taps.
                List<Ac321MultipleSelectBean> bdCords = new ArrayList<>();
                for (Ac321MultipleSelectBean bean : adapter.getData()) {
                    if (bean.isSelected()) {
                        bdCords.add(bean);
                    }
                }
                // With no selection a toast is shown, and no result is set, so the page stays
                // open.
                if (bdCords.size()==0) {
                    ToastUtil.show(Ac321SelectWeeksActivity.this, R.string.ntsid321_o_date_selected);
                } else {
                    Intent intent = new Intent();
                    // The cast holds because bdCords is created as an ArrayList. Each bean must
                    // also be Parcelable for the extra to be written.
                    intent.putParcelableArrayListExtra("SelectWeeks", (ArrayList<? extends Parcelable>) bdCords);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        RecyclerView rv = (RecyclerView) findViewById(R.id.tsid321_recycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ac321MultipleSelectAdapter(R.layout.lay_xmp321item_multiple_select);
        adapter.bindToRecyclerView(rv);
        // Flips the flag on the bean itself; this handler does not notify the adapter. The flag is
        // what the confirm button later reads.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((Ac321MultipleSelectBean) adapter.getData().get(position))
                        .setSelected(!((Ac321MultipleSelectBean) adapter.getData().get(position)).isSelected());
            }
        });
        String[] weeks = getResources().getStringArray(R.array.weeks);
        List<Ac321MultipleSelectBean> items = new ArrayList<>();
        Ac321MultipleSelectBean item;
        for (int i = 0; i < weeks.length; i++) {
            item = new Ac321MultipleSelectBean();
            // The stored value is the array index, so the first weeks entry is returned as 0 and
            // the seventh as 6.
            item.setIntValue(i);
            item.setText(weeks[i]);
            items.add(item);
        }
        adapter.replaceData(items);

    }

}
