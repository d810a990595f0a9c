/*
 * Fills each LAN device row with the device ID, first IP address and model, and shows either an
 * add button or an "already added" label. Add-button taps reach the host only through an
 * item-child click listener set on this adapter.
 */
package com.evnorel.ui.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.BrilaRia.Xmp321play.Ac321LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

/**
 * @Desc: 局域网设备列表Adapter
 */
public class Ac321LocalDevAdapter extends BaseQuickAdapter<Ac321LocalDevBean, BaseViewHolder> {
    public Ac321LocalDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321LocalDevBean item) {

        helper.setText(R.id.tsid321_tv_uid, item.getsDevId());
        helper.setText(R.id.tsid321_tv_ip, item.getsIpaddr_1());
        helper.setText(R.id.tsid321_tv_dev_name, item.getsDevModel());

        helper.addOnClickListener(R.id.tsid321_ib_add);

        TextView tv_already_add = (TextView) helper.getView(R.id.tsid321_tv_already_add);
        ImageButton ib_add = (ImageButton) helper.getView(R.id.tsid321_ib_add);
        // Exactly one of the two views is visible per row, and both are set in each branch so a
        // recycled row reflects the current item rather than the last one bound.
        if (item.isAdd()){
            tv_already_add.setVisibility(View.VISIBLE);
            ib_add.setVisibility(View.GONE);
        } else {
            tv_already_add.setVisibility(View.GONE);
            ib_add.setVisibility(View.VISIBLE);
        }
    }
}
