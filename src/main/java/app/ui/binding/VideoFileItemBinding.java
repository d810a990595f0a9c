/*
 * Binds the item_video_file layout: a ConstraintLayout root with an ImageView ivSelect, a
 * RoundedImageView ivVideo, and three BaseAc321TextView labels tvDesc, tvDateStart and tvDateEnd.
 * inflate builds the tree and hands it to bind. bind finds the five children by id, reuses the
 * root as container, and throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding class for R.layout.item_video_file
 */
public final class VideoFileItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * The same object as root; bind takes it from the passed view instead of looking up an id.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final RoundedImageView ivVideo;
    @NonNull
    public final BaseAc321TextView tvDesc;
    @NonNull
    public final BaseAc321TextView tvDateEnd;
    @NonNull
    public final BaseAc321TextView tvDateStart;

    /**
     * container is the fourth parameter, and tvDateEnd comes before tvDateStart. Those two and
     * tvDesc share a type, so a positional swap would still compile and bind the wrong label.
     */
    public VideoFileItemBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView ivSelect,
                                @NonNull RoundedImageView ivVideo,
                                @NonNull ConstraintLayout container,
                                @NonNull BaseAc321TextView tvDesc,
                                @NonNull BaseAc321TextView tvDateEnd,
                                @NonNull BaseAc321TextView tvDateStart) {
        this.root = root;
        this.container = container;
        this.ivSelect = ivSelect;
        this.ivVideo = ivVideo;
        this.tvDesc = tvDesc;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater never attaches here. addView does it when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_video_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFileItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id currently searched, so after a break it names the missing view. The
        // check order is iv_select, iv_video, tsid321_tv_desc, tv_date_end, tv_date_start.
        missingId:
        {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_video;
            RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // No lookup or id change is needed, since the root serves as container. The cast fails
            // with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tsid321_tv_desc;
            BaseAc321TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_date_end;
            BaseAc321TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvDateEnd == null) {
                break missingId;
            }

            id = R.id.tv_date_start;
            BaseAc321TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
            if (tvDateStart == null) {
                break missingId;
            }

            // Values pass in the constructor's order, with container in fourth place and the end
            // date before the start date.
            return new VideoFileItemBinding(
                (ConstraintLayout) rootView, 
                ivSelect, 
                ivVideo, 
                container, 
                tvDesc, 
                tvDateEnd, 
                tvDateStart
            );
        }
        // The absent view's numeric id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
