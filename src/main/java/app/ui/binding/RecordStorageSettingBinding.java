/*
 * Turns the activity_record_storage_setting layout into an object whose final fields hold the
 * LinearLayout root and eighteen child views: buttons, check boxes, a switch, layouts and text
 * views. Callers go through inflate, which creates the tree detached and optionally adds it to a
 * parent, then through bind, which looks up every child ID beneath the root in a fixed order and
 * passes the results to the constructor. If one lookup fails, bind throws a NullPointerException
 * naming the missing resource, so a binding object always holds a complete set of views. The
 * object only holds references; it keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * 视图绑定类，用于访问 activity_record_storage_setting.xml 布局中的 UI 控件。
 */
@SuppressWarnings({"JavaDoc"})
public final class RecordStorageSettingBinding implements ViewBinding {
    /**
     * The root layout view of the binding.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The view with ID: btn_format
     * 格式化按钮
     */
    @NonNull
    public final Button formatButton;

    /**
     * The view with ID: ck_record_all_day
     * 全天录制复选框
     */
    @NonNull
    public final AppCompatCheckBox recordAllDayCheck;

    /**
     * The view with ID: ck_record_event
     * 事件录制复选框
     */
    @NonNull
    public final AppCompatCheckBox recordEventCheck;

    /**
     * The view with ID: rl_record_storage_remain
     */
    @NonNull
    public final BaseAc321RelativeLayout storageRemainLayout;

    /**
     * The view with ID: rl_record_storage_remain1
     */
    @NonNull
    public final BaseAc321RelativeLayout storageRemainAltLayout;

    /**
     * The view with ID: switch_record
     * 录像开关
     */
    @NonNull
    public final SwitchCompat recordSwitch;

    /**
     * The view with ID: tsid321_back_btn
     * 返回按钮
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * The view with ID: tsid321_ll_record_mod
     * 录制模式区域
     */
    @NonNull
    public final LinearLayout recordModLayout;

    /**
     * The view with ID: tsid321_ll_record_storage_manage
     */
    @NonNull
    public final BaseAc321RelativeLayout storageManageLayout;

    /**
     * The view with ID: tsid321_ll_record_storage_manage_stream
     */
    @NonNull
    public final LinearLayout storageManageStreamLayout;

    /**
     * The view with ID: tsid321_ll_record_storage_volume
     * 存储容量信息区域
     */
    @NonNull
    public final LinearLayout storageVolumeLayout;

    /**
     * The view with ID: tsid321_title
     * 页面标题文本
     */
    @NonNull
    public final BaseAc321TextView titleText;

    /**
     * The view with ID: tsid321_title_layout
     * 标题栏区域
     */
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * The view with ID: tsid321_tv_stream
     */
    @NonNull
    public final BaseAc321TextView streamText;

    /**
     * The view with ID: tv_format_tip
     * 格式化提示文本
     */
    @NonNull
    public final BaseAc321TextView formatTipText;

    /**
     * The view with ID: tv_storage_volume_remain
     * 剩余容量显示
     */
    @NonNull
    public final BaseAc321TextView storageVolumeRemainText;

    /**
     * The view with ID: tv_storage_volume_remain1
     */
    @NonNull
    public final BaseAc321TextView storageVolumeRemainAltText;

    /**
     * The view with ID: tv_storage_volume_total
     * 总容量显示
     */
    @NonNull
    public final BaseAc321TextView storageVolumeTotalText;

    // Takes the root plus eighteen children in the same order as the fields and as bind's call;
    // nothing here checks for null, since @NonNull only steers lint and tooling.
    public RecordStorageSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button formatButton,
            @NonNull AppCompatCheckBox recordAllDayCheck,
            @NonNull AppCompatCheckBox recordEventCheck,
            @NonNull BaseAc321RelativeLayout storageRemainLayout,
            @NonNull BaseAc321RelativeLayout storageRemainAltLayout,
            @NonNull SwitchCompat recordSwitch,
            @NonNull ImageButton backButton,
            @NonNull LinearLayout recordModLayout,
            @NonNull BaseAc321RelativeLayout storageManageLayout,
            @NonNull LinearLayout storageManageStreamLayout,
            @NonNull LinearLayout storageVolumeLayout,
            @NonNull BaseAc321TextView titleText,
            @NonNull BaseAc321RelativeLayout titleLayout,
            @NonNull BaseAc321TextView streamText,
            @NonNull BaseAc321TextView formatTipText,
            @NonNull BaseAc321TextView storageVolumeRemainText,
            @NonNull BaseAc321TextView storageVolumeRemainAltText,
            @NonNull BaseAc321TextView storageVolumeTotalText
    ) {
        // Many parameters share a type, for example the two check boxes or the six
        // BaseAc321TextView parameters, so swapping two arguments still compiles but binds the
        // wrong widget; keep the argument order in bind in step with this list.
        this.rootView = rootView;
        this.formatButton = formatButton;
        this.recordAllDayCheck = recordAllDayCheck;
        this.recordEventCheck = recordEventCheck;
        // The two BaseAc321RelativeLayout parameters for rl_record_storage_remain and its "1"
        // variant are easy to swap; each must match the ID bind looked up for it.
        this.storageRemainLayout = storageRemainLayout;
        this.storageRemainAltLayout = storageRemainAltLayout;
        this.recordSwitch = recordSwitch;
        this.backButton = backButton;
        this.recordModLayout = recordModLayout;
        this.storageManageLayout = storageManageLayout;
        this.storageManageStreamLayout = storageManageStreamLayout;
        this.storageVolumeLayout = storageVolumeLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.streamText = streamText;
        this.formatTipText = formatTipText;
        // Same pairing rule for tv_storage_volume_remain and tv_storage_volume_remain1, which
        // share a type.
        this.storageVolumeRemainText = storageVolumeRemainText;
        this.storageVolumeRemainAltText = storageVolumeRemainAltText;
        this.storageVolumeTotalText = storageVolumeTotalText;
    }

    // Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
    // without casting.
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定布局视图。
     * 用于将布局资源与ViewBinding对象关联起来。
     *
     * @param rootView 布局的根视图
     * @return 绑定了所有UI控件的ViewBinding实例
     */
    @NonNull
    public static RecordStorageSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // Every successful lookup falls through to the return inside the block; any miss breaks
        // out to the code after it, which reads the last value stored in id.
        missingId:
        {
            // The IDs are checked in alphabetical order of resource name, btn_format first and
            // tv_storage_volume_total last, so when several are missing the one reported is the
            // first in that order.
            id = R.id.btn_format;
            // The result is cast to the declared local type, so a view with this ID but a
            // different class fails with ClassCastException, not with the missing-view error.
            Button formatButton = ViewBindings.findChildViewById(rootView, id);
            if (formatButton == null) {
                break missingId;
            }

            // Both check boxes must be AppCompatCheckBox; a plain CheckBox under either ID fails
            // the cast.
            id = R.id.ck_record_all_day;
            AppCompatCheckBox recordAllDayCheck = ViewBindings.findChildViewById(rootView, id);
            if (recordAllDayCheck == null) {
                break missingId;
            }

            id = R.id.ck_record_event;
            AppCompatCheckBox recordEventCheck = ViewBindings.findChildViewById(rootView, id);
            if (recordEventCheck == null) {
                break missingId;
            }

            // Both storage-remain containers must be BaseAc321RelativeLayout.
            id = R.id.rl_record_storage_remain;
            BaseAc321RelativeLayout storageRemainLayout = ViewBindings.findChildViewById(rootView, id);
            if (storageRemainLayout == null) {
                break missingId;
            }

            id = R.id.rl_record_storage_remain1;
            BaseAc321RelativeLayout storageRemainAltLayout = ViewBindings.findChildViewById(rootView, id);
            if (storageRemainAltLayout == null) {
                break missingId;
            }

            // The view under switch_record must be a SwitchCompat.
            id = R.id.switch_record;
            SwitchCompat recordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (recordSwitch == null) {
                break missingId;
            }

            // The same ID appears in other bindings of this package; each lookup stays within this
            // root, so duplicates elsewhere do not matter.
            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_record_mod;
            LinearLayout recordModLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordModLayout == null) {
                break missingId;
            }

            // Despite the ll prefix in the ID, this view is expected as BaseAc321RelativeLayout;
            // only the ID drives the lookup, so the layout's element class must match this type.
            id = R.id.tsid321_ll_record_storage_manage;
            BaseAc321RelativeLayout storageManageLayout = ViewBindings.findChildViewById(rootView, id);
            if (storageManageLayout == null) {
                break missingId;
            }

            // This one is expected as a LinearLayout, unlike the storage-manage container just
            // above.
            id = R.id.tsid321_ll_record_storage_manage_stream;
            LinearLayout storageManageStreamLayout = ViewBindings.findChildViewById(rootView, id);
            if (storageManageStreamLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_record_storage_volume;
            LinearLayout storageVolumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (storageVolumeLayout == null) {
                break missingId;
            }

            // The title text and title bar are looked up the same way as any other child, with no
            // special handling.
            id = R.id.tsid321_title;
            BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The remaining lookups all expect BaseAc321TextView.
            id = R.id.tsid321_tv_stream;
            BaseAc321TextView streamText = ViewBindings.findChildViewById(rootView, id);
            if (streamText == null) {
                break missingId;
            }

            id = R.id.tv_format_tip;
            BaseAc321TextView formatTipText = ViewBindings.findChildViewById(rootView, id);
            if (formatTipText == null) {
                break missingId;
            }

            id = R.id.tv_storage_volume_remain;
            BaseAc321TextView storageVolumeRemainText = ViewBindings.findChildViewById(rootView, id);
            if (storageVolumeRemainText == null) {
                break missingId;
            }

            // The "1" variant must exist as well; the layout cannot leave out either of the paired
            // remain views.
            id = R.id.tv_storage_volume_remain1;
            BaseAc321TextView storageVolumeRemainAltText = ViewBindings.findChildViewById(rootView, id);
            if (storageVolumeRemainAltText == null) {
                break missingId;
            }

            id = R.id.tv_storage_volume_total;
            BaseAc321TextView storageVolumeTotalText = ViewBindings.findChildViewById(rootView, id);
            if (storageVolumeTotalText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view; the root itself is cast to
            // LinearLayout here, so a root of another class throws ClassCastException even after
            // every child was found.
            return new RecordStorageSettingBinding((LinearLayout) rootView, formatButton, recordAllDayCheck,
                    recordEventCheck, storageRemainLayout, storageRemainAltLayout, recordSwitch, backButton,
                    recordModLayout, storageManageLayout, storageManageStreamLayout, storageVolumeLayout, titleText,
                    titleLayout, streamText, formatTipText, storageVolumeRemainText, storageVolumeRemainAltText,
                    storageVolumeTotalText);
        }
        // id still holds the ID that failed, and getResourceName turns it into a package:id/name
        // string for the message; the local may share the label's name because Java keeps labels
        // in their own namespace.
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
    public static RecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the new root gets no layout params from a container and is not
        // attached anywhere.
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
    public static RecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater makes it return the layout's root; with true it would
        // return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_record_storage_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the detached root works the same whether or not it was just added to the parent.
        return bind(root);
    }

}
