/*
 * Dialog that lets the user pick a count from 1 to 9, starting at the value passed to
 * newInstance(), and hands the chosen value to its listener when the ready button is pressed.
 */
package com.zalvifen.learning.udmurt.settings.view;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseDialogFragment;

public class NumberPickerDialog extends BaseDialogFragment {

    private static final String COUNT_VALUE = "count_value";

    private onClickReady listener;

    NumberPicker numberPicker;

    public void setListener(onClickReady listener) {
        this.listener = listener;
    }

    /**
     * Keeps the start value in the arguments bundle so it survives the fragment being recreated.
     */
    public static NumberPickerDialog newInstance(int count) {
        Bundle args = new Bundle();
        args.putInt(COUNT_VALUE, count);
        NumberPickerDialog fragment = new NumberPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int countValue = getArguments().getInt(COUNT_VALUE);
        // The range is set before the value so that setValue checks the start value against 1 to
        // 9.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(9);
        numberPicker.setValue(countValue);
    }

    public void onClick() {
        listener.onClick(numberPicker.getValue());
        dismiss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_number_picker;
    }

    public interface onClickReady {
        void onClick(int count);
    }
}
