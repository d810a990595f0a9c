/*
 * Runs once as its own thread at start-up and creates the four storage folders if shared storage
 * is mounted. If storage is not mounted it does nothing. The volatile flag lets other threads see
 * whether the thread is still working.
 */
package utils;

/**
 * Start-up work that runs beside the splash screen: makes the app's storage folders (snapshots,
 * recordings, device covers, device logs) so the player and the log screens can write at once.
 * running is true while a task is at work.
 */
public class StartupTask extends Thread {

    public static volatile boolean running = false;

    public StartupTask() {
        super("StartupTask");
    }

    @Override
    public void run() {
        // Set inside run, so the flag is still false between start() and the moment the thread
        // actually runs.
        running = true;
        try {
            if (FileUtil.isMounted()) {
                FileUtil.ensureDir(AppStorage.getPhotoDir());
                FileUtil.ensureDir(AppStorage.getVideoDir());
                FileUtil.ensureDir(AppStorage.getCoverDir());
                FileUtil.ensureDir(AppStorage.LOG_DIR);
            }
        } finally {
            // Cleared in finally, so an exception while making folders does not leave running
            // stuck at true.
            running = false;
        }
    }
}
