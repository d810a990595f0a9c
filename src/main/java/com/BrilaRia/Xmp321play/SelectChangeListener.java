/*
 * Single-method callback taking the position of the newly selected cell.
 */
package com.BrilaRia.Xmp321play;

/**
 * The selected cell of the live-view layout changed.
 */
public interface SelectChangeListener {
    void onSelectChanged(int position);
}
