package status;

/**
 * A connection state as the player reports it: one of the player state codes (1 connecting,
 * 2 playing, 3 failed, 4 stopped, -101 wrong user, -102 wrong password, ...).
 */
public class ConnectStatus {

    public final int state;

    public ConnectStatus(int state) {
        this.state = state;
    }
}
