/*
 * Settings screen that shows the stored preferences as SettingField rows and sends the user's
 * edits to SettingsPresenter. On each resume the presenter pushes the current values into the rows
 * through the public setters. A click on a row either toggles it, updating the row first and then
 * the stored value, or opens a time, day or number picker whose result is saved and then shown.
 * The fragment also serves as the time picker's callback.
 */
package com.zalvifen.learning.udmurt.settings.view;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.widget.SettingField;
import com.zalvifen.learning.udmurt.home.view.BaseNavigationFragment;
import com.zalvifen.learning.udmurt.settings.presenter.SettingsPresenter;
import com.zalvifen.learning.udmurt.util.DateUtils;
import com.zalvifen.learning.udmurt.util.TextUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SettingsPresenter.class)
public class SettingsFragment extends BaseNavigationFragment<SettingsPresenter>
        implements TimePickerDialog.OnTimeSetListener {
    SettingField autoplaySetting;
    SettingField listeningSetting;
    SettingField timePickerSetting;
    SettingField dayPickerSetting;
    SettingField wordOfDaySetting;
    SettingField countWordOfDaySetting;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values changed while the screen was paused are read from
        // Settings again.
        getPresenter().init(this);
    }

    public void setIsAutoplayChecked(boolean autoplay) {
        autoplaySetting.setChecked(autoplay);
    }

    public void setListeningChecked(boolean checked) {
        listeningSetting.setChecked(checked);
    }

    public void setReminderTime(int hour, int minute) {
        timePickerSetting.setValue(TextUtils.getRemindTime(hour, minute));
    }

    public void setReminderDays(int days) {
        dayPickerSetting.setValue(DateUtils.daysToText(getActivity(), days));
    }

    /**
     * The count row is enabled only while word of day is on, and both the click handler and the
     * initial load go through this method, so the two rows stay in step.
     */
    public void setWordOfDay(boolean on) {
        wordOfDaySetting.setChecked(on);
        countWordOfDaySetting.setEnabled(on);
    }

    public void setCountOfWordOfDay(int countWord) {
        countWordOfDaySetting.setValue(String.valueOf(countWord));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoplay_setting:
                // The new state is the opposite of what the row shows: a row showing checked
                // becomes unchecked, and that value is both displayed and saved.
                boolean autoplay = !autoplaySetting.isChecked();
                autoplaySetting.setChecked(autoplay);
                getPresenter().setAutoplayChecked(autoplay);
                break;
            case R.id.listening_setting:
                boolean listening = !listeningSetting.isChecked();
                listeningSetting.setChecked(listening);
                getPresenter().setListeningChecked(listening);
                break;
            case R.id.time_picker_setting:
                int hour = getPresenter().getReminderHour();
                int minute = getPresenter().getRemindMinute();
                // Opens at the stored time and follows the device's 12 or 24 hour preference;
                // onTimeSet receives the result.
                new TimePickerDialog(getActivity(), this,
                        hour, minute, DateFormat.is24HourFormat(getActivity())).show();
                break;
            case R.id.day_picker_setting:
                DayPickerDialog dayPickerDialog = new DayPickerDialog();
                // Days are saved as they are ticked inside the dialog, so on dismiss only the
                // summary text needs to be read again from Settings.
                dayPickerDialog.setListener(() -> getPresenter().updateReminderDays(SettingsFragment.this));
                showDialog(dayPickerDialog);
                break;
            case R.id.word_of_day_setting:
                boolean wordOfDay = !wordOfDaySetting.isChecked();
                setWordOfDay(wordOfDay);
                getPresenter().setWordOfDay(wordOfDay);
                break;
            case R.id.count_word_of_day_setting:
                int countOfWordOfDay = getPresenter().getCountOfWordOfDay();
                NumberPickerDialog numberPickerDialog = NumberPickerDialog.newInstance(countOfWordOfDay);
                // Saves the chosen count, which the presenter also logs, then shows it in the row
                // without waiting for the next resume.
                numberPickerDialog.setListener(count -> {
                    getPresenter().setCountOfWordOfDay(count);
                    setCountOfWordOfDay(count);
                });
                showDialog(numberPickerDialog);
                break;
            case R.id.account_sign_out_setting:
                signOut();
                break;
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Saves first, then updates the row text from the same hour and minute.
        getPresenter().setReminderTime(hourOfDay, minute);
        setReminderTime(hourOfDay, minute);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public int getMenuResId() {
        return R.id.nav_settings;
    }

    @Override
    public int getTitleResId() {
        return R.string.nav_menu_settings;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
