/*
 * Holds two dev_type constants: typeFirst for device nodes with channels, typeSecond for channel
 * nodes.
 */
package app.client;

/**
 * dev_type given to nodes the client creates itself: a device node with channels is an NVR
 * (dev_type 4), a channel node a camera (dev_type 1).
 */
public class ChannelTypes {
    public static final int typeFirst = 4;
    public static final int typeSecond = 1;
}
