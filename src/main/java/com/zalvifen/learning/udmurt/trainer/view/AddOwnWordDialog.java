/*
 * A dialog with two text inputs: on add it validates both and, if they pass, hands the pair to a
 * listener and closes; cancel just closes it. The inputs are assigned by the view binder, not in
 * this class.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseDialogFragment;
import com.zalvifen.learning.udmurt.util.TextUtils;

/**
 * Asks for an Udmurt word and its Russian translation; both are required.
 */
public class AddOwnWordDialog extends BaseDialogFragment {

    /**
     * Package-private so the view binder can assign them; they are null again after unbind.
     */
    TextInputEditText fieldUdmWord;
    TextInputLayout fieldUdmWordLayout;
    TextInputEditText fieldRusWord;
    TextInputLayout fieldRusWordLayout;

    /**
     * Not null-checked before use on add, so setListener must be called before the add button can
     * be pressed.
     */
    private OnAddNewWordListener listener;

    public void setListener(OnAddNewWordListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_add_own_word;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                if (validateForm()) {
                    listener.onAddNewWord(fieldUdmWord.getText().toString(), fieldRusWord.getText().toString());
                    dismiss();
                }
                break;

            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * Both fields are checked, so each empty one shows its error.
     */
    public boolean validateForm() {
        // Both inputs are trimmed first, and the trimmed text is what the listener later receives.
        TextUtils.trimEditText(fieldUdmWord);
        TextUtils.trimEditText(fieldRusWord);
        boolean udmEmpty = TextUtils.emptyValidation(fieldUdmWord, fieldUdmWordLayout, getString(R.string.error_requered_field));
        boolean rusEmpty = TextUtils.emptyValidation(fieldRusWord, fieldRusWordLayout, getString(R.string.error_requered_field));
        // Example: Udmurt empty and Russian filled gives true || false, so the form is refused and
        // add neither calls the listener nor closes.
        return !(udmEmpty || rusEmpty);
    }

    public interface OnAddNewWordListener {
        void onAddNewWord(String udmWord, String rusWord);
    }
}
