// Stand-in for Google Identity's Identity (not served by any registry).
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public class Identity {

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient();
    }
}
