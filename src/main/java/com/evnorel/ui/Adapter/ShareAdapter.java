/*
 * Lists shares received by the user: each row shows to_userid and share_time, and delete-icon taps
 * go to the child-click listener along with the row position.
 */
package com.evnorel.ui.Adapter;

import com.Player.web.response.DevShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

/**
 * @Desc: 分来给我的adapter
 */
public class ShareAdapter extends BaseQuickAdapter<DevShareInfo, BaseViewHolder> {
    public ShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevShareInfo item) {
        helper.setText(R.id.tv_to_user, item.to_userid)
                .setText(R.id.tv_share_time, item.share_time)
                .addOnClickListener(R.id.iv_delete_share);
    }

}
