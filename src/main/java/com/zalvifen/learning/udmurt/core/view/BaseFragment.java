/*
 * Base for the app's presenter-backed fragments, mirroring BaseActivity. A
 * PresenterLifecycleDelegate gets the state, resume and pause calls, the layout from getLayoutId
 * is inflated and ButterKnife-bound, and UI helpers forward to the hosting BaseActivity (signOut
 * goes to MainActivity).
 */
package com.zalvifen.learning.udmurt.core.view;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.component.DaggerFragmentComponent;
import com.zalvifen.learning.udmurt.core.di.component.FragmentComponent;
import com.zalvifen.learning.udmurt.core.di.module.FragmentModule;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.home.view.MainActivity;

import nucleus.view.PresenterLifecycleDelegate;

/**
 * Drives the nucleus presenter as nucleus's own fragment does; the presenter is injected from a
 * FragmentComponent before its onCreate runs.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment
        implements BackButtonListener {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * The FragmentComponent is built only when a presenter needs injection, because getActivity()
     * is null while the field is initialised.
     */
    private final PresenterLifecycleDelegate<P> presenterDelegate = new PresenterLifecycleDelegate<>(
            BaseActivity.injectingFactory(this, FragmentComponent.class, () -> DaggerFragmentComponent.builder()
                    .appComponent(((MyApplication) getActivity().getApplication()).getComponent())
                    .fragmentModule(new FragmentModule(this))
                    .build()));

    public abstract int getLayoutId();

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the presenter's bundle before getPresenter first runs, because the delegate
            // rejects a restore once the presenter exists.
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing the fragment attaches it as the presenter's view, and waiting results are
        // delivered then.
        presenterDelegate.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is destroyed only when the whole activity finishes; if just this fragment
        // is removed, the presenter is kept.
        presenterDelegate.onPause(getActivity().isFinishing());
    }

    @Override
    public boolean onBackPressed() {
        // By default the back press is not consumed, which leaves it to the activity.
        return false;
    }

    /**
     * These casts throw ClassCastException unless the host is a BaseActivity, and for signOut a
     * MainActivity.
     */
    public void showProgress() {
        ((BaseActivity) getActivity()).showProgress();
    }

    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }

    public void onError(Throwable throwable) {
        ((BaseActivity) getActivity()).onError(throwable);
    }

    public void showDialog(DialogFragment dialog) {
        ((BaseActivity) getActivity()).showDialog(dialog);
    }

    public void signOut() {
        ((MainActivity) getActivity()).signOut();
    }
}
