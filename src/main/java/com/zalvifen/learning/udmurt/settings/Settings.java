/*
 * Reads and writes user preferences in the context's default SharedPreferences. These cover the
 * voice autoplay and listening switches, the reminder time and weekday mask, the word-of-day
 * switch and count, and a first-init flag. Getters fall back to defaults when a key is absent.
 * Writers use apply, so getters see the new value at once while the disk write runs in the
 * background.
 */
package com.zalvifen.learning.udmurt.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * This class is an extended SharedPreferences tool helper
 */
public class Settings {

    public static final String PREF_REMIND_HOUR = "PREF_REMIND_HOUR";
    public static final String PREF_REMIND_MINUTE = "PREF_REMIND_MINUTE";
    public static final String PREF_REMIND_DAYS = "PREF_REMIND_DAYS";
    public static final String PREF_WORD_OF_DAY = "PREF_WORD_OF_DAY";
    public static final String PREF_COUNT_OF_WORDS_OF_DAY = "PREF_COUNT_OF_WORDS_OF_DAY";


    private static final int DEF_REMIND_HOUR = 20;
    private static final int DEF_REMIND_MINUTE = 0;
    private static final int DEF_COUNT_OF_WORDS_OF_DAY = 3;
    private static final boolean DEF_VALUE_WORD_OF_DAY = true;

    private static final String AUTOPLAY_VOICE = "settings_autoplay_voice";
    private static final String IS_FIRST_NOTIF_INIT = "is_first_notif_init";
    private static final String IS_LISTENING_ON = "PREF_is_listening_on";

    private SharedPreferences sharedPreferences;

    private void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Inject
    public Settings(Context context) {
        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    /**
     * SharedPreferences holds listeners only weakly, so the caller must keep its own reference or
     * the listener may stop receiving changes.
     */
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean isAutoplayVoice() {
        return sharedPreferences.getBoolean(AUTOPLAY_VOICE, true);
    }

    public void setIsAutoplay(boolean value) {
        saveBoolean(AUTOPLAY_VOICE, value);
    }

    public boolean isListeningOn() {
        return sharedPreferences.getBoolean(IS_LISTENING_ON, true);
    }

    public void setListeningOn(boolean value) {
        saveBoolean(IS_LISTENING_ON, value);
    }


    public int getRemindHour() {
        return sharedPreferences.getInt(PREF_REMIND_HOUR, DEF_REMIND_HOUR);
    }

    public int getRemindMinute() {
        return sharedPreferences.getInt(PREF_REMIND_MINUTE, DEF_REMIND_MINUTE);
    }

    public void setReminderTime(int hour, int minute) {
        sharedPreferences.edit()
                .putInt(PREF_REMIND_HOUR, hour)
                .putInt(PREF_REMIND_MINUTE, minute)
                .apply();
    }

    public int getRemindDays() {
        // 127 sets all seven day bits (1 for Monday through 64 for Sunday), so reminders default
        // to every day.
        return sharedPreferences.getInt(PREF_REMIND_DAYS, 127);
    }

    /**
     * For example, with the mask at 123 (Wednesday's bit 4 removed), remindEvery(4) is false and
     * remindEvery(1) is true.
     */
    public boolean remindEvery(int day) {
        return (day & getRemindDays()) > 0;
    }

    /**
     * OR adds the day's bit without touching the others; adding a day that is already set changes
     * nothing.
     */
    public void setRemindDay(int day) {
        int currentDays = getRemindDays();
        sharedPreferences.edit()
                .putInt(PREF_REMIND_DAYS, currentDays | day)
                .apply();
    }

    /**
     * Clears just that bit; for example, 127 & ~4 gives 123.
     */
    public void removeRemindDay(int day) {
        int currentDays = getRemindDays();
        sharedPreferences.edit()
                .putInt(PREF_REMIND_DAYS, currentDays & ~day)
                .apply();
    }

    public void setPrefWordOfDay(boolean value) {
        saveBoolean(PREF_WORD_OF_DAY, value);
    }

    public boolean isOnWordOfDay() {
        return sharedPreferences.getBoolean(PREF_WORD_OF_DAY, DEF_VALUE_WORD_OF_DAY);
    }

    public int getCountOfWordsOfDay() {
        return sharedPreferences.getInt(PREF_COUNT_OF_WORDS_OF_DAY, DEF_COUNT_OF_WORDS_OF_DAY);
    }

    /**
     * NotificationsManager divides nine hours by this count to space the word-of-day alarms.
     */
    public void setCountOfWordsOfDay(int count) {
        sharedPreferences.edit()
                .putInt(PREF_COUNT_OF_WORDS_OF_DAY, count)
                .apply();
    }

    /**
     * Stores false, so isFirstInit returns true only until this is called once.
     */
    public void setFirstInit() {
        saveBoolean(IS_FIRST_NOTIF_INIT, false);
    }

    public boolean isFirstInit() {
        return sharedPreferences.getBoolean(IS_FIRST_NOTIF_INIT, true);
    }
}
