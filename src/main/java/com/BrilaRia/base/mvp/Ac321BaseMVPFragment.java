/*
 * Fragment counterpart of the MVP base activity. It creates its presenter in onAttach and receives
 * it back through setPresenter. On destroy it detaches the presenter so the presenter drops its
 * link to this fragment.
 */
package com.BrilaRia.base.mvp;

import android.content.Context;
import android.widget.Toast;

import com.BrilaRia.base.Ac321BaseFragment;

public abstract class Ac321BaseMVPFragment<Presenter extends MvpContract.BasePresenter> extends Ac321BaseFragment implements MvpContract.BaseView<Presenter> {
    protected Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs in onAttach, so the presenter exists before the fragment builds its view.
        initPresenter();
    }

    public abstract Presenter initPresenter();
    @Override
    public void showToast(int strId) {
        // getActivity() can be null after the fragment is detached, so call this only while it is
        // attached.
        Toast.makeText(getActivity(), strId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
