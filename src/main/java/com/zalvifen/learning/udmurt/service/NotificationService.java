/*
 * Builds and posts the app's reminder and word-of-day notifications when one of its own intents
 * arrives. The static factories tag each intent with a type extra and a distinct action.
 * onHandleIntent reads the type, fetches a study group or the word of the day, and picks the text.
 * showNotification then posts it on the "reminders" channel. A reminder tap opens either the main
 * screen or the group's screen, the latter with a parent back stack built by addBackStack.
 */
package com.zalvifen.learning.udmurt.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.service.BaseIntentService;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;

public class NotificationService extends BaseIntentService {

    /**
     * The type also serves as the notification id and request code, so each type keeps at most one
     * visible notification, and the next one replaces it.
     */
    private static final String NOTIFICATION_TYPE = "notification_type";
    private static final int REMINDER_TYPE = 0;
    private static final int WORD_OF_DAY_TYPE = 1;
    private static final String CHANNEL_ID = "reminders";

    public NotificationService() {
        super("NotificationService");
    }

    /**
     * Intent matching ignores extras, so the action is what keeps the intents for different days
     * apart; NotificationsManager relies on this to set and cancel each weekday alarm separately.
     */
    public static Intent getReminderIntent(Context context, int day) {
        Intent intent = new Intent(context, NotificationService.class);
        //set day as action for one reminder every day
        intent.setAction(String.valueOf(day));
        intent.putExtra(NOTIFICATION_TYPE, REMINDER_TYPE);

        return intent;
    }

    /**
     * The slot index in the action makes each daily word slot a separate alarm that can be
     * cancelled on its own.
     */
    public static Intent getWordOfDayIntent(Context context, int i) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("word_of_day" + i);
        intent.putExtra(NOTIFICATION_TYPE, WORD_OF_DAY_TYPE);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // An intent without the extra reads as 0, which equals REMINDER_TYPE, so it is handled as
        // a reminder.
        int type = intent.getIntExtra(NOTIFICATION_TYPE, 0);

        if (type == REMINDER_TYPE) {

            Intent activityIntent = new Intent(this, MainActivity.class);
            Group.getRandomStudyGroup().subscribe(group -> {
                //if study group is null, tell user to study new words

                if (group == null) {
                    prepareNotification(getString(R.string.notification_let_study_new_words),
                            REMINDER_TYPE,
                            activityIntent,
                            true);
                    return;
                }

                //otherwise if group was learnt a day or more ago tell user to repeat it
                int daysAgo = ((int) (System.currentTimeMillis() / 1000) - group.getTimestamp()) / 86400;

                // A timestamp slightly in the future also yields 0 and falls into this branch.
                if (daysAgo < 1) {
                    prepareNotification(getString(R.string.notification_let_study_new_words),
                            REMINDER_TYPE,
                            activityIntent,
                            true);
                } else {
                    Intent groupIntent = SubgroupsActivity.getIntent(this, group);
                    // The back stack lets Back from the group screen return to its parent
                    // activities instead of leaving the app.
                    PendingIntent pendingIntent = addBackStack(this, groupIntent);

                    if (daysAgo == 1) {
                        showNotification(getString(R.string.notification_let_repeat_group_yesterday, group.getTranslate()),
                                REMINDER_TYPE,
                                pendingIntent,
                                true);
                    } else if (daysAgo > 1) {
                        // daysAgo both selects the plural form and fills the number; for example,
                        // 3 picks the quantity form for 3 and inserts 3.
                        String daysString = getResources()
                                .getQuantityString(R.plurals.days_ago, daysAgo, daysAgo);

                        showNotification(getString(R.string.notification_let_repeat_group_days, group.getTranslate(), daysString),
                                REMINDER_TYPE,
                                pendingIntent,
                                true);
                    }
                }

            });


        } else if (type == WORD_OF_DAY_TYPE) {
            Intent activityIntent = new Intent(this, MainActivity.class);

            Unit.getWordOfDay().subscribe(unit -> {
                // When there is no word, no notification is posted for this slot.
                if (unit == null) return;
                String text = getString(R.string.notification_word_of_day_text, unit.getValue(), unit.getTranslate());
                prepareNotification(text, WORD_OF_DAY_TYPE, activityIntent, false);

            });
        }
    }

    private void prepareNotification(String text, int id, Intent intent, boolean isSound) {
        // CLEAR_TOP closes any activities above an existing MainActivity instead of stacking a new
        // instance on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        showNotification(text, id, pendingIntent, isSound);
    }

    private void showNotification(String text, int id, PendingIntent pendingIntent, boolean isSound) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int smallIcon = R.mipmap.ic_launcher;

        // API 21 and later get the school drawable; older versions keep the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.ic_menu_school;
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(smallIcon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .setContentIntent(pendingIntent);
        // Word-of-day notifications pass false and stay silent; reminders set the default
        // notification sound.
        if (isSound) {
            notificationBuilder.setSound(soundUri);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same id has no effect, so the
            // channel can be created on every post.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Builds a stack from the target activity's declared parents and returns one PendingIntent for
     * it. With request code 0 and FLAG_UPDATE_CURRENT, each call updates the same PendingIntent
     * with the latest stack.
     */
    public static PendingIntent addBackStack(Context context, Intent intent) {
        TaskStackBuilder builder = TaskStackBuilder.create(context.getApplicationContext());
        builder.addNextIntentWithParentStack(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


}
