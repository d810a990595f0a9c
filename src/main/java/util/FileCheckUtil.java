/*
 * Deletes the file at a path if a regular file is there, and reports whether the deletion
 * happened.
 */
package util;

import java.io.File;

/**
 * Used by the media viewer's delete button: the file is removed when it is there.
 */
public class FileCheckUtil {

    /**
     * Whether the file at path was there and has been deleted. False (and nothing changes) when
     * no file is at path.
     */
    public static boolean exists(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // isFile excludes folders and missing paths, and the && keeps delete from running in those
        // cases.
        return file.isFile() && file.delete();
    }
}
