/*
 * Loads the users' scores from the Firebase database, sorts them by UserScore's natural order, and
 * passes them to RatingFragment with the signed-in user's id. loadRatingList checks connectivity
 * first and only then starts the restartable request and shows progress. Success and failure both
 * hide the progress, and a Firebase network error is shown as a connection message rather than as
 * a general error.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.net.ConnectivityManager;
import android.os.Bundle;

import com.ezhome.rxfirebase2.exception.FirebaseNetworkErrorException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.home.view.RatingFragment;
import com.zalvifen.learning.udmurt.model.UserScore;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RatingPresenter extends BasePresenter<RatingFragment> {

    private static final int LOAD_RATING_LIST = 1;

    @Inject
    FirebaseAuth firebaseAuth;
    @Inject
    ConnectivityManager connectivityManager;
    @Inject
    FirebaseDatabaseManager firebaseDatabaseManager;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(LOAD_RATING_LIST,
                () -> firebaseDatabaseManager.observeUsersScore()
                        .map(userScores -> {
                            // Sorts the emitted list in place, using UserScore's compareTo.
                            Collections.sort(userScores);
                            return userScores;
                        })
                        .compose(applySchedulers()),
                this::onLoadRating,
                (fragment, throwable) -> {
                    fragment.hideProgress();
                    // Network failures during the load get the same message as having no
                    // connection at the start.
                    if (throwable instanceof FirebaseNetworkErrorException) {
                        fragment.showConnectionUnavailable(true);
                    } else {
                        fragment.onError(throwable);
                    }
                });
    }

    public void loadRatingList(RatingFragment view) {
        if (isNetworkAvailable(connectivityManager)) {
            start(LOAD_RATING_LIST);
            view.showProgress();
        } else {
            view.showConnectionUnavailable(true);
        }
    }

    private void onLoadRating(RatingFragment view, List<UserScore> userScores) {
        view.hideProgress();
        FirebaseUser user = firebaseAuth.getCurrentUser();
        // A null id, when no one is signed in, leaves every row unhighlighted.
        view.onLoadRating(userScores, user != null ? user.getUid() : null);
    }
}
