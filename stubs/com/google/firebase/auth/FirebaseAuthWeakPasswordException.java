// Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException (not served by any registry): a password under 6 characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthException {

    FirebaseAuthWeakPasswordException(String detailMessage) {
        super(null, detailMessage);
    }
}
