// Stand-in for Google Sign-In's GoogleSignInClient (not served by any registry): the sign-in
// Intent only names Google's sign-in action; a test answers it (see GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
