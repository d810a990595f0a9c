/*
 * Binds alarm records to list rows: each row shows the alarm time, the name followed by the alarm
 * type, a selection icon and, when an image URL is present, a Glide-loaded thumbnail. The adapter
 * keeps no state of its own, so every row's look comes from the bean handed to convert each time
 * the library binds or rebinds that row.
 */
package com.evnorel.ui.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.BdBean.Ac321AlarmBean;

import utils.AppLogger;

public class Ac321AlarmAdapter extends BaseQuickAdapter<Ac321AlarmBean, BaseViewHolder> {

    public Ac321AlarmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321AlarmBean item) {
        ImageView iv_thumb;
        TextView tv_date, tv_desc;
        ImageView iv_selection;
        tv_date = helper.getView(R.id.tsid321_tv_date);
        tv_desc = helper.getView(R.id.tsid321_tv_desc);
        iv_thumb = helper.getView(R.id.tsid321_iv_video);
        iv_selection =  helper.getView(R.id.tsid321_iv_select);

        // Both branches set the icon and the date color because rows are recycled; setting only
        // the selected case would leave a previous row's highlighted look on an unselected item.
        if (item.isSelect()) {
            iv_selection.setImageResource(R.drawable.ic_xmp321shape_defence_message_select);
            tv_date.setTextColor(mContext.getResources().getColor(R.color.color_tsid321_smart_defence_selected));
        } else {
            iv_selection.setImageResource(R.drawable.ic_xmp321shape_defence_message_read);
            tv_date.setTextColor(mContext.getResources().getColor(R.color.color_tsid321_color_text));
        }
        //时间
        tv_date.setText(item.getAlarmInfo().alarm_time);
        //描述
        tv_desc.setText(item.getName() + "  " + item.getAlarmType());
        AppLogger.debug(item.getAlarmInfo().alarm_time + " alarm_small_img: " + item.getImgUrl());
        //图片
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            iv_thumb.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.ic_xmp321alarm_item_placeholder)
                            .error(R.drawable.ic_xmp321alarm_item_placeholder))
                    .into(iv_thumb);
        } else {
            iv_thumb.setVisibility(View.GONE);
            iv_thumb.setImageResource(R.drawable.ic_xmp321alarm_item_placeholder);
        }
    }


}
