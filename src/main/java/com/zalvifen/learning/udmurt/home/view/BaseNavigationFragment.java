/*
 * Base for navigation fragments that tell their hosting activity which title string and menu item
 * belong to them. Subclasses supply the two ids, and onCreate caches them. onAttach keeps the
 * context as a listener only if it implements OnFragmentChangedListener. onActivityCreated then
 * reports both ids to that listener.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.content.Context;
import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseFragment;

public abstract class BaseNavigationFragment<P extends BasePresenter > extends BaseFragment<P> {

    private int titleResId;

    private int menuResId;

    private OnFragmentChangedListener onFragmentChangeListener;

    public abstract int getTitleResId();

    public abstract int getMenuResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after onAttach and before onActivityCreated, so the ids are cached before
        // the listener is called.
        titleResId = getTitleResId();
        menuResId = getMenuResId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentChangedListener) {
            onFragmentChangeListener = (OnFragmentChangedListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A host that does not implement the listener interface simply gets no notification.
        if (onFragmentChangeListener != null) {
            onFragmentChangeListener.onFragmentChanged(titleResId, menuResId);
        }
    }

}
