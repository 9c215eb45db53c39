/*
 * String keys that MainPresenter passes to the router's navigateTo and replaceScreen calls to
 * choose which home screen is shown.
 */
package com.zalvifen.learning.udmurt.home;

public class Screens {

    public static final String PROGRESS = "progress screen";
    public static final String ABOUT = "ABOUT";
    public static final String DICTIONARY = "DICTIONARY";
    public static final String COURSES = "COURSES";
    public static final String CHAT = "CHAT";
    public static final String RATING = "RATING screen";
    public static final String SETTINGS = "SETTINGS";

}
