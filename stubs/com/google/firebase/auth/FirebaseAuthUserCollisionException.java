// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (not served by any registry): an e-mail already in use.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    FirebaseAuthUserCollisionException(String detailMessage) {
        super(null, detailMessage);
    }
}
