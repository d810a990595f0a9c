/*
 * Carries a path string on success and a boxed Integer code on failure.
 */
package com.BrilaRia.Xmp321play;

/**
 * Outcome of a snapshot taken from a player: the saved file, or a failure or status code (a string
 * resource id, or a raw code such as -1 and 0).
 */
public interface ResultCallback {

    void onSuccess(String path);

    void onFailed(Integer code);
}
