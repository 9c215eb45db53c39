/*
 * Loads another user's score record from the database and hands it to the profile screen through a
 * Nucleus restartable that onCreate registers once and loadUser starts. loadUser stores the id in
 * a field, and the restartable's factory reads that field only when it runs, so the id must be set
 * before start. Results and errors go to whichever view is attached at the time. setUserScore does
 * not use the database and reads the locally stored score instead.
 */
package com.zalvifen.learning.udmurt.profile.presenter;

import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.view.OtherUserProfileActivity;
import com.zalvifen.learning.udmurt.settings.Storage;

import javax.inject.Inject;

public class OtherUserProfilePresenter extends BasePresenter<OtherUserProfileActivity> {

    public static final int LOAD_USER = 1;
    @Inject
    FirebaseDatabaseManager firebaseDatabaseManager;
    @Inject
    Storage storage;
    private String userId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(LOAD_USER,
                () -> firebaseDatabaseManager
                        .observeGetUserScore(userId)
                         .compose(applySchedulers()),
                this::onLoadUser,
                BaseActivity::onError
        );
    }

    public void loadUser(OtherUserProfileActivity view, String userId) {
        this.userId = userId;
        start(LOAD_USER);
        // Progress shows right after the start. onLoadUser hides it on success, while errors go
        // only to BaseActivity.onError.
        view.showProgress();
    }

    private void onLoadUser(OtherUserProfileActivity view, UserScore userScore) {
        view.setUser(userScore);
        view.hideProgress();
    }

    public void setUserScore(OtherUserProfileActivity view) {
        view.setScore(storage.getUserScore());
    }
}
