/*
 * Shows a swipeable full-screen list of photos and videos passed in the launch intent, with an
 * index/total label, the containing folder's name, and share, delete and play actions. launch
 * packs the list and start position, isIntentValid reads them back, initData fills the labels, and
 * bindViews attaches MediaPagerAdapter over the same list. currentPosition and currentPath track
 * the selected page; onPageSelected and the delete handler keep them and both labels in step, and
 * the share and delete actions act on currentPath.
 */
package com.evnorel.ui.Page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.BrilaRia.Xmp321play.Ac321MultiMediaBean;
import com.BrilaRia.Xmp321play.Ac321CustomViewPager;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.meye.evnorel.R;
import com.evnorel.ui.Page.Preview.Ac321VideoPlayActivity;

import dialog.ConfirmDialog;

import event.DeleteEvent2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import utils.AppLogger;
import util.FileCheckUtil;

import org.greenrobot.eventbus.EventBus;

public class Ac321MediaDetailsActivity extends Ac321WithBackActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_media_details;
    }

    @BindView(R.id.tsid321_viewPager)
    Ac321CustomViewPager viewPager;
    @BindView(R.id.tsid321_tv_index)
    TextView indexText;

    @BindView(R.id.tsid321_tv_name)
    TextView nameText;

    /**
     * The same list instance is given to MediaPagerAdapter, so a removal here shows in the pager
     * once notifyDataSetChanged runs.
     */
    private ArrayList<Ac321MultiMediaBean> mediaBeans;
    private int currentPosition = -1;
    private String currentPath;
    private MediaPagerAdapter pagerAdapter;
    private ConfirmDialog deleteDialog;

    /**
     * The list is cast to ArrayList, so any other List implementation throws ClassCastException;
     * its beans must be Parcelable to travel in the intent.
     */
    public static void launch(Context context, List<Ac321MultiMediaBean> multiMediaBeans, int position) {
        Intent intent = new Intent(context, Ac321MediaDetailsActivity.class);
        intent.putParcelableArrayListExtra("multiMediaBeans", (ArrayList<? extends Parcelable>) multiMediaBeans);
        intent.putExtra("POS", position);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        mediaBeans = intent.getParcelableArrayListExtra("multiMediaBeans");
        currentPosition = intent.getIntExtra("POS", 0);
        // Only a null list or a negative position fails; POS defaults to 0 when absent.
        return mediaBeans != null && currentPosition >= 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Concatenation runs left to right, so the addition comes first: position 0 in a list of 5
        // gives 0 + 1 = 1 and the label 1/5.
        indexText.setText(currentPosition + 1 + "/" + mediaBeans.size());
        currentPath = mediaBeans.get(currentPosition).getPath();
        nameText.setText(parseFolderName(currentPath));
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        pagerAdapter = new MediaPagerAdapter(mediaBeans);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetAllPhotoViews();
                currentPosition = position;
                indexText.setText(position + 1 + "/" + mediaBeans.size());
                currentPath = mediaBeans.get(currentPosition).getPath();
                nameText.setText(parseFolderName(currentPath));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Name of the folder that directly contains the file
    private String parseFolderName(String path) {
        // Takes the second-to-last segment: a/cam1/x.jpg splits into a, cam1, x.jpg and yields
        // cam1. A path without a slash gives one segment, so index -1 throws and the catch returns
        // an empty string, as it also does for a null path.
        try {
            String[] split = path.split("/");
            String folderName = split[split.length - 2];
            return folderName;
        } catch (Exception unused) {
            return "";
        }
    }

    private class MediaPagerAdapter extends PagerAdapter {
        private List<Ac321MultiMediaBean> mediaList;

        public MediaPagerAdapter(List<Ac321MultiMediaBean> mediaList) {
            this.mediaList = mediaList;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return mediaList != null && mediaList.size() != 0 ? mediaList.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create the live pages,
            // so after a removal each page is rebuilt from its new index.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context c = container.getContext();
            View view = LayoutInflater.from(c).inflate(R.layout.lay_xmp321item_media_details, null);
            PhotoView photoView = view.findViewById(R.id.tsid321_photoView);
            ImageButton btnPlay = view.findViewById(R.id.tsid321_ib_play);
            final Ac321MultiMediaBean bean = mediaList.get(position);
            // The play button appears only for video beans and opens Ac321VideoPlayActivity with
            // the folder name and the file path.
            btnPlay.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Ac321VideoPlayActivity.launch(getActivity(), parseFolderName(bean.getPath()),
                            bean.getPath());
                }
            });
            Glide.with(c).load(bean.getPath()).into(photoView);
            container.addView(view);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The inflated root is both the page key and its view: isViewFromObject compares by
            // identity and destroyItem removes it from the container.
            return view;
        }

    }


    @OnClick({R.id.tsid321_iv_share, R.id.tsid321_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_iv_share:
                final File shareFile = new File(currentPath);
                Uri imageUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = getPackageName() + ".FileProvider";
                    imageUri = androidx.core.content.FileProvider.getUriForFile(getActivity(), authority, shareFile);
                } else {
                    imageUri = Uri.fromFile(shareFile);
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.sharetsid321_)));
                break;
            case R.id.tsid321_iv_delete:
                //delete
                AppLogger.logPath(currentPath);
                // Built on first use and reused; a new listener is set each time before showing.
                if (deleteDialog == null) {
                    deleteDialog = new ConfirmDialog.ConfirmDialogBuilder().setMessage(getString(R.string.tsid321_sure_delete))
                            .setShowCancel(false).setCancelable(true).build();
                }
                deleteDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Acts only when a file exists at currentPath. At index 2 of 5, the bean
                        // is removed, pages are rebuilt, DeleteEvent2 carries 2, and the pager
                        // moves to index 1, whose selection updates the labels.
                        if (FileCheckUtil.exists(currentPath)) {
                            if (currentPosition > 0) {
                                mediaBeans.remove(currentPosition);
                                pagerAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new DeleteEvent2(currentPosition));
                                viewPager.setCurrentItem(currentPosition - 1);
                            } else if (currentPosition == 0) {
                                if (mediaBeans.size() <= 1) {
                                    EventBus.getDefault().post(new DeleteEvent2(currentPosition));
                                    finish();
                                } else {
                                    mediaBeans.remove(currentPosition);
                                    pagerAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new DeleteEvent2(currentPosition));
                                    indexText.setText(currentPosition + 1 + "/" + mediaBeans.size());
                                    currentPath = mediaBeans.get(currentPosition).getPath();
                                    nameText.setText(parseFolderName(currentPath));
                                }
                            }
                            toast(R.string.delete_tsid321_success);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                deleteDialog.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * Walks the pager's current children and resets the matrix of each child that is itself a
     * PhotoView, through a new PhotoViewAttacher; an exception is printed and the loop continues
     * with the next child.
     */
    private void resetAllPhotoViews(){
        int itemCount = viewPager.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = viewPager.getChildAt(i);
            if (child != null ){
                try {
                    if (child instanceof com.github.chrisbanes.photoview.PhotoView){
                        PhotoView photoView = (com.github.chrisbanes.photoview.PhotoView) child;
                        PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
                        attacher.getMatrix().reset();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }
}
