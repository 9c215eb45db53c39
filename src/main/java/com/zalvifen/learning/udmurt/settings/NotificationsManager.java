/*
 * Schedules and cancels the repeating alarms that start NotificationService. These are weekly
 * reminders on the chosen weekdays at the saved time, and daily word-of-day alarms spread from
 * 10:00. Each update method reads Settings, cancels the alarms of its kind and then sets new ones,
 * so a later call replaces the earlier schedule. Cancelling works by rebuilding the same service
 * intent, whose action carries the weekday or slot index.
 */
package com.zalvifen.learning.udmurt.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalvifen.learning.udmurt.service.NotificationService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class NotificationsManager {

    private static final String TAG = "NotificationsManager";

    private Context context;
    private Settings settings;

    @Inject
    public NotificationsManager(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Rebuilds the weekday alarms from the current settings; call it after the reminder hour,
     * minute or days change.
     */
    public void updateRemindTime() {
        prepareRemindEvents();
    }

    /**
     * When the switch is off, slots 0 to 8 are cancelled and nothing new is scheduled.
     */
    public void updateWordOfDay() {
        if (settings.isOnWordOfDay()) {
            prepareWordOfDayEvents();
        } else {
            clearWordOfDayEvents();
        }
    }

    /**
     * prepare notification thats notify user all week long at time
     */
    private void prepareRemindEvents() {

        clearEvents();

        Calendar currentTime = Calendar.getInstance();
        int hour = settings.getRemindHour();
        int minute = settings.getRemindMinute();
        int days = settings.getRemindDays();

        // An hour or minute of -1, or an empty day mask, leaves no reminders after the clear
        // above.
        if (hour > -1 && minute > -1 && days != 0) {
            List<Integer> daysList = intDaysToCalendarDays(days);

            for (int day : daysList) {
                Calendar futureTime = getEventDate(day, hour, minute);

                long delay = futureTime.getTimeInMillis() - currentTime.getTimeInMillis();

                // For example, at 21:00 on a Wednesday with a Monday 20:00 reminder, the event
                // date is Monday of the current week. That is before now, so the negative delay
                // plus seven days lands on next Monday at 20:00.
                if (futureTime.after(currentTime)) {
                    addRemindEvent(day, delay);
                } else {
                    // one week in milliseconds
                    addRemindEvent(day, delay + AlarmManager.INTERVAL_DAY * 7);
                }
            }
        }

    }


    /**
     * Moves today's date to the given weekday within the current calendar week and sets the time
     * to hour:minute:00.000, so the result may lie in the past.
     */
    private Calendar getEventDate(int day, int hour, int minute) {
        Calendar futureTime = Calendar.getInstance();
        futureTime.set(Calendar.MILLISECOND, 0);
        futureTime.set(Calendar.SECOND, 0);
        futureTime.set(Calendar.HOUR_OF_DAY, hour);
        futureTime.set(Calendar.MINUTE, minute);
        futureTime.set(Calendar.DAY_OF_WEEK, day);
        return futureTime;
    }

    /**
     * Bit 1 maps to Monday, doubling up to 64 for Sunday. For example, 5 (1 + 4) gives Monday and
     * Wednesday, and 127 gives all seven days.
     */
    private List<Integer> intDaysToCalendarDays(int days) {
        List<Integer> daysList = new ArrayList<>();
        if (checkDay(days, 1)) {
            daysList.add(Calendar.MONDAY);
        }
        if (checkDay(days, 2)) {
            daysList.add(Calendar.TUESDAY);
        }
        if (checkDay(days, 4)) {
            daysList.add(Calendar.WEDNESDAY);
        }
        if (checkDay(days, 8)) {
            daysList.add(Calendar.THURSDAY);
        }
        if (checkDay(days, 16)) {
            daysList.add(Calendar.FRIDAY);
        }
        if (checkDay(days, 32)) {
            daysList.add(Calendar.SATURDAY);
        }
        if (checkDay(days, 64)) {
            daysList.add(Calendar.SUNDAY);
        }
        return daysList;
    }

    private void addRemindEvent(int day, long delay) {

        Log.d(TAG, "addRemindEvent() called with: context = [" + context + "], day = [" + day + "], delay = [" + delay + "]");

        Calendar currentTime = Calendar.getInstance();

        Intent intent = NotificationService.getReminderIntent(context, day);
        // Every alarm uses request code 0; only the differing actions keep the PendingIntents
        // apart.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first fire time is recomputed as now plus delay, and the alarm then repeats every
        // seven days.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime.getTimeInMillis() + delay, AlarmManager.INTERVAL_DAY * 7, pendingIntent);

    }

    private boolean checkDay(int requiredDays, int day) {
        return (requiredDays & day) > 0;
    }

    private void clearRemindEvent(int day) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = NotificationService.getReminderIntent(context, day);
        PendingIntent sender = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(sender);
    }

    /**
     * All seven days are cleared whatever the saved mask says, so days just removed from the mask
     * are cancelled too.
     */
    private void clearEvents() {
        clearRemindEvent(Calendar.MONDAY);
        clearRemindEvent(Calendar.TUESDAY);
        clearRemindEvent(Calendar.WEDNESDAY);
        clearRemindEvent(Calendar.THURSDAY);
        clearRemindEvent(Calendar.FRIDAY);
        clearRemindEvent(Calendar.SATURDAY);
        clearRemindEvent(Calendar.SUNDAY);
    }

    private void prepareWordOfDayEvents() {

        clearWordOfDayEvents();

        Calendar currentTime = Calendar.getInstance();
        // Spreads the slots over nine hours starting at 10:00. For example, a count of 3 gives an
        // interval of 3 and hours 10, 13 and 16; a count of 2 gives an interval of 4 and hours 10
        // and 14.
        int timeInterval = 9 / settings.getCountOfWordsOfDay();

        for (int i = 0; i < settings.getCountOfWordsOfDay(); i++) {
            int hour = timeInterval * i + 10;
            Log.d(TAG, "WordOfDay hour:" + hour);
            Calendar futureTime = Calendar.getInstance();
            futureTime.set(Calendar.MILLISECOND, 0);
            futureTime.set(Calendar.SECOND, 0);
            futureTime.set(Calendar.MINUTE, 0);
            futureTime.set(Calendar.HOUR_OF_DAY, hour);

            long delay = futureTime.getTimeInMillis() - currentTime.getTimeInMillis();

            if (futureTime.after(currentTime)) {
                addWordOfDayEvent(delay, i);
            } else {
                // A slot whose hour has already passed today starts at the same hour tomorrow.
                addWordOfDayEvent(delay + AlarmManager.INTERVAL_DAY, i);
            }
        }


    }

    private void addWordOfDayEvent(long delay, int i) {

        Log.d(TAG, "addWordOfDayEvent() called with: delay = [" + delay + "]"+i);

        Calendar currentTime = Calendar.getInstance();

        Intent intent = NotificationService.getWordOfDayIntent(context, i);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime.getTimeInMillis() + delay, AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    private void clearWordOfDayEvents() {
        // Slots 0 to 8 are cancelled whatever the current count, so lowering the count also
        // removes the higher slots.
        for (int i = 0; i < 9; i++) {
            clearWordOfDayEvent(i);
        }
    }

    private void clearWordOfDayEvent(int i) {
        Log.d(TAG, "clearWordOfDayEvent() " + i);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = NotificationService.getWordOfDayIntent(context, i);
        PendingIntent sender = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(sender);
    }


}
