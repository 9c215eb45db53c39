// Stand-in for firebase-iid's FirebaseInstanceId, a device service: the served one needs an
// initialised FirebaseApp (firebase-components, firebase-installations) and Google Play services
// on the device to get a token, which Robolectric has not. This one makes its own token.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * Fresh per process; Firebase's token persists.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
