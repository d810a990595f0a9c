/*
 * Fills each device row with its id and IP, and registers the row's show-log view for child
 * clicks, which the search screen's OnItemChildClickListener handles.
 */
package com.evnorel.ui.Page.feedback;

import com.BrilaRia.Xmp321play.Ac321LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

import androidx.annotation.NonNull;

public class Um1012LocalDevLogAdapter extends BaseQuickAdapter<Ac321LocalDevBean, BaseViewHolder> {

    /**
     * The row layout resId supplies the id__tv_uid, id__tv_ip and id__show_log views that convert
     * fills.
     */
    public Um1012LocalDevLogAdapter(int resId) {
        super(resId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Ac321LocalDevBean item) {
        helper.setText(R.id.id__tv_uid, item.getsDevId());
        helper.setText(R.id.id__tv_ip, item.getsIpaddr_1());
        helper.addOnClickListener(R.id.id__show_log);
    }



}
