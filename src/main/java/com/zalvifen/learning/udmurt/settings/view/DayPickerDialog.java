/*
 * Dialog that lets the user tick the weekdays on which reminders fire, writing each tick or untick
 * straight into Settings. Settings is injected in onCreate, and onResume rebuilds the
 * multiple-choice list from a string array and checks each row from the stored days. The ready
 * button notifies the registered listener and then closes the dialog, so the caller can refresh
 * its summary.
 */
package com.zalvifen.learning.udmurt.settings.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.component.AppComponent;
import com.zalvifen.learning.udmurt.core.view.BaseDialogFragment;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.util.DateUtils;

import javax.inject.Inject;

public class DayPickerDialog extends BaseDialogFragment {

    private OnDismissListener listener;
    ListView remindDays;

    @Inject
    Settings settings;

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onResume reads settings.
        getApplicationComponent().inject(this);
    }

    @Override
    protected AppComponent getApplicationComponent() {
        return ((MyApplication) getActivity().getApplicationContext()).getComponent();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_day_picker;
    }

    @Override
    public void onResume() {
        super.onResume();
        remindDays.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_multiple_choice,
                getResources().getStringArray(R.array.daysToRemind));
        remindDays.setAdapter(adapter);

        // Each row index from 0 to 6 is converted by DateUtils.getDayOfWeek before Settings is
        // asked about it.
        for (int i = 0; i < 7; i++) {
            int weekDay = DateUtils.getDayOfWeek(i);
            remindDays.setItemChecked(i, settings.remindEvery(weekDay));
        }

        remindDays.setOnItemClickListener((parent, view, position, id) -> {
            // ArrayAdapter reports an item's id equal to its position, so id is the row index. The
            // list has already toggled the row before this listener runs, so isChecked gives the
            // new state.
            int weekDay = DateUtils.getDayOfWeek((int) id);
            if (((CheckedTextView) view).isChecked()) {
                settings.setRemindDay(weekDay);
            } else {
                settings.removeRemindDay(weekDay);
            }
        });
    }

    public void onClick() {
        listener.onDismiss();
        dismiss();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
