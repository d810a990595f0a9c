/*
 * Base activity that links to an MVP presenter. After the superclass sets the content,
 * onContentSet calls initPresenter. Its return value is ignored, so mPresenter is filled only when
 * a presenter calls setPresenter, as WeakViewPresenter.attachView does. onDestroy detaches a
 * presenter that is still set.
 */
package com.BrilaRia.base.mvp;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.BrilaRia.base.Ac321BackActivity;

public abstract class Ac321BaseMVPActivity<Presenter extends MvpContract.BasePresenter> extends Ac321BackActivity implements MvpContract.BaseView<Presenter> {

    public Presenter mPresenter;

    public abstract Presenter initPresenter();

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Subclasses that return false from hasToolbar skip the superclass toolbar setup
        // completely.
        if (hasToolbar()) super.setupToolbar(toolbar);
    }

    public abstract boolean hasToolbar();

    @Override
    public void onContentSet() {
        super.onContentSet();
        // This runs after super.onContentSet(), so the presenter is created once the content
        // exists.
        initPresenter();
    }

    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the presenter already detached itself, because
        // detachView calls setPresenter(null) through the view.
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showToast(int strId) {
        Toast.makeText(this, strId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }
}
