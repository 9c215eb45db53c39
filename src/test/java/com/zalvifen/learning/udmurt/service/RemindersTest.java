/*
 * Checks that NotificationsManager turns Settings into AlarmManager alarms, and that
 * NotificationService, started with an alarm's saved intent, posts the reminder and word-of-day
 * notifications. setUp resets shared data and moves the default time zone so local time is about
 * noon. tearDown restores the zone. Expected trigger times come from at() in that same zone and
 * are compared with alarms(), which first checks each alarm's repeat interval, immutability and
 * target service. postFromAlarm runs the service the way an alarm would and returns the posted
 * notification by id: 0 for reminders, 1 for the word of the day.
 */
package com.zalvifen.learning.udmurt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Settings become alarms; the alarms start NotificationService, which posts the reminders. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Taken before setUp changes it, because TimeZone.setDefault is JVM-wide and would leak into
     * later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;
    private Settings settings;
    private NotificationsManager manager;

    @Before
    public void setUp() {
        TestSupport.reset();
        // A zone where it is about noon now, so that times later today and already past both exist.
        long day = AlarmManager.INTERVAL_DAY;
        // The offset is noon minus the current UTC time of day, rounded to whole minutes. At 09:15
        // UTC, now % day is 33,300,000 and day / 2 is 43,200,000, so the offset is 9,900,000 ms
        // (+2:45), and local time is 12:00. The offset always lies within ±12 h.
        TimeZone.setDefault(new SimpleTimeZone((int) (day / 2 - System.currentTimeMillis() % day) / 60_000 * 60_000, "noon"));
        Context context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        settings = new Settings(context);
        manager = new NotificationsManager(context, settings);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void remindDaysAndTimeBecomeWeeklyAlarms() {
        // Calendar numbers Sunday 1 through Saturday 7.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // 127 is all seven day bits, so no reminder days remain from earlier settings.
        settings.removeRemindDay(127);
        // Sets yesterday, today and tomorrow; today + 6 wraps round to yesterday through the % 7
        // in dayBit.
        settings.setRemindDay(dayBit(today + 6) | dayBit(today) | dayBit(today + 1));
        settings.setReminderTime(11, 30);
        manager.updateRemindTime();
        // 11:30 today has passed, so today's reminder comes in a week
        assertEquals(Arrays.asList(at(1, 11, 30), at(6, 11, 30), at(7, 11, 30)),
                alarms(AlarmManager.INTERVAL_DAY * 7));

        // 13:00 is still ahead of the noon clock, so today's alarm stays on day 0.
        settings.setReminderTime(13, 0);
        manager.updateRemindTime();
        assertEquals(Arrays.asList(at(0, 13, 0), at(1, 13, 0), at(6, 13, 0)),
                alarms(AlarmManager.INTERVAL_DAY * 7));

        // With no days left, every reminder alarm must be gone. The interval passed to alarms is
        // never checked on an empty list.
        settings.removeRemindDay(127);
        manager.updateRemindTime();
        assertEquals(Collections.emptyList(), alarms(0));
    }

    @Test
    public void wordsOfDayAreSpreadOverTheDayUntilTurnedOff() {
        // Default settings; the expected times are three hours apart and repeat daily.
        manager.updateWordOfDay();
        // three words by default from 10:00; 10:00 has passed, so that one comes tomorrow
        assertEquals(Arrays.asList(at(0, 13, 0), at(0, 16, 0), at(1, 10, 0)),
                alarms(AlarmManager.INTERVAL_DAY));

        settings.setPrefWordOfDay(false);
        manager.updateWordOfDay();
        assertEquals(Collections.emptyList(), alarms(0));
    }

    @Test
    public void reminderWithoutAGroupStudiedDaysAgoAsksForNewWords() {
        manager.updateRemindTime();
        Notification none = postFromAlarm(0);
        // Posting on a channel needs that channel to be registered with the NotificationManager.
        assertNotNull(notificationManager.getNotificationChannel(none.getChannelId()));

        // Marks group 1 as just studied; a group studied now still yields the generic text
        // asserted below.
        Group.updateTimestamp(1).subscribe();
        Notification studiedNow = postFromAlarm(0);

        for (Notification notification : new Notification[]{none, studiedNow}) {
            assertEquals("Time to study new words", text(notification));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
            // from SDK 31 a PendingIntent needs a mutability flag
            assertTrue(shadowOf(notification.contentIntent).isImmutable());
        }
    }

    @Test
    public void reminderOfAGroupStudiedDaysAgoOpensItsLessons() {
        // The timestamp is in seconds: the current time minus 3 × 86,400, which the text reports
        // as 3 days ago.
        Group.saveProgress(1, 1, (int) (System.currentTimeMillis() / 1000) - 3 * 86400).subscribe();
        manager.updateRemindTime();
        Notification notification = postFromAlarm(0);

        assertEquals("Repeat \"Basics\": you studied it 3 days ago", text(notification));
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // The saved intents form a back stack, so leaving SubgroupsActivity returns to
        // MainActivity.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(SubgroupsActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(1, stack[1].getIntExtra("group_id_arg", 0));
    }

    @Test
    public void wordOfDayShowsALearnedWord() {
        manager.updateWordOfDay();
        // No unit is learned yet, so the service posts nothing under id 1.
        assertNull(postFromAlarm(1));

        // Puts unit 1 at stage 5, after which its value and translation become the word of the
        // day.
        Unit.setUnitStage(1, 5, 0).subscribe();
        Notification notification = postFromAlarm(1);
        assertEquals("ӟечбуресь: hello", text(notification));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Trigger times (to the minute) of the alarms, each checked to start NotificationService. */
    private List<Long> alarms(long interval) {
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Every alarm must repeat at the given interval, one day for words and seven days for
            // reminders.
            assertEquals(interval, alarm.interval);
            assertTrue(shadowOf(alarm.operation).isImmutable());
            // the service the alarm starts is registered in the manifest
            assertEquals(NotificationService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveService(shadowOf(alarm.operation).getSavedIntent(), 0).serviceInfo.name);
            // Truncating to the minute drops the scheduling seconds; sorting makes the order
            // independent of scheduling order.
            times.add(alarm.triggerAtTime / 60_000 * 60_000);
        }
        Collections.sort(times);
        return times;
    }

    private static long at(int days, int hour, int minute) {
        // Uses the default zone set in setUp. add rolls over month ends, so "days" can cross into
        // the next month.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    /** The settings' bit for a Calendar day of the week: Monday 1 ... Sunday 64. */
    private static int dayBit(int calendarDay) {
        // Mapping: Monday (2) gives (2 + 5) % 7 = 0, so bit 1; Sunday (1) gives 6, so bit 64.
        // Values up to 13 also wrap: Wednesday (4) + 6 = 10 gives 1, which is Tuesday's bit 2.
        return 1 << (calendarDay + 5) % 7;
    }

    /** Runs NotificationService with the next alarm's intent; the notification it posted with this id. */
    private Notification postFromAlarm(int id) {
        // Clears earlier posts, so getNotification returns null when this run posts nothing under
        // the id.
        notificationManager.cancelAll();
        // peek leaves the alarm scheduled, so repeated calls in one test reuse the same intent.
        Intent intent = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        // handleIntent runs the service's work synchronously, so the notification exists when the
        // method returns.
        Robolectric.buildIntentService(NotificationService.class, intent).create().handleIntent();
        return shadowOf(notificationManager).getNotification(id);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
