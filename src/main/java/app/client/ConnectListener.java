/*
 * One-method listener for a session-ending reply code from the server.
 */
package app.client;

/**
 * Told when the account server ends the session (reply code 405 or 451, e.g. the account signed
 * in elsewhere); errorCode is that code.
 */
public interface ConnectListener {

    void onCode(int errorCode);
}
