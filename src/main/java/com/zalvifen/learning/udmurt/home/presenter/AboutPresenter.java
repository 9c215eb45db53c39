/*
 * Presenter bound to AboutFragment that adds nothing to BasePresenter.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.home.view.AboutFragment;

public class AboutPresenter extends BasePresenter<AboutFragment> {
}
