/*
 * Gives framework dialog fragments a layout that is inflated in onCreateView with ButterKnife
 * bindings, plus access to the AppComponent kept by the application.
 */
package com.zalvifen.learning.udmurt.core.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.component.AppComponent;

/**
 * A framework dialog fragment that inflates getLayoutRes() and binds its views.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutRes();

    protected AppComponent getApplicationComponent() {
        // Works only while attached, because getActivity() is null before onAttach and after
        // onDetach.
        return ((MyApplication) getActivity().getApplication()).getComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment system adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
