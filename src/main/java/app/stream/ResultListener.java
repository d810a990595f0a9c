/*
 * Callback reporting an int state together with a message and an extra string.
 */
package app.stream;

public interface ResultListener {

    void onResult(int state, String message, String extra);

}
