/*
 * Entry screen that offers Google sign-in or a switch to email sign-in. onCreate builds a Google
 * client that asks for an ID token for the app's web client id and for the email, then registers a
 * result handler. onClick launches the Google picker through that handler, which hands any
 * returned token to the presenter for Firebase authentication and shows progress. signWithEmail
 * goes to AuthWithEmailActivity and closes this screen.
 */
package com.zalvifen.learning.udmurt.auth.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.auth.presenter.SignInPresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SignInPresenter.class)
public class SignInActivity extends BaseActivity<SignInPresenter> {
    private static final String TAG = "SignInActivity";

    // Firebase instance
    private FirebaseAuth mFirebaseAuth;
    private ActivityResultLauncher<Intent> signInLauncher;

    private GoogleSignInClient mGoogleSignInClient;

    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // Configure Google Sign In
        GoogleSignInOptions options =
                new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, options);

        // Registration happens in onCreate because androidx accepts registerForActivityResult only
        // before the activity reaches the started state. The callback reads mFirebaseAuth when a
        // result arrives, by which time onCreate has assigned it below.
        signInLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // task.getResult throws ApiException when the returned Google account
                            // task failed. The catch turns that into a short toast and an error
                            // log.
                            try {
                                // Results other than RESULT_OK, such as the user backing out of
                                // the picker, are ignored with no message.
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent data = result.getData();
                                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

                                    // Google Sign In was successful, authenticate with Firebase
                                    GoogleSignInAccount account = task.getResult(ApiException.class);
                                    String idToken = account.getIdToken();
                                    // A missing token stops here without feedback. With a token,
                                    // Firebase sign-in is started through the presenter and the
                                    // progress indicator is shown.
                                    if(idToken != null) {
                                        getPresenter().firebaseAuthWithGoogle(this, mFirebaseAuth, idToken);
                                        showProgress();
                                        Log.d(TAG, "Got ID token.");
                                    }
                                }
                            } catch (ApiException e) {
                                // Google Sign In failed, update UI appropriately
                                showToast(R.string.error_google_sign_in_failed, Toast.LENGTH_SHORT);
                                Log.e(TAG, "Google Sign In failed.");
                            }
                        });

        // Initialize Firebase Auth
        mFirebaseAuth = FirebaseAuth.getInstance();
    }

    public void onClick() {
        signIn();
    }

    private void signIn() {
        // Each call starts the Google sign-in intent through the launcher, so the answer comes
        // back to the callback registered in onCreate.
        signInLauncher.launch(mGoogleSignInClient.getSignInIntent());
    }

    public void signWithEmail() {
        // finish removes this screen from the back stack after the email flow has been started.
        AuthWithEmailActivity.launch(this);
        finish();
    }
}
