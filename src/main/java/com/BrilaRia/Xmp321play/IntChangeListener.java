/*
 * Callback that hands one int position to the listener on a change.
 */
package com.BrilaRia.Xmp321play;

public interface IntChangeListener {

    void onChanged(int position);
}
