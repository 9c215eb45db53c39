/*
 * Base of the app's nucleus presenters; it adds a scheduler transformer for restartable jobs and a
 * connectivity check.
 */
package com.zalvifen.learning.udmurt.core.presenter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import nucleus.presenter.RxPresenter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasePresenter<V> extends RxPresenter<V> {

    /**
     * Work runs on the io scheduler, results arrive on the main thread.
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
        // getActiveNetworkInfo is null when no network is active, and that case gives false, as
        // does a network that is present but not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
