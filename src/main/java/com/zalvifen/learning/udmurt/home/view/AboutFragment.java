/*
 * Navigation screen whose view fills the version line with the build's version name, while the
 * rest is the fixed about layout.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvifen.learning.udmurt.BuildConfig;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.home.presenter.AboutPresenter;

import nucleus.factory.RequiresPresenter;

/**
 * Shows the app's name and version.
 */
@RequiresPresenter(AboutPresenter.class)
public class AboutFragment extends BaseNavigationFragment<AboutPresenter> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up on the view passed in, which is the inflated fragment_about layout.
        TextView versionText = view.findViewById(R.id.about_version_text);
        // getString formats about_version with VERSION_NAME as its first argument.
        versionText.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public int getTitleResId() {
        // The drawer item string doubles as this screen's title resource.
        return R.string.drawer_item_about;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_about_fragment;
    }
}
