// Stand-in for Firebase Auth's FirebaseUser (not served by any registry): a user of the in-memory
// FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private String displayName;
    String password;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No photos in the stand-in. */
    public Uri getPhotoUrl() {
        return null;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // Null keeps it; in Firebase, null removes the name.
        if (request.displayName != null) displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
