/*
 * Shows preset positions as snapshot tiles with a label, an add icon and a selection mark. Serial
 * 99 is labeled as the guard point and any other serial as the preset text plus its number. The
 * add icon appears only without a snapshot URL, and the mark only when the item is selectable and
 * has a snapshot.
 */
package com.evnorel.ui.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

import model.PrePointBean;

/**
* @Desc: 预置点Adapter
*/
public class PrePointAdapter extends BaseQuickAdapter<PrePointBean, BaseViewHolder> {
    public PrePointAdapter() {
        super(R.layout.item_pre_point);
    }

    @Override
    public void convert(BaseViewHolder helper, PrePointBean item) {
        // For serial 3 the label is the preset string followed by "3"; setGone receives true for
        // an empty URL, which shows iv_add.
        helper.setText(R.id.tv_name, item.getSerNum() == 99? mContext.getString(R.string.guard_point) : mContext.getString(R.string.preset) +item.getSerNum())
                .setGone(R.id.iv_add, TextUtils.isEmpty(item.getSnapUrl()));
        ImageView iv_select = helper.getView(R.id.iv_select);
        if (item.isSelectable() && !TextUtils.isEmpty(item.getSnapUrl())){
            iv_select.setVisibility(View.VISIBLE);
            if (item.isSelected()){
                iv_select.setBackgroundResource(R.drawable.ic_xmp321checkbox_checked);
            }else {
                iv_select.setBackgroundResource(R.drawable.ic_xmp321icon_no_choose);
            }
        }else {
            iv_select.setVisibility(View.GONE);
        }
        // Loading runs even without a snapshot URL; a failed or missing image falls back to the
        // gray error color.
        ImageView iv_snap = helper.getView(R.id.iv_snap);
        Glide.with(mContext)
                .load(item.getSnapUrl())
                .error(R.color.color_tsid321_color_gray1)
                .into(iv_snap);
    }
}
