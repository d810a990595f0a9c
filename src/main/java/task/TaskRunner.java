/*
 * Runs blocking work on a shared cached thread pool and hands the results back through a Handler.
 * The three device-request methods share one pattern: the blocking call runs on the pool, then the
 * result is posted to a handler. There, failed sorts it into onSuccess, or onFailure with a string
 * resource id. They differ only in how the device is reached: an explicit DeviceClient and id, the
 * shared client and connection parameters, or a ConnectListener. sendDevRequest also drops replies
 * whose owning activity is finishing.
 */
package task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.evnorel.ui.Ac321MyApplication;
import com.meye.evnorel.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.Callbacks;
import core.ConnectListener;
import device.DeviceClient;

/**
 * Runs blocking work off the main thread: plain tasks, and JSON commands to a device (command
 * 66051) whose reply is handed back on the caller's handler. A reply that is missing or has
 * ret -1 counts as a failure, reported with the "connection failed" message.
 */
public class TaskRunner {

    /** The command code of the devices' JSON requests. */
    public static final int CMD_JSON = 66051;

    /**
     * A cached pool makes a new thread whenever none is idle, so many slow device calls can run at
     * the same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only queues the task on the pool; any exception the task throws stays on its pool thread.
     */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** The application's shared device client, made on first use. */
    public static synchronized DeviceClient getDeviceClient() {
        // The shared client lives in a static field of the application class. Being synchronized,
        // this method creates at most one, even when several threads call it at the same time.
        if (Ac321MyApplication.deviceClient == null) {
            Ac321MyApplication.deviceClient = new DeviceClient();
        }
        return Ac321MyApplication.deviceClient;
    }

    /** Sends data to the device with id deviceId through client. */
    public static void execute(final DeviceClient client, final String deviceId, final byte[] data,
                               final Handler handler, final Callbacks.ResultCallback<DevResponse, Integer> callback) {
        execute(() -> {
            final DevResponse response = client.callCustomFunc(deviceId, CMD_JSON, data);
            // The callback runs on the thread of the handler that was passed in. The caller picks
            // it, so the callback touches views only if that handler is bound to the main looper.
            handler.post(() -> {
                if (failed(response)) {
                    callback.onFailure(R.string.tsid321_connect_fail);
                } else {
                    callback.onSuccess(response);
                }
            });
        });
    }

    /**
     * Sends data to the device reached by connParams. The reply is delivered on the main thread,
     * and dropped when owner is an activity that is finishing by then.
     */
    public static void sendDevRequest(final String connParams, final byte[] data, final Object owner,
                                      final Callbacks.ResultCallback<DevResponse, Integer> callback) {
        execute(() -> {
            final DevResponse response = getDeviceClient().callCustomFunc(connParams, CMD_JSON, data);
            MAIN.post(() -> {
                // The check runs on the main thread when the reply arrives, not when the request
                // was sent. An owner that is not an Activity, null included, always gets the
                // reply.
                if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
                    return;
                }
                if (failed(response)) {
                    callback.onFailure(R.string.tsid321_connect_fail);
                } else {
                    callback.onSuccess(response);
                }
            });
        });
    }

    /** Sends data to the device player is connected to; the reply comes through handler. */
    public static void request(final ConnectListener player, final byte[] data, final Handler handler,
                               final Callbacks.ResultCallback<DevResponse, Integer> callback) {
        execute(() -> {
            final DevResponse response = player.sendRequest(CMD_JSON, data);
            handler.post(() -> {
                if (failed(response)) {
                    callback.onFailure(R.string.tsid321_connect_fail);
                } else {
                    callback.onSuccess(response);
                }
            });
        });
    }

    private static boolean failed(DevResponse response) {
        // The null test comes first, so ret is never read from a missing reply. Any ret other than
        // -1 counts as success.
        return response == null || response.ret == -1;
    }
}
