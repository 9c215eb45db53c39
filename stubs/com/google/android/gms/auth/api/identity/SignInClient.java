// Stand-in for Google Identity's SignInClient (not served by any registry): signing out of Google
// keeps no state here, so it just succeeds.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {

    SignInClient() {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
