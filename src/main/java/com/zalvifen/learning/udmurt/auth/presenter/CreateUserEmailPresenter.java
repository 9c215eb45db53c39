/*
 * Registers a new account with email and password, sets its display name, then starts the
 * inherited progress sync. createAccount returns early if the activity's form check fails;
 * otherwise it shows progress and asks FirebaseAuth to create the user. On success, setUserName
 * saves the name on the current user and starts SYNC_PROGRESS only after that update succeeds. A
 * failed step shows a toast built by ErrorHandler and hides progress, leaving the user on the
 * form.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.zalvifen.learning.udmurt.auth.view.CreateUserEmailActivity;
import com.zalvifen.learning.udmurt.core.handler.ErrorHandler;

import javax.inject.Inject;

public class CreateUserEmailPresenter extends BaseAuthPresenter<CreateUserEmailActivity> {

    private static final String TAG = "EmailPassword";

    @Inject
    FirebaseAuth firebaseAuth;

    public CreateUserEmailPresenter() {
        super();
    }

    public void createAccount(CreateUserEmailActivity activity, String username, String email, String password) {
        Log.d(TAG, "createAccount:" + email);
        if (!activity.validateForm()) {
            return;
        }

        activity.showProgress();

        firebaseAuth.createUserWithEmailAndPassword(email,password)
                .addOnCompleteListener(activity, task -> {
                    Log.d(TAG, "createUserWithEmail:onComplete:" + task.isSuccessful());

                    if (task.isSuccessful()) {
                        // If no current user is available after a successful create, the name step
                        // is skipped and sync starts at once, so the account goes ahead without a
                        // display name.
                        if (firebaseAuth.getCurrentUser() != null) {
                            setUserName(activity, username, firebaseAuth.getCurrentUser());
                        } else {
                            start(SYNC_PROGRESS);
                        }
                    } else {
                        activity.showToast(new ErrorHandler(activity, task.getException()).getErrorMessage(), Toast.LENGTH_SHORT);
                        activity.hideProgress();
                    }
                });

    }

    private void setUserName(CreateUserEmailActivity activity, String username, FirebaseUser user) {
        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                .setDisplayName(username)
                .build();

        // This listener is added without an activity, so it is not removed when the activity
        // stops.
        user.updateProfile(profileUpdates)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "User profile updated.");
                        // On this path sync waits until the display name is saved; progress stays
                        // visible while the sync runs.
                        start(SYNC_PROGRESS);
                    } else {
                        activity.showToast(new ErrorHandler(activity, task.getException()).getErrorMessage(), Toast.LENGTH_SHORT);
                        activity.hideProgress();
                    }
                });
    }

}
