/*
 * Callbacks for a connection outcome: success with a connector, progress with a connector and
 * status, failure with a status only.
 */
package app.stream;

public interface StatusListener {

    void onSucceeded(core.ConnectListener connector);
    void onProgress(core.ConnectListener connector, status.ConnectStatus state);
    void onFailed(status.ConnectStatus error);

}
