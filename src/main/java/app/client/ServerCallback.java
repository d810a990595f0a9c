/*
 * Single-method callback; SdkClient only signals through it, and the implementer chooses the
 * recovery.
 */
package app.client;

/**
 * Told by SdkClient when an activity other than the launcher is created before the app went
 * through the launcher (the process was restarted in the background). The listener decides what
 * to do instead of SdkClient restarting the launcher itself.
 */
public interface ServerCallback {

    void onLaunchBlocked();
}
