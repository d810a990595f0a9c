/*
 * The contract between views and presenters: a view receives its presenter and shows messages, and
 * a presenter can start and detach.
 */
package com.BrilaRia.base.mvp;

import androidx.annotation.StringRes;

public interface MvpContract {
    interface BaseView<T extends BasePresenter> {
        void setPresenter(T presenter);
        void showLoading();
        void showToast(@StringRes int strId);
    }

    interface BasePresenter {
        void start();
        void detachView();
    }
}
