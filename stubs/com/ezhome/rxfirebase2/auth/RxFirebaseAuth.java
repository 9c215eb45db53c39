// Stand-in for rxfirebase2's RxFirebaseAuth (RxJava 1; not served by any registry), over the
// stand-in FirebaseAuth in stubs/.
package com.ezhome.rxfirebase2.auth;

import com.google.firebase.auth.FirebaseAuth;

import rx.Observable;

public class RxFirebaseAuth {

    private final FirebaseAuth firebaseAuth;

    private RxFirebaseAuth(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    public static RxFirebaseAuth getInstance(FirebaseAuth firebaseAuth) {
        return new RxFirebaseAuth(firebaseAuth);
    }

    /** Signs out and emits true. */
    public Observable<Boolean> observeSignOut() {
        return Observable.fromCallable(() -> {
            firebaseAuth.signOut();
            return true;
        });
    }
}
