// Stand-in for Firebase Auth (not served by any registry): a sign-in service kept in memory. Users
// (e-mail, password, uid, display name) live as long as the process; answers are completed Tasks
// whose listeners run on the main thread. Failures as Firebase's: a password under 6 characters,
// an e-mail already taken, an unknown e-mail, a wrong password (a plain FirebaseAuthException).
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Users by e-mail, and Google users by "google:" + id token. */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // No e-mail format check; Firebase rejects a malformed address with
        // FirebaseAuthInvalidCredentialsException.
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException(
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = newUser(email, email, null);
        user.password = password;
        return signIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException(null,
                    "The password is invalid or the user does not have a password."));
        }
        return signIn(user);
    }

    /** Signs in the Google user that the id token names, creating it on first sign-in. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any id token is accepted; Firebase verifies it first.
        FirebaseUser user = users.get("google:" + credential.idToken);
        if (user == null) {
            GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
            user = account == null ? newUser("google:" + credential.idToken, null, null)
                    : newUser("google:" + credential.idToken, account.getEmail(), account.getDisplayName());
        }
        return signIn(user);
    }

    private FirebaseUser newUser(String key, String email, String displayName) {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, displayName);
        users.put(key, user);
        return user;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
