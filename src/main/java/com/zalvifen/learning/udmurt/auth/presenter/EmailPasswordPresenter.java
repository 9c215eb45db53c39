/*
 * Signs an existing user in with email and password. If the form check passes, it shows progress
 * and calls FirebaseAuth; success starts the inherited SYNC_PROGRESS job, which restores progress
 * and opens the main screen. A failed sign-in shows an ErrorHandler toast and hides progress.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.auth.view.EmailPasswordActivity;
import com.zalvifen.learning.udmurt.core.handler.ErrorHandler;

import javax.inject.Inject;

public class EmailPasswordPresenter extends BaseAuthPresenter<EmailPasswordActivity> {

    private static final String TAG = "EmailPassword";

    @Inject
    FirebaseAuth firebaseAuth;

    public EmailPasswordPresenter() {
        super();
    }

    public void signIn(EmailPasswordActivity activity, String email, String password) {
        Log.d(TAG, "signIn:" + email);
        if (!activity.validateForm()) {
            return;
        }

        activity.showProgress();

        firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(activity, task -> {
                    Log.d(TAG, "signInWithEmail:onComplete:" + task.isSuccessful());

                    if (!task.isSuccessful()) {
                        activity.showToast(new ErrorHandler(activity, task.getException()).getErrorMessage(), Toast.LENGTH_SHORT);
                        activity.hideProgress();
                    } else {
                        start(SYNC_PROGRESS);
                    }
                })
                .addOnFailureListener(activity::onError);

    }

}
