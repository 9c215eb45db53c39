// Stand-in for Google Sign-In's GoogleSignIn (not served by any registry): the account comes from
// the result Intent's extras (see GoogleSignInAccount); an Intent without them fails with an ApiException.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    /** Google's status code for a failed sign-in. */
    private static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The activity and options are ignored here; the real client signs in with the options
        // given.
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(GoogleSignInAccount.EXTRA_ID_TOKEN) && !data.hasExtra(GoogleSignInAccount.EXTRA_EMAIL)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(GoogleSignInAccount.EXTRA_ID_TOKEN),
                data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL),
                data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME)));
    }
}
