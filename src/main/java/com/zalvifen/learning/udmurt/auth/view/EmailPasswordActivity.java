/*
 * Sign-in screen for an existing account using email and password. onCreate inflates the layout
 * and binds the four view fields that validateForm and onClick read. The sign-in button passes the
 * email and password texts to the presenter, and both Up and Back go to AuthWithEmailActivity and
 * finish this screen.
 */
package com.zalvifen.learning.udmurt.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.auth.presenter.EmailPasswordPresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.util.TextUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EmailPasswordPresenter.class)
public class EmailPasswordActivity extends BaseActivity<EmailPasswordPresenter> {

    TextInputEditText fieldEmail;
    TextInputLayout fieldEmailLayout;
    TextInputEditText fieldPassword;
    TextInputLayout fieldPasswordLayout;

    public static void launch(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, EmailPasswordActivity.class);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_password);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Returns true only when both the email flag and the password flag are false. There is no
     * length rule here, unlike the create-account form, so only the empty check decides the
     * password flag.
     */
    public boolean validateForm() {
        // Only the email is trimmed; the password is checked as typed.
        TextUtils.trimEditText(fieldEmail);
        boolean result = TextUtils
                .emptyValidation(
                        fieldEmail,
                        fieldEmailLayout,
                        getString(R.string.error_requered_field));
        // The check against Android's email pattern replaces result only when the empty check gave
        // false.
        if(!result){
            result = TextUtils
                    .regExMatchValidation(
                            fieldEmail,
                            fieldEmailLayout,
                            Patterns.EMAIL_ADDRESS.pattern(),
                            getString(R.string.error_validate_email));
        }
        boolean pasValidateError = TextUtils
                .emptyValidation(
                        fieldPassword,
                        fieldPasswordLayout,
                        getString(R.string.error_requered_field));

        return !(result || pasValidateError);
    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.email_sign_in_button) {
            // Sends the untrimmed text straight to the presenter; validateForm is not called from
            // here.
            getPresenter().signIn(this, fieldEmail.getText().toString(), fieldPassword.getText().toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the Up press as handled, so the superclass does not act on it
            // as well.
            AuthWithEmailActivity.launch(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AuthWithEmailActivity.launch(this);
        finish();
    }
}
