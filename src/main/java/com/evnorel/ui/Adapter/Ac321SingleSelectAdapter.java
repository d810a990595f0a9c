/*
 * Binds each single-choice option's text to its row; no child clicks are registered, so any
 * selection must come from the list's item-click listener.
 */
package com.evnorel.ui.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.BdBean.Ac321SingleSelectBean;

/**
 * @Desc: 单选适配器
 */
public class Ac321SingleSelectAdapter extends BaseQuickAdapter<Ac321SingleSelectBean, BaseViewHolder> {
    public Ac321SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321SingleSelectBean item) {
        helper.setText(R.id.tsid321_textView, item.getText());
    }
}
