package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meye.evnorel.R;

/**
 * 视图绑定类，用于访问 lay_xmp321line.xml 布局。
 */
@SuppressWarnings({"JavaDoc"})
public final class LineBinding implements ViewBinding {
    /**
     * The root view of the binding.
     */
    @NonNull
    public final View rootView;

    /**
     * The root view again; the layout has no child views with IDs.
     */
    @NonNull
    public final View rootViewAlt;

    public LineBinding(
            @NonNull View rootView,
            @NonNull View rootViewAlt
    ) {
        this.rootView = rootView;
        this.rootViewAlt = rootViewAlt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * 绑定布局视图。
     * 用于将布局资源与ViewBinding对象关联起来。
     *
     * @param rootView 布局的根视图
     * @return ViewBinding实例
     */
    @NonNull
    public static LineBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null argument is rejected here with the name
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields get the same instance. Nothing is looked up and there is no cast, so any
        // View is accepted.
        return new LineBinding(rootView, rootView);
    }

    /**
     * 将布局文件转换为视图绑定实例。
     *
     * @param inflater 用于解析布局XML的LayoutInflater
     * @return ViewBinding实例
     */
    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 将布局文件转换为视图绑定实例。
     *
     * @param inflater 用于解析布局XML的LayoutInflater
     * @param parent 用于测量布局的父视图 (如果 attachToParent 为 false)
     * @param attachToParent 是否将解析后的视图作为子视图添加到父视图中
     * @return ViewBinding实例
     */
    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_xmp321line, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // This bind() never fails for a non-null view, so the root is always returned already
        // attached as requested.
        return bind(root);
    }

}
