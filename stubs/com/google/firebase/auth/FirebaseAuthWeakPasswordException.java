// Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException (not served by any registry): a password under 6 characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthException {

    public FirebaseAuthWeakPasswordException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
