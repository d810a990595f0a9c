/*
 * Wraps one device record search. searchFiles clears the previous results and has the DeviceClient
 * fill the list. nextFile then walks that list with a cursor until it returns null, and release
 * empties it. The list and cursor are shared instance state, so one search should finish being
 * read before the next starts.
 */
package search;

import android.content.Context;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.List;

import device.DeviceClient;
import task.TaskRunner;

/**
 * Looks up the recordings a device holds between two times, then hands them out one by one with
 * nextFile(). Blocking: run it on a worker thread.
 */
public class RecordSearcher {

    private final Context context;
    private final List<TVideoFile> files = new ArrayList<>();
    private int next;

    public RecordSearcher(Context context) {
        this.context = context;
    }

    /**
     * Searches the device reached by connParams for recordings of the given type (255 any) between
     * start and end. Returns the number found (then read them with nextFile), 0 for none, or the
     * device's negative error code. The last three values are reserved and passed as 0.
     */
    public long searchFiles(String connParams, Date_Time start, Date_Time end, int type, int reserved1, int reserved2, int reserved3) {
        // Clearing first means results from an earlier search never mix with the new ones, even if
        // the new search fails.
        files.clear();
        next = 0;
        DeviceClient client = TaskRunner.getDeviceClient();
        // The reserved values are not passed on; the client fills files, and its return value is
        // returned unchanged.
        return client.searchRecordFiles(connParams, start, end, type, files);
    }

    /** The next recording found, or null when all have been read. */
    public TVideoFile nextFile() {
        // Post-increment returns the current entry and advances. For example, with 2 files, the
        // calls return files 0 and 1 and then null.
        return next < files.size() ? files.get(next++) : null;
    }

    /**
     * Resetting the cursor too means a later nextFile returns null instead of reading past the
     * empty list.
     */
    public void release() {
        files.clear();
        next = 0;
    }
}
