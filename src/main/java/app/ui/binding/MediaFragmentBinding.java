package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * 视图绑定类，用于访问 lay_xmp321fragment_media.xml 布局中的 UI 控件。
 */
@SuppressWarnings({"JavaDoc"})
public final class MediaFragmentBinding implements ViewBinding {
    /**
     * The root layout view of the binding.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The view with ID: tsid321_ll_filte_area
     * 筛选区域
     */
    @NonNull
    public final LinearLayout filterAreaLayout;

    /**
     * The view with ID: tsid321_recycler
     * 媒体列表循环视图
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view with ID: tsid321_tv_filte_device
     * 设备筛选文本
     */
    @NonNull
    public final BaseAc321TextView filterDeviceText;

    /**
     * The view with ID: tsid321_tv_filte_time
     * 时间筛选文本
     */
    @NonNull
    public final BaseAc321TextView filterTimeText;

    // No checks are made here. Only bind() guarantees each field refers to a view found under the
    // root.
    public MediaFragmentBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout filterAreaLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull BaseAc321TextView filterDeviceText,
            @NonNull BaseAc321TextView filterTimeText
    ) {
        this.rootLayout = rootLayout;
        this.filterAreaLayout = filterAreaLayout;
        this.recyclerView = recyclerView;
        this.filterDeviceText = filterDeviceText;
        this.filterTimeText = filterTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static MediaFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // Each step sets id before its lookup, so breaking out reports the first view missing in
        // this order. The block cannot end except by a break, because its last statement returns.
        missingId:
        {
            id = R.id.tsid321_ll_filte_area;
            LinearLayout filterAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterAreaLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_recycler;
            // If the view with this ID is not a RecyclerView, the assignment throws
            // ClassCastException instead of the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_filte_device;
            BaseAc321TextView filterDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (filterDeviceText == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_filte_time;
            BaseAc321TextView filterTimeText = ViewBindings.findChildViewById(rootView, id);
            if (filterTimeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout. This cast runs only after every child is found.
            return new MediaFragmentBinding((LinearLayout) rootView, filterAreaLayout, recyclerView,
                    filterDeviceText, filterTimeText);
        }
        // The message uses the "package:id/name" form. getResourceName throws
        // Resources.NotFoundException for an ID with no resource.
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
    public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate() returns the layout root, not parent. parent only
        // supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.lay_xmp321fragment_media, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true. The view stays attached if
            // bind() throws afterwards.
            parent.addView(root);
        }
        return bind(root);
    }

}
