/*
 * Drives the signed-in user's own profile screen. It reads the current user from FirebaseAuth,
 * shows their name and photo, loads their score record through a Nucleus restartable, and handles
 * renaming. loadUser must run before the restartable starts and before the rename dialog is built,
 * because both read the currentUser field it sets. A rename first updates the auth profile. Only
 * then does it log an analytics event, show the new name and chain the database updates, with
 * progress shown while this runs.
 */
package com.zalvifen.learning.udmurt.profile.presenter;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.view.UserProfileActivity;
import com.zalvifen.learning.udmurt.profile.view.ValueChangeDialog;
import com.zalvifen.learning.udmurt.settings.Storage;

import javax.inject.Inject;

public class UserProfilePresenter extends BasePresenter<UserProfileActivity> {

    public static final int LOAD_USER_SCORE = 1;
    @Inject
    FirebaseDatabaseManager firebaseDatabaseManager;
    @Inject
    Storage storage;
    @Inject
    FirebaseAuth firebaseAuth;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    private FirebaseUser currentUser;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads currentUser when it runs, so it relies on loadUser having stored a
        // non-null user. restartableFirst passes only the first emission to onLoadUserScore.
        restartableFirst(LOAD_USER_SCORE,
                () -> firebaseDatabaseManager
                        .observeGetUserScore(currentUser.getUid())
                         .compose(applySchedulers()),
                this::onLoadUserScore,
                BaseActivity::onError
        );
    }

    public void loadUser(UserProfileActivity view) {
        currentUser = firebaseAuth.getCurrentUser();

        // With no signed-in user nothing is shown, no load starts and the name stays non-editable.
        if (currentUser != null) {
            view.setNameChangeable(true);
            view.setUser(currentUser);
            start(LOAD_USER_SCORE);
            view.showProgress();
        }
    }

    private void onLoadUserScore(UserProfileActivity view, UserScore userScore) {
        view.setUserScore(userScore);
        view.hideProgress();
    }

    public void setUserScore(UserProfileActivity view) {
        view.setScore(storage.getUserScore());
    }

    public void onChangeName(UserProfileActivity view, String newName) {
        view.showProgress();
        if (currentUser != null) {
            UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                    .setDisplayName(newName)
                    .build();
            // Captured before the update so that the analytics event can record both the old and
            // the new name.
            String oldName = currentUser.getDisplayName();

            // The database tables are touched only after the auth update succeeds, so a failed
            // update leaves them unchanged.
            currentUser.updateProfile(profileUpdates)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            logEventToAnalytics(newName, oldName);
                            view.setUserName(newName);

                            // The score, user and chat tables are updated one after another; each
                            // step starts only after the previous emits, and progress hides after
                            // the last or on the first failure, which is shown.
                            firebaseDatabaseManager.changeUserNameInScoreTable(newName)
                                    .flatMap(result -> firebaseDatabaseManager.changeUserNameInUserTable(newName))
                                    .flatMap(result -> firebaseDatabaseManager.changeUserNameInChatTable(newName))
                                    .subscribe(result -> view.hideProgress(), throwable -> {
                                        view.hideProgress();
                                        view.onError(throwable);
                                    });
                        } else {
                            view.hideProgress();
                            view.showAlert("Не удалось обновить имя");
                        }
                    })
                    .addOnFailureListener(view::onError);
        } else {
            view.showAlert("Ошибка авторизации, пользователь не найден");
        }
    }

    /**
     * Records a change_user_name event with old_name and new_name parameters. oldName is null when
     * the user had no display name.
     */
    private void logEventToAnalytics(final String newName, final String oldName) {
        final Bundle params = new Bundle();
        params.putString("old_name", oldName);
        params.putString("new_name", newName);
        firebaseAnalytics.logEvent("change_user_name", params);
    }

    /**
     * Prefills the dialog with the current display name. Returns null when loadUser found no
     * signed-in user.
     */
    public ValueChangeDialog createChangeNameDialog(UserProfileActivity context) {
        if (currentUser != null) {
            return ValueChangeDialog.newInstance(
                    context.getString(R.string.change_name),
                    context.getString(R.string.enter_new_name),
                    currentUser.getDisplayName(),
                    false
            );
        }
        return null;
    }
}
