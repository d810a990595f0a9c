package app.client;

/**
 * node_type values of a device-tree node.
 */
public class NodeTypes {
    /** A device with channels under it. */
    public static final int deviceNode = 1;
}
