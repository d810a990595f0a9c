/*
 * Binds cloud file query results to rows showing start and end times, an alarm-type description
 * and a Glide-loaded cover. The cover is hidden when thumb_url is null or empty.
 */
package com.evnorel.ui.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.Ac321QueryFileResult;

public class CloudFileAdapter extends BaseQuickAdapter<Ac321QueryFileResult, BaseViewHolder> {
    public CloudFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321QueryFileResult item) {
        ImageView iv_thumb;
        TextView tv_date_start, tv_date_end, tv_desc;
        tv_date_start = helper.getView(R.id.tv_date_start);
        tv_date_end = helper.getView(R.id.tv_date_end);
        tv_desc = helper.getView(R.id.tsid321_tv_desc);
        iv_thumb = helper.getView(R.id.iv_video);

        //设置时间
        tv_date_start.setText(item.start_time);
        tv_date_end.setText(item.end_time);
        //设置描述
        tv_desc.setText(item.getAlarmType());
        //设置封面
        if (!TextUtils.isEmpty(item.thumb_url)) {
            iv_thumb.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.thumb_url)
                    .into(iv_thumb);
        } else {
            iv_thumb.setVisibility(View.GONE);
        }
    }
}
