/*
 * Wraps the lay_xmp321ac_videoview layout in an object whose final fields hold a
 * BaseAc321RelativeLayout root and nine child views, including a SurfaceView, a SeekBar and two
 * ImageButtons. inflate creates the tree without attaching it, adds it to a parent when asked, and
 * hands the root to bind. bind looks up each child ID in turn beneath the root and passes them to
 * the constructor. If one is absent, bind throws a NullPointerException naming that resource, so
 * an instance never holds a partial set. The object only holds references and adds no playback
 * behaviour.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * 视图绑定类，用于访问 lay_xmp321ac_videoview.xml 布局中的 UI 控件。
 */
@SuppressWarnings({"JavaDoc"})
public final class VideoViewBinding implements ViewBinding {
    /**
     * The root layout view of the binding.
     */
    @NonNull
    public final BaseAc321RelativeLayout rootLayout;

    /**
     * The view with ID: fl_play_view
     * 播放视图帧
     */
    @NonNull
    public final FrameLayout playViewFrame;

    /**
     * The view with ID: ll_bottom
     * 底部区域
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The view with ID: tsid321_back_btn
     * 返回按钮
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * The view with ID: tsid321_iv_play
     * 播放按钮
     */
    @NonNull
    public final ImageButton playButton;

    /**
     * The view with ID: tsid321_seekBar
     * 进度条
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * The view with ID: tsid321_sv_main_surface
     * 主视频播放表面
     */
    @NonNull
    public final SurfaceView mainSurface;

    /**
     * The view with ID: tsid321_title_layout
     * 标题栏区域
     */
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * The view with ID: tsid321_tv_name
     * 名称文本
     */
    @NonNull
    public final BaseAc321TextView nameText;

    /**
     * The view with ID: tsid321_tv_time
     * 时间显示文本
     */
    @NonNull
    public final BaseAc321TextView timeText;

    // Stores the root and nine children in field order without validation; the three
    // BaseAc321TextView or BaseAc321RelativeLayout arguments can be swapped without a compile
    // error.
    public VideoViewBinding(
            @NonNull BaseAc321RelativeLayout rootLayout,
            @NonNull FrameLayout playViewFrame,
            @NonNull LinearLayout bottomLayout,
            @NonNull ImageButton backButton,
            @NonNull ImageButton playButton,
            @NonNull SeekBar seekBar,
            @NonNull SurfaceView mainSurface,
            @NonNull BaseAc321RelativeLayout titleLayout,
            @NonNull BaseAc321TextView nameText,
            @NonNull BaseAc321TextView timeText
    ) {
        // Each assignment pairs one parameter with the field of the same name; bind's call must
        // list its locals in this exact order.
        this.rootLayout = rootLayout;
        this.playViewFrame = playViewFrame;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.mainSurface = mainSurface;
        this.titleLayout = titleLayout;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    // Narrows the ViewBinding return type to BaseAc321RelativeLayout for callers.
    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * 绑定布局视图。
     * 用于将布局资源与ViewBinding对象关联起来。
     *
     * @param rootView 布局的根视图
     * @return 绑定了所有UI控件的ViewBinding实例
     */
    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // A successful run returns from inside the block; a failed lookup breaks out with id set
        // to the ID that was not found.
        missingId:
        {
            // IDs are tried in alphabetical order of resource name, fl_play_view first and
            // tsid321_tv_time last. If both ll_bottom and tsid321_seekBar were absent, only
            // ll_bottom would be reported.
            id = R.id.fl_play_view;
            // The lookup result is cast to FrameLayout on assignment; a view of another class with
            // this ID throws ClassCastException instead of the missing-view error.
            FrameLayout playViewFrame = ViewBindings.findChildViewById(rootView, id);
            if (playViewFrame == null) {
                break missingId;
            }

            // The view under ll_bottom must be a LinearLayout.
            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Back and play are both ImageButton; each is matched only by its own ID.
            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_iv_play;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // The view under tsid321_seekBar must be a SeekBar.
            id = R.id.tsid321_seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The view under tsid321_sv_main_surface must be a SurfaceView; the cast fails for a
            // TextureView or any other class.
            id = R.id.tsid321_sv_main_surface;
            SurfaceView mainSurface = ViewBindings.findChildViewById(rootView, id);
            if (mainSurface == null) {
                break missingId;
            }

            // The title bar must be the same custom relative layout class as the root.
            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The name and time labels are the last two lookups, both BaseAc321TextView.
            id = R.id.tsid321_tv_name;
            BaseAc321TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_time;
            BaseAc321TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeeded; the root must itself be a
            // BaseAc321RelativeLayout or the cast throws.
            return new VideoViewBinding((BaseAc321RelativeLayout) rootView, playViewFrame, bottomLayout, backButton,
                    playButton, seekBar, mainSurface, titleLayout, nameText, timeText);
        }
        // Converts the failed ID into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 将布局文件转换为视图绑定实例。
     *
     * @param inflater 用于解析布局XML的LayoutInflater
     * @return 绑定了所有UI控件的ViewBinding实例
     */
    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * 将布局文件转换为视图绑定实例。
     *
     * @param inflater 用于解析布局XML的LayoutInflater
     * @param parent 用于测量布局的父视图 (如果 attachToParent 为 false)
     * @param attachToParent 是否将解析后的视图作为子视图添加到父视图中
     * @return 绑定了所有UI控件的ViewBinding实例
     */
    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout root; with true the inflater would
        // return the parent, which bind would then cast.
        View root = inflater.inflate(R.layout.lay_xmp321ac_videoview, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the layout root in both cases, attached or not.
        return bind(root);
    }

}
