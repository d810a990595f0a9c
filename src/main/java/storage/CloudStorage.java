/*
 * Uploads a local file to object storage with one HTTP PUT to endPoint/bucket/objectKey. init must
 * run first: it stores the end point and builds the shared OkHttpClient, and upload fails at once
 * without it. The request runs asynchronously on OkHttp's threads, and the callback receives the
 * object's URL or false. platformId is only stored here for other code to read.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.account.Callbacks;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the account's object storage (the end point and bucket the server's auth
 * answer names): an HTTP PUT of the file to endPoint/bucket/objectKey. The result comes on a
 * worker thread: onSuccess with the object's URL, or onFailure(false).
 */
public class CloudStorage {

    /**
     * Kept without a trailing "/" so that upload can always add exactly one "/" before the bucket.
     */
    private static String endPoint;
    /** The storage platform the end point belongs to, as the server named it. */
    public static String platformId;
    /**
     * Built once by the first init call and shared by every upload afterwards.
     */
    private static OkHttpClient client;

    /**
     * A later call replaces platformId and endPoint but keeps the client and its timeouts. The
     * write timeout is the longest of the three because the body is a whole file.
     */
    public static synchronized void init(Context context, String platformId, String endPoint) {
        CloudStorage.platformId = platformId;
        // Only one trailing slash is removed: an end point ending in "x/" becomes "x", while "x//"
        // becomes "x/".
        CloudStorage.endPoint = endPoint.endsWith("/") ? endPoint.substring(0, endPoint.length() - 1) : endPoint;
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static void upload(String bucket, String objectKey, String path,
                              final Callbacks.ResultCallback<String, Boolean> callback) {
        // Before init, the failure is reported on the caller's own thread, not on a worker thread.
        if (client == null || endPoint == null) {
            callback.onFailure(false);
            return;
        }
        final String url = endPoint + "/" + bucket + "/" + objectKey;
        Request.Builder request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(path)));
        // enqueue returns at once, so both callback branches run on an OkHttp worker thread, never
        // on the caller's thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                // The response is closed before the callback runs, so its connection is released
                // even if the callback throws.
                response.close();
                if (ok) {
                    callback.onSuccess(url);
                } else {
                    callback.onFailure(false);
                }
            }
        });
    }
}
