/*
 * Lists shared devices: each row shows share_to and the device node name, and delete-icon taps go
 * to the adapter's child-click listener, which receives the row position.
 */
package com.evnorel.ui.Adapter;

import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

/**
 * @Desc: 我的分享适配器
 */
public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean, BaseViewHolder> {
    public MyShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean item) {
        helper.setText(R.id.tv_to_user, item.share_to)
                .setText(R.id.tv_dev_name, item.node_name)
                .addOnClickListener(R.id.iv_delete_share);
    }
}
