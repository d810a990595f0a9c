/*
 * Callback that hands one int size to the listener on an update.
 */
package com.BrilaRia.Xmp321play;

public interface IntUpdateListener {

    void onUpdated(int size);
}
