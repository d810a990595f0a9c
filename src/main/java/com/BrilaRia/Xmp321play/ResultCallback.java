package com.BrilaRia.Xmp321play;

/**
 * Outcome of a snapshot taken from a player. Callers override the pair they need; every method has
 * a default so the others can be left out. A player reports a saved file through onSaved (which
 * reaches onSuccess) and a failure or status code through onResult (which reaches onStatus, then
 * onError) or onFailed (which reaches onError). Codes are string resource ids, or raw codes such as
 * -1 and 0.
 */
public interface ResultCallback {

    default void onSuccess(String path) {
    }

    default void onError(Integer code) {
    }

    default void onSaved(String path) {
        onSuccess(path);
    }

    default void onResult(Integer code) {
        onStatus(code);
    }

    default void onStatus(Integer code) {
        onError(code);
    }

    default void onFailed(int code) {
        onError(code);
    }
}
