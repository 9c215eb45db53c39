// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (not served by any registry): an unknown user.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    FirebaseAuthInvalidUserException(String detailMessage) {
        super(null, detailMessage);
    }
}
