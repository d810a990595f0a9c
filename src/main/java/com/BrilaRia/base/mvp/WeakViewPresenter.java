/*
 * A presenter that holds its view through a WeakReference, so the presenter does not keep the view
 * alive. Construction calls attachView, which links both directions. detachView clears both links,
 * and after that getView returns null.
 */
package com.BrilaRia.base.mvp;

import java.lang.ref.WeakReference;

public class WeakViewPresenter<T extends MvpContract.BaseView> implements MvpContract.BasePresenter{
    public WeakReference<T> view;

    public WeakViewPresenter(T view) {
        attachView(view);
    }

    // Unlinks the view from this presenter and drops the reference.
    @Override
    public void detachView() {
        if (view != null && view.get() != null) {
            T temp = view.get();
            // The referent is checked again here because a weak reference can be cleared between
            // two get() calls.
            if (temp != null) temp.setPresenter(null);
            view.clear();
            view = null;
        }
    }

    @Override
    public void start() {

    }

    public final T getView() {
        return view != null ? view.get() : null;
    }

    public final void attachView(T view) {
        // The view must be non-null, because the next line calls setPresenter on it and would
        // throw NullPointerException.
        this.view = new WeakReference<>(view);
        view.setPresenter(this);
    }

}
