/*
 * Shows a one-field dialog for editing a value. newInstance packs the title, hint, starting value
 * and a password flag into the fragment arguments, and onViewCreated reads them back into the
 * bound views. When the add button is tapped, the text goes to the registered OnSubmitListener
 * only if it passes the required-field check. The view fields are filled by the generated binder
 * in this package and released in onDestroyView.
 */
package com.zalvifen.learning.udmurt.profile.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseDialogFragment;
import com.zalvifen.learning.udmurt.util.TextUtils;

public class ValueChangeDialog extends BaseDialogFragment {

    public static final String TITLE_ARG = "title_arg";
    public static final String HINT_ARG = "hint_arg";
    public static final String VALUE_ARG = "value_arg";
    public static final String IS_PASS_ARG = "is_pass_arg";

    /**
     * These fields are package-private so the generated ViewBinder in the same package can assign
     * them directly.
     */
    TextView titleText;
    TextInputEditText fieldValue;
    TextInputLayout fieldValueLayout;

    private OnSubmitListener listener;

    /**
     * Must be set before the user taps add, because onClick calls the listener without a null
     * check.
     */
    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_change_name;
    }

    /**
     * The values go into the arguments Bundle rather than fields, so the framework can restore
     * them when it recreates the fragment.
     */
    public static ValueChangeDialog newInstance(String title, String hint, String value, boolean isPass) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_ARG, title);
        bundle.putString(HINT_ARG, hint);
        bundle.putString(VALUE_ARG, value);
        bundle.putBoolean(IS_PASS_ARG, isPass);
        ValueChangeDialog dialog = new ValueChangeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments().getString(TITLE_ARG);
        String hint = getArguments().getString(HINT_ARG);
        String value = getArguments().getString(VALUE_ARG);
        boolean isPass = getArguments().getBoolean(IS_PASS_ARG);


        titleText.setText(title);
        fieldValueLayout.setHint(hint);
        fieldValue.setText(value);

        // The password variation masks the typed text; the other branch makes the keyboard
        // capitalize the start of each sentence.
        if (isPass) {
            fieldValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            fieldValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // The dialog is dismissed only after a valid submit, so failed validation leaves
                // it open for correction.
                if (validateForm()) {
                    listener.onSubmit(fieldValue.getText().toString());
                    dismiss();
                }
                break;

            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * The field is run through TextUtils.trimEditText before the check, and onClick reads its text
     * afterwards. The form counts as valid when emptyValidation returns false.
     */
    public boolean validateForm() {
        TextUtils.trimEditText(fieldValue);
        return !TextUtils.emptyValidation(fieldValue, fieldValueLayout, getString(R.string.error_requered_field));
    }

    public interface OnSubmitListener {
        void onSubmit(String value);
    }

}
