/*
 * Turns a throwable into a message for the user at construction time. Firebase auth failures are
 * mapped to string resources, while other Firebase errors and all other throwables keep their
 * localized message. The message is then logged with the throwable, and getErrorMessage returns
 * it.
 */
package com.zalvifen.learning.udmurt.core.handler;

import android.content.Context;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.crash.FirebaseCrash;
import com.orhanobut.logger.Logger;
import com.zalvifen.learning.udmurt.R;

public class ErrorHandler {

    private Context context;
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public ErrorHandler(Context context, Throwable throwable) {
        this.context = context;
        try {
            if (throwable instanceof FirebaseException) {
                errorMessage = handleFirebaseException((FirebaseException) throwable);
            } else {
                errorMessage = throwable.getLocalizedMessage();
            }
            Logger.e(throwable, errorMessage);
            throwable.printStackTrace();
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
        }
    }

    private String handleFirebaseException(FirebaseException exception) {

        if (exception instanceof FirebaseAuthException) {
            // The specific auth subclasses are tested first; any other auth error gets the common
            // message.
            if (exception instanceof FirebaseAuthInvalidUserException) {
                return context.getString(R.string.error_incorrect_user_pass);
            } else if (exception instanceof FirebaseAuthWeakPasswordException) {
                return context.getString(R.string.error_auth_weak_pass);
            } else if (exception instanceof FirebaseAuthUserCollisionException) {
                return context.getString(R.string.error_auth_user_collision);
            } else {
                return context.getString(R.string.error_auth_common);
            }
        } else {
            return exception.getLocalizedMessage();
        }
    }
}
