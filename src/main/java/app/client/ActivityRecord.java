package app.client;

/**
 * An activity seen by SdkClient's lifecycle callbacks: its class name and when it was created.
 */
public class ActivityRecord {
    public String className;
    public long createdTime;
}
