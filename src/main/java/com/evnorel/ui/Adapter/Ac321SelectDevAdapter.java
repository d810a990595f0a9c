/*
 * Lists devices by name for picking: a selected row gets the blue name color and a visible check
 * icon, while an unselected row gets black text and an invisible icon.
 */
package com.evnorel.ui.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

import model.SelectDevBean;

/**
 * @Desc: 选择设备Adapter
 */
public class Ac321SelectDevAdapter extends BaseQuickAdapter<SelectDevBean, BaseViewHolder> {

    public Ac321SelectDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectDevBean item) {
        // setVisible uses INVISIBLE rather than GONE, so the check icon keeps its space and the
        // row does not shift when selection changes.
        helper.setText(R.id.tsid321_tv_name, item.getName())
                .setTextColor(R.id.tsid321_tv_name, item.isSelected() ?mContext.getResources().getColor(R.color.color_tsid321_color_circle_blue) :
                        mContext.getResources().getColor(R.color.color_tsid321_color_text_color_black))
                .setVisible(R.id.tsid321_iv_select, item.isSelected());
    }

}
