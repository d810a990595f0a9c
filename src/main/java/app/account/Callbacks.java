/*
 * Holds the callback interfaces and the result type used to report request outcomes. Both callback
 * methods do nothing by default, so a caller overrides only what it handles.
 */
package app.account;

/**
 * Result callbacks of the account, server and device requests.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * Outcome of a request: a result of type T, or an error of type E (usually a string resource
     * id). Producers answer on the thread the caller expects (the main thread for the screens).
     */
    public interface ResultCallback<T, E> {

        /**
         * The default does nothing, so a callback that overrides only onSuccess drops failures
         * without any notice.
         */
        default void onSuccess(T result) {
        }

        default void onFailure(E error) {
        }
    }

    /**
     * Adds nothing to ResultCallback and is used the same way.
     */
    public interface DataCallback<T, E> extends ResultCallback<T, E> {
    }

    /**
     * Result of adding a device: the message to show (a string resource id).
     */
    public static class SuccessData {
        public int messageResId;

        public SuccessData(int messageResId) {
            this.messageResId = messageResId;
        }
    }
}
