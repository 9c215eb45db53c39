package com.zalvifen.learning.udmurt.home.view;

import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.home.presenter.SplashPresenter;

import nucleus.factory.RequiresPresenter;

/**
 * The launcher: the presenter saves the user's settings and then opens sign-in or the main screen.
 */
@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity so that it can open the next screen from it; no layout
        // is set here.
        getPresenter().init(this);
    }
}
