/*
 * Contract for one HTTP request, run synchronously through execute or asynchronously through
 * enqueue; clone gives a fresh copy.
 */
package app.http;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    okhttp3.Request request();

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    Call<T> clone();
}
