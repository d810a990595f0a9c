package app.stream;

public interface StatusListener {

    void onSucceeded(connect.ConnectListener connector);
    void onProgress(connect.ConnectListener connector, status.ConnectStatus state);
    /**
     * Failure passes only the status, without the connector the other callbacks get.
     */
    void onFailed(status.ConnectStatus error);

}
