/*
 * Splash-screen presenter that saves the user's settings to Firebase, then opens the sign-in
 * screen or the main screen. It waits until both the save and a 500 ms timer have finished.
 * onCreate registers the save task, and init later starts the timer, sets up notifications on
 * first run, then starts that task. The initFinished and timeout flags record which of the two is
 * done, so that whichever finishes second calls startApp. A failed save opens the app at once, and
 * onDropView cancels a pending timer.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.home.view.SplashActivity;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashActivity> {

    private static final int SAVE_USER_SETTINGS = 1;

    private static final int DELAY_MILLIS = 500;

    @Inject
    Settings settings;

    @Inject
    FirebaseDatabaseManager firebaseDatabaseManager;

    @Inject
    NotificationsManager notificationsManager;

    /**
     * Example: a save done at 200 ms sets this flag and the timer launches at 500 ms; a save done
     * at 800 ms finds timeout already true and launches itself.
     */
    private boolean initFinished = false;

    private boolean timeout = false;

    private final Handler waitHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered under SAVE_USER_SETTINGS so that start(SAVE_USER_SETTINGS) in init can run
        // it; this registration must happen before init is called.
        restartableFirst(SAVE_USER_SETTINGS,
                () -> firebaseDatabaseManager.saveUserSettings(settings),
                (splashActivity, result) -> checkTimeoutAndFinish(splashActivity),
                (splashActivity, throwable) -> {
                    throwable.printStackTrace();
                    // The error path leaves initFinished false, so if the timer fires later it
                    // does nothing and the app is not launched twice.
                    startApp(splashActivity);
                });
    }

    public void init(SplashActivity splashActivity) {
        // Wait data from Firebase or timeout
        waitHandler.postDelayed(() -> {
            timeout = true;
            if (initFinished) {
                startApp(splashActivity);
            }
        }, DELAY_MILLIS);

        initNotifications();

        start(SAVE_USER_SETTINGS);
    }

    private void initNotifications() {
        // Reminder time and word of day are scheduled, then the first-init mark is set so later
        // starts skip this block.
        if (settings.isFirstInit()) {
            notificationsManager.updateRemindTime();
            notificationsManager.updateWordOfDay();
            settings.setFirstInit();
        }
    }

    private void checkTimeoutAndFinish(SplashActivity splashActivity) {
        initFinished = true;
        if (timeout) {
            startApp(splashActivity);
        }
    }

    private void startApp(SplashActivity splashActivity) {
        // A null current user means nobody is signed in, so the sign-in screen opens instead of
        // the main one.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            SignInActivity.launch(splashActivity);
        } else {
            MainActivity.launch(splashActivity);
        }
        // Finishing the splash activity after either launch keeps it out of the back stack.
        splashActivity.finish();
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        // A null token removes every pending callback, so the timer cannot launch screens after
        // the view is gone.
        waitHandler.removeCallbacksAndMessages(null);
    }
}
