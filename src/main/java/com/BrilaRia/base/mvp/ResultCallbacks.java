/*
 * A cancellable operation with a callback that passes a value or a string-resource error id.
 */
package com.BrilaRia.base.mvp;

import androidx.annotation.StringRes;

public interface ResultCallbacks {

    void cancel();

    interface ValueCallback<T> {
        void onSuccess(T value);
        void onError(@StringRes int id);
    }
}
