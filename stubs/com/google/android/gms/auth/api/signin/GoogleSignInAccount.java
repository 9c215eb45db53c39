// Stand-in for Google Sign-In's GoogleSignInAccount (not served by any registry). A sign-in result
// Intent carries the account as three String extras (EXTRA_ID_TOKEN, EXTRA_EMAIL, EXTRA_DISPLAY_NAME):
// a test answers the sign-in Intent with new GoogleSignInAccount(idToken, email, name).toIntent().
// Accounts are remembered by id token, so the FirebaseAuth stand-in can name the user a token signs in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class GoogleSignInAccount {

    static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    static final String EXTRA_EMAIL = "googleSignInAccount.email";
    static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";

    private static final Map<String, GoogleSignInAccount> BY_ID_TOKEN = new HashMap<>();

    private final String idToken;
    private final String email;
    private final String displayName;

    /**
     * Public only in this stub; each new account replaces any stored under the same id token.
     */
    public GoogleSignInAccount(String idToken, String email, String displayName) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        BY_ID_TOKEN.put(idToken, this);
    }

    public static GoogleSignInAccount forIdToken(String idToken) {
        return BY_ID_TOKEN.get(idToken);
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Intent toIntent() {
        return new Intent()
                .putExtra(EXTRA_ID_TOKEN, idToken)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_DISPLAY_NAME, displayName);
    }
}
