package app.client;

/**
 * An activity seen by SdkClient's lifecycle callbacks.
 */
public class ActivityRecord {
}
