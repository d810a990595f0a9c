package status;

/**
 * A connection state as the player reports it.
 */
public class ConnectStatus {
}
