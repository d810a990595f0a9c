/*
 * Renders a multi-choice list where each row's text and checkbox come from its bean. The checkbox
 * shows the bean's selected flag at every bind, so a tap only lasts if the child-click handler
 * changes that flag.
 */
package com.evnorel.ui.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.BdBean.Ac321MultipleSelectBean;

/**
 * @Desc: 多选适配器
 */
public class Ac321MultipleSelectAdapter extends BaseQuickAdapter<Ac321MultipleSelectBean, BaseViewHolder> {
    public Ac321MultipleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321MultipleSelectBean item) {
        helper.setText(R.id.tsid321_textView, item.getText())
                .addOnClickListener(R.id.tsid321_checkBox)
                .setChecked(R.id.tsid321_checkBox, item.isSelected());
    }
}
