/*
 * Presenter for the settings screen that reads stored preferences into the fragment and writes the
 * user's changes back through Settings. init() fills every control and registers this presenter as
 * a preference change listener, and onDestroy() removes that listener. When reminder or
 * word-of-day preferences change, the listener asks NotificationsManager to update the matching
 * notifications. The count setter also reports the chosen value to Firebase Analytics.
 */
package com.zalvifen.learning.udmurt.settings.presenter;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.view.SettingsFragment;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsFragment>
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "SettingsPresenter";

    @Inject
    Settings settings;
    @Inject
    NotificationsManager notificationsManager;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Called from the fragment's onResume, so it runs on every resume and calls
     * registerChangeListener each time. The fragment's rows must already be bound, because each
     * setter writes straight into them.
     */
    public void init(SettingsFragment fragment) {
        fragment.setIsAutoplayChecked(settings.isAutoplayVoice());
        fragment.setListeningChecked(settings.isListeningOn());
        fragment.setReminderTime(getReminderHour(), getRemindMinute());
        updateReminderDays(fragment);
        settings.registerChangeListener(this);
        fragment.setWordOfDay(settings.isOnWordOfDay());
        fragment.setCountOfWordOfDay(settings.getCountOfWordsOfDay());
    }

    public void setAutoplayChecked(boolean checked) {
        settings.setIsAutoplay(checked);
    }

    public void setListeningChecked(boolean checked) {
        settings.setListeningOn(checked);
    }

    public int getReminderHour() {
        return settings.getRemindHour();
    }

    public int getRemindMinute() {
        return settings.getRemindMinute();
    }

    public int getCountOfWordOfDay() {
        return settings.getCountOfWordsOfDay();
    }

    public void setReminderTime(int hour, int minute) {
        settings.setReminderTime(hour, minute);
    }

    public void updateReminderDays(SettingsFragment fragment) {
        int selectedDays = settings.getRemindDays();
        fragment.setReminderDays(selectedDays);
    }

    public void setWordOfDay(boolean on) {
        settings.setPrefWordOfDay(on);
    }

    /**
     * Saves the count, then logs a select_content event whose value parameter carries it; picking
     * 3 sends a bundle with value 3.
     */
    public void setCountOfWordOfDay(int count) {
        settings.setCountOfWordsOfDay(count);
        Bundle bundle = new Bundle();
        bundle.putInt("value",count);
        firebaseAnalytics.logEvent("select_content",bundle);
    }

    // Reschedules notifications whenever a related preference changes
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Key matching ignores case, and keys outside these two groups trigger nothing.
        if (key.equalsIgnoreCase(Settings.PREF_REMIND_DAYS)
                || key.equalsIgnoreCase(Settings.PREF_REMIND_HOUR)
                || key.equalsIgnoreCase(Settings.PREF_REMIND_MINUTE)) {
            notificationsManager.updateRemindTime();
        } else if (key.equalsIgnoreCase(Settings.PREF_WORD_OF_DAY)
                || key.equalsIgnoreCase(Settings.PREF_COUNT_OF_WORDS_OF_DAY)) {
            notificationsManager.updateWordOfDay();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no preference change reaches a destroyed
        // presenter.
        settings.unregisterChangeListener(this);
        super.onDestroy();
    }
}
