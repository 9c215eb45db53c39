/*
 * Loads all word groups in the background for ProgressFragment and opens the subgroups screen of a
 * tapped group. The load is registered in onCreate and started when loadGroups calls start, and
 * errors go to the fragment's onError.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.home.view.ProgressFragment;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;

public class ProgressPresenter extends BasePresenter<ProgressFragment> {

    public static final int LOAD_GROUPS = 1;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(LOAD_GROUPS,
                () -> Group.getAll().compose(applySchedulers()),
                ProgressFragment::onLoadGroups,
                (view, throwable) -> view.onError(throwable));
    }

    public void loadGroups() {
        start(LOAD_GROUPS);
    }

    public void onGroupClick(Activity activity, Group item) {
        // The activity is passed in on each call rather than held by the presenter.
        SubgroupsActivity.launch(activity, item);
    }
}
