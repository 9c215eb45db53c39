/*
 * Finishes a Google sign-in by turning the given ID token into a Firebase credential and signing
 * in with it. Success starts the inherited SYNC_PROGRESS job. Failure is logged, reported to
 * FirebaseCrash and shown as an alert, and nothing is retried.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import android.util.Log;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crash.FirebaseCrash;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.settings.Storage;

import javax.inject.Inject;

public class SignInPresenter extends BaseAuthPresenter<SignInActivity> {

    private static final String TAG = "SignInPresenter";

    /**
     * This field hides BaseAuthPresenter's storage field of the same name; the base sync job reads
     * the base field, so the injector sets both.
     */
    @Inject
    Storage storage;

    public SignInPresenter() {
        super();
    }

    /**
     * The caller passes in the FirebaseAuth instance; this presenter does not inject its own.
     */
    public void firebaseAuthWithGoogle(SignInActivity activity, FirebaseAuth firebaseAuth, String idToken) {
        // The second argument is the access token; with null, the credential rests on the ID token
        // alone.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, task -> {
                    Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful());

                    if (!task.isSuccessful()) {
                        Log.w(TAG, "signInWithCredential", task.getException());
                        FirebaseCrash.report(task.getException());
                        activity.showAlert(R.string.sign_in_error_on_auth);
                    } else {
                        start(SYNC_PROGRESS);
                    }
                });
    }

}
