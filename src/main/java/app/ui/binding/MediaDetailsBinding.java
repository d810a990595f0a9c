/*
 * Inflates or wraps the media-details item layout and exposes its ConstraintLayout root, a play
 * ImageButton and a PhotoView. inflate loads R.layout.lay_xmp321item_media_details, optionally
 * attaches it and passes the root to bind, which resolves both children by id and fails with a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.meye.evnorel.R;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class MediaDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton playButton;
    /**
     * A PhotoView from the imported library, resolved by id R.id.tsid321_photoView.
     */
    @NonNull
    public final PhotoView photoView;

    public MediaDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton playButton,
            @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the addView below alone decides attachment; a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.lay_xmp321item_media_details, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The play button is checked before the photo view, so if both are absent only
        // tsid321_ib_play appears in the exception.
        missingId: {
            id = R.id.tsid321_ib_play;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.tsid321_photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new MediaDetailsBinding((ConstraintLayout) rootView, playButton, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
