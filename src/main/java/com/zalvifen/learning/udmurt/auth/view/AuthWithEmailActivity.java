package com.zalvifen.learning.udmurt.auth.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.zalvifen.learning.udmurt.R;

/**
 * Chooses between signing in with an e-mail and creating an account. Both screens come back here
 * on Up and Back, so this one finishes when it opens them.
 */
public class AuthWithEmailActivity extends AppCompatActivity {

    /**
     * Starts a new instance on top of the given activity, which stays in the back stack.
     */
    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, AuthWithEmailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_with_email);
        // Must follow setContentView, because the buttons are looked up in the inflated layout.
        ButterKnife.bind(this);
    }

    public void signIn() {
        EmailPasswordActivity.launch(this);
        finish();
    }

    public void createAccount() {
        CreateUserEmailActivity.launch(this);
        finish();
    }
}
