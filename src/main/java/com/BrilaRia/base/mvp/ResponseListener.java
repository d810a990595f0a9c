/*
 * A cancellable operation with a two-type callback that passes a success value or a failure extra.
 */
package com.BrilaRia.base.mvp;

public interface ResponseListener {

    void cancel();

    interface PairCallback<T,K> {
        void onSuccess(T value);
        void onFailure(K extra);
    }

}
