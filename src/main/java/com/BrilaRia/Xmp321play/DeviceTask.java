/*
 * A single-method callback, so a lambda can stand for the deferred work.
 */
package com.BrilaRia.Xmp321play;

/**
 * Work to run once an operation on a target has finished; PlayerView.runAfterStop calls it on its
 * worker thread with the stopped view.
 */
public interface DeviceTask<T> {

    void onComplete(T target);
}
