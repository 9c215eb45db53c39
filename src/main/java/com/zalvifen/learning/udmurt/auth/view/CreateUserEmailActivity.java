/*
 * Screen for registering a new account with a user name, email and password. onCreate inflates the
 * layout and has ButterKnife fill the six view fields that every other method reads, so those
 * fields are usable only after that call. The create button sends the three texts to the
 * presenter, and validateForm checks the same fields and marks them with error messages. Both the
 * Up arrow and Back return to AuthWithEmailActivity and close this screen.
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
import com.zalvifen.learning.udmurt.auth.presenter.CreateUserEmailPresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.util.TextUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CreateUserEmailPresenter.class)
public class CreateUserEmailActivity extends BaseActivity<CreateUserEmailPresenter> {

    TextInputEditText fieldUserName;
    TextInputLayout fieldUserNameLayout;
    TextInputEditText fieldEmail;
    TextInputLayout fieldEmailLayout;
    TextInputEditText fieldPassword;
    TextInputLayout fieldPasswordLayout;

    public static void launch(FragmentActivity activity) {
        Intent intent = new Intent(activity, CreateUserEmailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user_email);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Returns true only when the final user-name flag and the combined password flag are both
     * false.
     */
    public boolean validateForm() {
        // User name and email are trimmed before checking. The password is not trimmed, so spaces
        // count toward its length.
        TextUtils.trimEditText(fieldUserName);
        TextUtils.trimEditText(fieldEmail);
        boolean result = TextUtils
                .emptyValidation(
                        fieldEmail,
                        fieldEmailLayout,
                        getString(R.string.error_requered_field));
        // The pattern check runs only when the empty check gave false, so an empty email goes
        // through one check, not two.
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
        // result is overwritten by the user-name check below. This line is the only way a true
        // email flag reaches the return value, by folding it into the password flag.
        if(!pasValidateError && result) pasValidateError = true;
        // An empty password also has length 0 and lands in this branch. A five-character password
        // such as abc12 sets the error and the flag, while six or more characters clear the layout
        // error.
        if(fieldPassword.getText().length() < 6){
            TextUtils
                    .setInputLayoutError(
                            fieldPassword,
                            fieldPasswordLayout,
                            getString(R.string.error_pass_must_not_be_lt_six));
            pasValidateError = true;
        } else
            TextUtils.clearInputLayoutError(fieldPasswordLayout);
        result = TextUtils.
                emptyValidation(
                        fieldUserName,
                        fieldUserNameLayout,
                        getString(R.string.error_requered_field));
        return !(result || pasValidateError);

    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.email_create_account_button) {
            // Reads the texts as typed and passes them on; validateForm is not called from here.
            getPresenter().createAccount(this,  fieldUserName.getText().toString(), fieldEmail.getText().toString(), fieldPassword.getText().toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Starting the email screen and then finishing this one keeps this activity off the
            // back stack. onBackPressed does the same.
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
