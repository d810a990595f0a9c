/*
 * Fluent builder that packs three flags into an intent for ImagePickerActivity and starts it for a
 * result.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick pictures from the phone's gallery (or take one with the camera when
 * showCamera is on). The chosen pictures come back to the caller's onActivityResult as file paths
 * in the string list extra EXTRA_RESULT.
 */
public class ImagePicker {

    /**
     * The key under which ImagePickerActivity returns the path list.
     */
    public static final String EXTRA_RESULT = "select_result";

    private boolean showCamera;
    /**
     * By default a picker opens with single selection, preview on and no camera choice.
     */
    private boolean single = true;
    private boolean preview = true;

    public static ImagePicker create() {
        return new ImagePicker();
    }

    public ImagePicker showCamera(boolean show) {
        this.showCamera = show;
        return this;
    }

    /** Only one picture may be chosen. */
    public ImagePicker singleSelect(boolean single) {
        this.single = single;
        return this;
    }

    public ImagePicker previewEnabled(boolean preview) {
        this.preview = preview;
        return this;
    }

    /**
     * The result reaches the given activity's onActivityResult under this requestCode. It is
     * RESULT_CANCELED when nothing usable was chosen.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(ImagePickerActivity.EXTRA_SINGLE, single);
        intent.putExtra(ImagePickerActivity.EXTRA_PREVIEW, preview);
        activity.startActivityForResult(intent, requestCode);
    }
}
