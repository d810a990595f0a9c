package event;

/**
 * Posted on the EventBus when the device list has changed on the server (a device added, renamed
 * or deleted); the device list screen reloads it.
 */
public class DeviceListRefreshEvent {
}
