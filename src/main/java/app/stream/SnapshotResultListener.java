package app.stream;

import android.graphics.Bitmap;

/**
 * Snapshot callback carrying the result, a file path and a bitmap.
 */
public interface SnapshotResultListener {

    /**
     * Reports one capture: success flag, saved file path and bitmap together.
     */
    void onSnapshotResult(boolean captureSuccess, String filePath, Bitmap bitmap);
}
