package app.stream;

import android.graphics.Bitmap;

/**
 * 快照回调接口。
 */
public interface SnapshotListener {

    /**
     * 回调快照 Bitmap 生成结果。
     */
    void onSnapshot(boolean success, Bitmap bitmap);
    
    /**
     * 回调快照保存结果和文件路径。
     */
    void onSnapshotSaved(boolean success, String filePath);
}
