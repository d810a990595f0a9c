package app.account;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Result callbacks of the account, server and device requests.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * Outcome of a request: a result of type T, or an error of type E (usually a string resource
     * id). Screens name their handlers in several ways; every handler has a default, so a callback
     * overrides just the success and the failure handler it uses. A producer calls any success
     * handler (onSuccess, onResult) or failure handler (onFailure, onError) and the call reaches the
     * one the callback overrides. When it overrides none of the direct handlers, the result is
     * handed to onSuccess4UI / onFailure4UI on the main thread.
     */
    public interface ResultCallback<T, E> {

        default void onSuccess(T result) {
            Dispatch.success(this, result);
        }

        default void onResult(T result) {
            Dispatch.success(this, result);
        }

        default void onSucceed(T result) {
            Dispatch.success(this, result);
        }

        /**
         * Success of a request that may be repeated (device calibration).
         */
        default void onRetry(T result) {
            Dispatch.success(this, result);
        }

        default void onAbilityLoaded(T result) {
            Dispatch.success(this, result);
        }

        default void onSuccess4UI(T result) {
        }

        default void onFailure(E error) {
            Dispatch.failure(this, error);
        }

        default void onError(E error) {
            Dispatch.failure(this, error);
        }

        default void onFailed(E error) {
            Dispatch.failure(this, error);
        }

        default void onFail(E error) {
            Dispatch.failure(this, error);
        }

        default void onAbilityError(E error) {
            Dispatch.failure(this, error);
        }

        default void onFailure4UI(E error) {
        }
    }

    /**
     * Same contract as ResultCallback, for callers that think of it as plain data delivery.
     */
    public interface DataCallback<T, E> extends ResultCallback<T, E> {
    }

    /**
     * Result of adding a device: the message to show (a string resource id).
     */
    public static class SuccessData {
        public int messageResId;
        public int value;

        public SuccessData() {
        }

        public SuccessData(int messageResId) {
            this.messageResId = messageResId;
            this.value = messageResId;
        }
    }

    /**
     * Finds the handler a callback overrides. Each handler is tried in turn; a handler that is not
     * overridden runs its default, which (being inside the dispatch of the same callback) only
     * marks itself as not overridden.
     */
    static final class Dispatch {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private static final ThreadLocal<List<Frame>> FRAMES = new ThreadLocal<List<Frame>>() {
            @Override
            protected List<Frame> initialValue() {
                return new ArrayList<>();
            }
        };

        private static final class Frame {
            final Object callback;
            boolean defaulted;

            Frame(Object callback) {
                this.callback = callback;
            }
        }

        private static Frame find(Object callback) {
            List<Frame> frames = FRAMES.get();
            for (int i = frames.size() - 1; i >= 0; i--) {
                if (frames.get(i).callback == callback) {
                    return frames.get(i);
                }
            }
            return null;
        }

        static <T, E> void success(ResultCallback<T, E> callback, T result) {
            Frame inside = find(callback);
            if (inside != null) {
                inside.defaulted = true;
                return;
            }
            Frame frame = new Frame(callback);
            FRAMES.get().add(frame);
            try {
                for (int i = 0; i < 5; i++) {
                    frame.defaulted = false;
                    switch (i) {
                        case 0: callback.onSuccess(result); break;
                        case 1: callback.onResult(result); break;
                        case 2: callback.onSucceed(result); break;
                        case 3: callback.onRetry(result); break;
                        default: callback.onAbilityLoaded(result); break;
                    }
                    if (!frame.defaulted) {
                        return;
                    }
                }
            } finally {
                FRAMES.get().remove(frame);
            }
            runOnMain(() -> callback.onSuccess4UI(result));
        }

        static <T, E> void failure(ResultCallback<T, E> callback, E error) {
            Frame inside = find(callback);
            if (inside != null) {
                inside.defaulted = true;
                return;
            }
            Frame frame = new Frame(callback);
            FRAMES.get().add(frame);
            try {
                for (int i = 0; i < 5; i++) {
                    frame.defaulted = false;
                    switch (i) {
                        case 0: callback.onFailure(error); break;
                        case 1: callback.onError(error); break;
                        case 2: callback.onFailed(error); break;
                        case 3: callback.onFail(error); break;
                        default: callback.onAbilityError(error); break;
                    }
                    if (!frame.defaulted) {
                        return;
                    }
                }
            } finally {
                FRAMES.get().remove(frame);
            }
            runOnMain(() -> callback.onFailure4UI(error));
        }

        private static void runOnMain(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                MAIN.post(runnable);
            }
        }
    }
}
