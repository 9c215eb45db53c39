/*
 * Keeps progress values and one-time UI flags in a private preferences file named after the app
 * package, separate from the default file Settings uses. It stores the user's score and level, and
 * whether the intro and the side-navigation prompt were shown. Absent keys read as 0 or false, and
 * all writes go through apply.
 */
package com.zalvifen.learning.udmurt.settings;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class Storage {

    private SharedPreferences sharedPreferences;

    private static final String IS_INTRO_SHOWED = "is_intro_showed";
    public static final String SIDE_NAVIGATION_PROMPT_SHOWED = "SideNavigationPromptShowed";
    public static final String USER_LEVEL = "user_level";
    private static final String USER_SCORE = "user_score";

    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void saveLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    @Inject
    public Storage(Context context) {
        sharedPreferences = context.getSharedPreferences("com.zalvifen.learning.udmurt", Context.MODE_PRIVATE);
    }

    public void setUserScore(int value) {
        saveInt(USER_SCORE, value);
    }

    /**
     * Reads the stored score, adds to it and writes it back, returning the new total. For example,
     * a stored 40 plus 15 saves and returns 55; a missing score starts from 0.
     */
    public int appendUserScore(int add) {
        int value = sharedPreferences.getInt(USER_SCORE, 0);
        value += add;
        saveInt(USER_SCORE, value);
        return value;
    }

    public int getUserScore() {
        return sharedPreferences.getInt(USER_SCORE, 0);
    }

    public void setUserLevel(int level) {
        sharedPreferences.edit()
                .putInt(USER_LEVEL, level)
                .apply();
    }
    public int getUserLevel() {
        return sharedPreferences.getInt(USER_LEVEL, 0);
    }

    /**
     * The shown flags only ever become true; nothing in this class resets them.
     */
    public void setSideNavigationPromptShowed() {
        sharedPreferences.edit()
                .putBoolean(SIDE_NAVIGATION_PROMPT_SHOWED, true)
                .apply();
    }
    public boolean isSideNavigationPromptShowed() {
        return sharedPreferences.getBoolean(SIDE_NAVIGATION_PROMPT_SHOWED, false);
    }
    public void setIntroShowed() {
        sharedPreferences.edit()
                .putBoolean(IS_INTRO_SHOWED, true)
                .apply();
    }
    public boolean isIntroShowed() {
        return sharedPreferences.getBoolean(IS_INTRO_SHOWED, false);
    }

}
