/*
 * Binds menu entries to rows with an icon and a title; the icon's selected state mirrors the
 * bean's flag, and taps on the row container are reported as child clicks.
 */
package com.evnorel.ui.Adapter;

import android.widget.ImageView;

import com.BrilaRia.Xmp321play.Ac321MenuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

/**
 * @Desc: 菜单Adapter
 */
public class Ac321MenuAdapter extends BaseQuickAdapter<Ac321MenuBean, BaseViewHolder> {
    public Ac321MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321MenuBean item) {
        helper.addOnClickListener(R.id.tsid321_ll_wnd1);

        ImageView btn = helper.getView(R.id.btn);
        btn.setImageResource(item.icon);
        btn.setSelected(item.isSelected());

        helper.setText(R.id.tsid321_tv_name, item.title);
    }
}
