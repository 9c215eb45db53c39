/*
 * Validates EditText content for emptiness or a regular expression, showing the error on the field
 * itself or on a TextInputLayout and moving focus to the failing field; also trims field text,
 * unescapes slashes and formats reminder times.
 */
package com.zalvifen.learning.udmurt.util;

import android.content.Context;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class TextUtils {
	/**
	 * Проверка текстового поля на пустоту
	 *
	 * @return true, если поле пустое, false в противном случае.
	 */
	public static boolean emptyValidation(Context ctx, EditText editTextToValidate, int errorResId) {
		boolean empty = editTextToValidate.getText().toString().isEmpty();
		if (empty) {
			editTextToValidate.setError(ctx.getString(errorResId));
			editTextToValidate.requestFocus();
		} else {
			editTextToValidate.setError(null);
			editTextToValidate.clearFocus();
		}
		return empty;
	}

	/**
	 * Returns true when empty; the layout's error state is set or cleared either way.
	 */
	public static boolean emptyValidation(EditText editTextToValidate, TextInputLayout textInputLayout, String error) {
		boolean empty = editTextToValidate.getText().toString().isEmpty();
		if (empty) {
			setInputLayoutError(editTextToValidate, textInputLayout, error);
		} else {
			clearInputLayoutError(textInputLayout);
		}
		return empty;
	}

	public static boolean regExMatchValidation(EditText editTextToValidate, TextInputLayout textInputLayout, String regEx, String error) {
		// String.matches needs the whole text to match regEx, not just a part; true here means
		// invalid.
		boolean wrongRegEx = !editTextToValidate.getText().toString().matches(regEx);
		if (wrongRegEx) {
			setInputLayoutError(editTextToValidate, textInputLayout, error);
		} else {
			clearInputLayoutError(textInputLayout);
		}
		return wrongRegEx;
	}

	public static void setInputLayoutError(EditText editText, TextInputLayout layout, String error) {
		layout.setError(error);
		layout.setErrorEnabled(true);
		editText.requestFocus();
	}

	public static void clearInputLayoutError(TextInputLayout layout) {
		layout.setError(null);
		layout.setErrorEnabled(false);
	}

	public static void trimEditText(EditText editText) {
		String text = editText.getText().toString();
		editText.setText(text.trim());
	}

	public static String replaceBackSlash(String text) {
		// Turns each escaped "\/" pair into "/", so a\/b becomes a/b.
		return text.replace("\\/", "/");
	}

	public static String getRemindTime(final int hour, final int minute) {
		// Either value being -1 yields an empty string; 9 and 5 give "9:05", since %01d adds no
		// padding.
		return hour != -1 && minute != -1 ? String.format("%01d:%02d", hour, minute) : "";
	}
}
