/*
 * Two Robolectric tests drive SplashActivity while TestSupport controls main-looper time. Signed
 * out, the splash must open SignInActivity and finish. Signed in, it must wait, then open
 * MainActivity, write the user's settings under their uid in the Firebase tree and leave an alarm
 * scheduled.
 */
package com.zalvifen.learning.udmurt;

import static com.zalvifen.learning.udmurt.TestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.home.view.SplashActivity;
import com.zalvifen.learning.udmurt.model.UserSettings;
import com.zalvifen.learning.udmurt.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher sets the alarms, saves the user's settings and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test starts signed out with an empty database and with IO work running immediately,
        // so the order of the tests does not matter.
        TestSupport.reset();
    }

    @Test
    public void withoutUserOpensSignIn() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advancing the main looper by 500 ms lets delayed posted work run.
        TestSupport.idleFor(500);

        assertEquals(SignInActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withUserSavesSettingsAndOpensMainAfterTheDelay() {
        FirebaseUser user = TestSupport.signIn("Ann");
        // Stored locally before the splash starts; the saved record checked below must carry this
        // 4, which shows the launcher copies the local settings.
        new Settings(RuntimeEnvironment.getApplication()).setCountOfWordsOfDay(4);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TestSupport.idle();
        // idle runs only what is due now, so nothing has been started yet and the move to the next
        // screen is delayed.
        assertNull(nextActivity(splash));

        TestSupport.idleFor(500);
        // Together with the check above, this pins the delay to more than zero and at most 500 ms.
        assertEquals(MainActivity.class.getName(), nextActivity(splash));

        UserSettings saved = TestSupport.read("user_settings/" + user.getUid()).getValue(UserSettings.class);
        assertEquals("Ann", saved.getUserName());
        assertEquals(user.getEmail(), saved.getEmail());
        assertEquals(4, saved.getCountOfWordsOfDay());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE);
        // Any scheduled alarm passes; its time and intent are not checked.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
