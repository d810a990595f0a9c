package com.BrilaRia.base.mvp;

import annotation.StringResId;

public interface ResultCallbacks {

    void cancel();

    /**
     * Errors arrive as string resource ids, ready to pass to showToast.
     */
    interface ValueCallback<T> {
        void onSuccess(T value);
        void onError(@StringResId int id);
    }
}
