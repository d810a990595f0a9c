/*
 * Shows a mixed list of media thumbnails and date headers, picking each row's layout from the
 * bean's item type. Media rows load a picture through Glide, from the URI for videos and from the
 * file path otherwise, then set the checkbox and video badge; date rows only show their date text.
 */
package com.evnorel.ui.Adapter;

import android.widget.ImageView;

import com.BrilaRia.Xmp321play.Ac321MultiMediaBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;

import java.util.List;

import utils.AppLogger;

/**
 * @Desc: 多媒体Adapter
 */
public class Ac321MediaAdapter extends BaseMultiItemQuickAdapter<Ac321MultiMediaBean, BaseViewHolder> {

    /**
     * These values must match what the beans return from getItemType, since both the layouts
     * registered in the constructor and the branches in convert key on them.
     */
    public static final int ITEM_TYPE_MEDIA = 1;
    public static final int ITEM_TYPE_DATE = 2;

    public Ac321MediaAdapter(List<Ac321MultiMediaBean> data) {
        super(data);
        // Each type is tied to its layout here; a bean whose type is not registered has no layout
        // in this adapter.
        addItemType(ITEM_TYPE_MEDIA, R.layout.lay_xmp321item_multimedia);
        addItemType(ITEM_TYPE_DATE, R.layout.lay_xmp321item_date_album);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac321MultiMediaBean item) {
        if (item.getItemType() == ITEM_TYPE_MEDIA) {
            ImageView imageView = helper.getView(R.id.tsid321_iv_image);
            if (item.isVideo()) {
                AppLogger.debug("item.getPath(): " + item.getPath());
                Glide.with(mContext).load(item.getUri()).into(imageView);
            }else {
                AppLogger.debug("item.getPath(): " + item.getPath());
                Glide.with(mContext).load(item.getPath()).into(imageView);
            }

            //show checkBox
            helper.setGone(R.id.tsid321_checkBox, item.isShowCheckBox())
                    .setGone(R.id.tsid321_iv_video_logo, item.isVideo())
                    .setChecked(R.id.tsid321_checkBox, item.isSelected())
                    .addOnClickListener(R.id.tsid321_checkBox);
        } else if (item.getItemType() == ITEM_TYPE_DATE){
            helper.setText(R.id.tsid321_tv_date, item.getDate());
        }
    }
}
