/*
 * Robolectric tests of the screens MainActivity hosts, each reached through a drawer pick. Tests
 * seed the Firebase database before opening a screen, then read rows back through the rows, tap
 * and ring helpers, which lay out a RecyclerView so that every row is bound. Filtering and image
 * decoding run off the main thread, so await polls while moving the clock on. The activity
 * controller is kept so tests can pause, resume or recreate the activity. The settings test checks
 * the stored preferences and the alarms the shadow AlarmManager records after each change.
 */
package com.zalvifen.learning.udmurt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.natasa.progressviews.CircleProgressBar;
import com.zalvifen.learning.udmurt.AndroidBack;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.core.widget.SettingField;
import com.zalvifen.learning.udmurt.home.view.DictionaryFragment;
import com.zalvifen.learning.udmurt.home.view.LectureActivity;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.model.ChatMessage;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.view.OtherUserProfileActivity;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Progress, rating, lectures, dictionary, chat and settings, each opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private FirebaseUser user;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set when the test object is built, so seeded writes in a test go through this root
     * reference.
     */
    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();

    @Before
    public void setUp() {
        TestSupport.reset();
        user = TestSupport.signIn("Ann");
        // buildActivity(...).setup() keeps the controller, which the progress and rotation tests
        // later use to pause, resume and recreate the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestSupport.idle();
    }

    /**
     * Returns the root view of the fragment now in the container, so callers can find that
     * screen's widgets.
     */
    private View open(int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        TestSupport.idle();
        return main.getFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /** The text of each row, by position; the list is laid out tall enough to hold them all. */
    private static List<String> rows(RecyclerView list, int textId) {
        // An exact 1000 by 20000 measure is tall enough for every row to get a view; only rows
        // that are laid out are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        // The array is sized to the adapter's count and filled by adapter position, so the result
        // is in adapter order whatever the child order; a row that got no view would stay null.
        String[] rows = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows[list.getChildAdapterPosition(row)] = ((TextView) row.findViewById(textId)).getText().toString();
        }
        return Arrays.asList(rows);
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so
        // callers lay the list out with rows() before tapping.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    /**
     * Reads the CircleProgressBar in one group row; 0 means no progress and 100 means the group is
     * complete.
     */
    private static float ring(RecyclerView groups, int position) {
        return ((CircleProgressBar) groups.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.circle_progress)).getProgress();
    }

    @Test
    public void progressListsGroupsAndOpensSubgroups() {
        RecyclerView groups = open(R.id.nav_progress).findViewById(R.id.groups_list);
        // Two seeded groups; Nature, at position 1, starts with an empty ring.
        assertEquals(Arrays.asList("Basics", "Nature"), rows(groups, R.id.title));
        assertEquals(0, ring(groups, 1), 0);

        tap(groups, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubgroupsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row passes the group's id, 2 for Nature, rather than its list position, 1.
        assertEquals(2, intent.getIntExtra("group_id_arg", 0));

        // Back from the group with its subgroups and result lesson done: reloaded, not appended to.
        Group.saveProgress(2, 3, (int) (System.currentTimeMillis() / 1000)).subscribe();
        // Pausing and then resuming makes the screen load again; the list still has exactly two
        // rows, so the reload replaced the old rows.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(Arrays.asList("Basics", "Nature"), rows(groups, R.id.title));
        assertEquals(0, ring(groups, 0), 0);
        // Only Nature's ring moves to 100; Basics stays at 0.
        assertEquals(100, ring(groups, 1), 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratingSortedByScoreWithOwnRowMarked() throws InterruptedException {
        // Scores are written out of order (Bob 50, Ann 120, Cid 300), so the list order shows that
        // rows are sorted by score, highest first.
        db.child("score").child("u1").setValue(new UserScore("Bob", "", 50, 1, 0, 0, 0));
        // Ann's row uses the signed-in user's uid, which is what marks it as the viewer's own row.
        db.child("score").child(user.getUid()).setValue(new UserScore("Ann", "", 120, 1, 0, 0, 0));
        db.child("score").child("u3").setValue(new UserScore("Cid", "", 300, 2, 0, 0, 0));
        TestSupport.idle();

        RecyclerView list = open(R.id.nav_rating).findViewById(R.id.recycler_view);
        // Each name is prefixed with its rank, counted from 1.
        assertEquals(Arrays.asList("1. Cid", "2. Ann", "3. Bob"), rows(list, R.id.user_name_text));
        assertEquals(Arrays.asList("300", "120", "50"), rows(list, R.id.user_score));
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        for (int i = 0; i < 3; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.user_name_text);
            // Only row 1, Ann's, is bold; the other rows use the default face.
            assertEquals(i == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, name.getTypeface());
        }
        // No photo: the placeholder avatar, which Picasso decodes on its own thread and hands on in batches.
        ImageView avatar = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatar_image);
        // await does not fail by itself; the assertNotNull after it is what fails if the drawable
        // never arrives.
        await(() -> avatar.getDrawable() != null);
        assertNotNull(avatar.getDrawable());

        tap(list, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the UserScore as a Parcelable; its user id is the database key u3,
        // which the seeded object was not given.
        assertEquals("u3", ((UserScore) intent.getParcelableExtra("user_score_arg")).getUserId());
    }

    @Test
    public void ratingOfflineShowsRetryThatLoadsOnceOnline() {
        db.child("score").child("u1").setValue(new UserScore("Bob", "", 50, 1, 0, 0, 0));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so the test can go back online later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Marks the active network as disconnected before the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));

        View rating = open(R.id.nav_rating);
        RecyclerView list = rating.findViewById(R.id.recycler_view);
        View offline = rating.findViewById(R.id.connection_unavailable_view);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Offline, the screen sets no adapter at all and shows the retry view instead.
        assertEquals(null, list.getAdapter());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry loads only after the network is restored; the list then holds the one seeded
        // row.
        rating.findViewById(R.id.reconnect_btn).performClick();
        TestSupport.idle();
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(Arrays.asList("1. Bob"), rows(list, R.id.user_name_text));
    }

    @Test
    public void lectureOpensWithItsTitleAndText() {
        RecyclerView lectures = open(R.id.nav_grammar_courses).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("The Udmurt alphabet", "Greetings"), rows(lectures, R.id.lecture_title));

        tap(lectures, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The lecture activity is built from the captured intent, so it gets the same extras the
        // list passed.
        LectureActivity lecture = Robolectric.buildActivity(LectureActivity.class, intent).setup().get();
        assertEquals("The Udmurt alphabet", lecture.getTitle().toString());
        assertEquals("The Udmurt alphabet",
                ((TextView) lecture.findViewById(R.id.lecture_heading)).getText().toString());
        assertTrue(((TextView) lecture.findViewById(R.id.lecture_text)).getText().toString()
                .contains("Udmurt is written in Cyrillic."));
    }

    @Test
    public void chatListsMessagesAndShowsOneSent() {
        // push() makes a generated key, which is why the stored message is found below by
        // scanning.
        db.child("internal_chat").push().setValue(new ChatMessage("Hi all", "u1", "Bob", "", 1));
        TestSupport.idle();

        View chat = open(R.id.nav_internal_chat);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Hi all"), rows(list, R.id.chat_message_text));

        EditText field = chat.findViewById(R.id.chat_message_field);
        // The surrounding spaces are trimmed: the row shows "Hello".
        field.setText(" Hello ");
        chat.findViewById(R.id.chat_send_btn).performClick();
        TestSupport.idle();
        // The field is cleared after a send.
        assertEquals("", field.getText().toString());
        assertEquals(Arrays.asList("Hi all", "Hello"), rows(list, R.id.chat_message_text));
        // The sender's name shown is the signed-in user's, Ann.
        assertEquals(Arrays.asList("Bob", "Ann"), rows(list, R.id.chat_message_name));

        // Every stored message is scanned for one with the text Hello and Ann's uid, because its
        // push key is not known.
        boolean stored = false;
        for (DataSnapshot message : TestSupport.read("internal_chat").getChildren()) {
            ChatMessage value = message.getValue(ChatMessage.class);
            stored |= value.getText().equals("Hello") && value.getUserUid().equals(user.getUid());
        }
        assertTrue(stored);
    }

    /** Waits, moving the clock on, for work that runs on another thread and is handed to the main one. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 20 ms real sleep and a 50 ms clock step, about 2 s real and 5 s
        // simulated, and it stops as soon as the condition holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            TestSupport.idleFor(50);
        }
    }

    /** Waits for the list's filter, which runs on its own thread. */
    private static void awaitFilter(RecyclerView list, int count) throws InterruptedException {
        // If the count never reaches the target, this returns after the bound and the assertion
        // that follows fails.
        await(() -> list.getAdapter().getItemCount() == count);
    }

    private static SearchView search(MainActivity main, String query) {
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // The search item must be visible on the current screen; the rotation test relies on it
        // being hidden on Settings.
        assertTrue(item.isVisible());
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // The query is set without submitting, so filtering follows from the text change alone.
        search.setQuery(query, false);
        return search;
    }

    /** Russian, since the JVM's collator (unlike Android's) orders Cyrillic only for such a locale. */
    @Test
    @Config(qualifiers = "ru")
    public void dictionarySortedSearchedAndPlayed() throws InterruptedException {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created records its shadow, so the most recent player can be checked
        // after the tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every data source reports a 100 ms duration and no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));

        RecyclerView list = open(R.id.nav_dictionary).findViewById(R.id.recycler_view);
        List<String> units = rows(list, R.id.unit_value);
        // The dictionary comes with 24 entries.
        assertEquals(24, units.size());
        // Case does not split the order: lower-case анай and атай come before Бадӟым.
        assertEquals(Arrays.asList("анай", "атай", "Бадӟым гондыр", "Бадӟым тау!"), units.subList(0, 4));

        search(main, "тау");
        awaitFilter(list, 2);
        // Matching is by substring: "тау" matches both "Бадӟым тау!" and "тау", in the same order
        // as before.
        assertEquals(Arrays.asList("Бадӟым тау!", "тау"), rows(list, R.id.unit_value));

        tap(list, 1);
        // A tap starts the player created last.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    @Test
    public void ownWordRefusedWhenEmptyThenListedAndFound() throws InterruptedException {
        View dictionary = open(R.id.nav_dictionary);
        // The floating button opens the add dialog under the tag AddOwnWordDialog.
        dictionary.findViewById(R.id.add_word_fab).performClick();
        TestSupport.idle();
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("AddOwnWordDialog");
        View form = dialog.getView();
        form.findViewById(R.id.add_btn).performClick();
        TestSupport.idle();
        // An empty submit leaves the dialog open and marks both fields Required.
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Required", ((TextInputLayout) form.findViewById(R.id.field_udm_word_layout)).getError());
        assertEquals("Required", ((TextInputLayout) form.findViewById(R.id.field_rus_word_layout)).getError());

        ((EditText) form.findViewById(R.id.field_udm_word)).setText("кыл ");
        ((EditText) form.findViewById(R.id.field_rus_word)).setText("word");
        form.findViewById(R.id.add_btn).performClick();
        TestSupport.idle();
        // A valid submit removes the dialog fragment.
        assertFalse(dialog.isAdded());
        RecyclerView list = dictionary.findViewById(R.id.recycler_view);
        List<String> units = rows(list, R.id.unit_value);
        // 24 entries plus the one added.
        assertEquals(25, units.size());
        // The translation is read from the same position as the new word.
        assertEquals("word", rows(list, R.id.unit_translate).get(units.indexOf("кыл")));

        // The search covers the word added since the list was first loaded, and keeps it after.
        SearchView search = search(main, "кыл");
        awaitFilter(list, 1);
        assertEquals(Arrays.asList("кыл"), rows(list, R.id.unit_value));
        search.setQuery("", false);
        // Clearing the query brings back all 25 entries in their earlier order.
        awaitFilter(list, 25);
        assertEquals(units, rows(list, R.id.unit_value));
    }

    /**
     * Looked up afresh each time, because back and recreation leave a different fragment view in
     * the container.
     */
    private RecyclerView dictionaryList() {
        return main.getFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.recycler_view);
    }

    @Test
    @Config(shadows = AndroidBack.class)
    public void searchComesBackWithDictionaryAfterBackAndRecreation() throws InterruptedException {
        open(R.id.nav_dictionary);
        // The item is taken while the dictionary is shown; opening Settings then hides it.
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        open(R.id.nav_settings);
        assertFalse(item.isVisible());

        // Back pops Settings and shows the dictionary, whose search is visible again.
        main.onBackPressed();
        TestSupport.idle();
        RecyclerView list = dictionaryList();
        search(main, "тау");
        awaitFilter(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Rotated: the fragment manager brings the dictionary back, not the navigator.
        main = controller.recreate().get();
        TestSupport.idle();
        list = dictionaryList();
        search(main, "кизили");
        awaitFilter(list, 1);
        assertEquals(Arrays.asList("кизили"), rows(list, R.id.unit_value));
    }

    @Test
    public void searchTypedBeforeTheDictionaryLoadsLeavesItUsable() throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_dictionary, 0);
        // The main looper runs one task at a time only until the dictionary fragment is attached,
        // so the first search is typed before its data has loaded.
        while (!(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof DictionaryFragment)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        search(main, "т");
        TestSupport.idle();
        RecyclerView list = dictionaryList();
        // A later query still filters normally, to the two entries containing тау.
        search(main, "тау");
        awaitFilter(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Collects the action of each scheduled alarm's intent, sorted so the comparison does not
     * depend on scheduling order.
     */
    private List<String> alarms() {
        List<String> actions = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        Collections.sort(actions);
        return actions;
    }

    /**
     * The value text shown on the right of a settings row.
     */
    private static String value(View row) {
        return ((TextView) row.findViewById(R.id.setting_field_value)).getText().toString();
    }

    @Test
    public void settingsStoredAndAlarmsRescheduled() {
        View screen = open(R.id.nav_settings);
        // A separate Settings object reads the stored values, showing that each change was
        // persisted as well as displayed.
        Settings settings = new Settings(main);
        SettingField autoplay = screen.findViewById(R.id.autoplay_setting);
        // Autoplay and listening both start on, so one click each turns them off.
        autoplay.performClick();
        TestSupport.idle();
        screen.findViewById(R.id.listening_setting).performClick();
        TestSupport.idle();
        assertFalse(autoplay.isChecked());
        assertFalse(settings.isAutoplayVoice());
        assertFalse(settings.isListeningOn());

        View time = screen.findViewById(R.id.time_picker_setting);
        assertEquals("20:00", value(time));
        time.performClick();
        TestSupport.idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 9:05; the row then shows "9:05", with the hour not zero-padded.
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("9:05", value(time));
        // One alarm per weekday, with actions "1" to "7", all at the chosen time.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7"), alarms());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarmManager().getNextScheduledAlarm().getTriggerAtMs());
        // Compared as minutes of the day, 9 * 60 + 5 = 545, in the default time zone.
        assertEquals(9 * 60 + 5, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        View days = screen.findViewById(R.id.day_picker_setting);
        assertEquals("Every day", value(days));
        days.performClick();
        TestSupport.idle();
        View dayPicker = main.getFragmentManager().findFragmentByTag("DayPickerDialog").getView();
        ListView dayList = dayPicker.findViewById(R.id.remindDays);
        // Row 6 of the day list is Sunday: unchecking it drops Sun from the label and action "1"
        // from the alarms.
        dayList.performItemClick(dayList.getChildAt(6), 6, 6);
        dayPicker.findViewById(R.id.ready_btn).performClick();
        TestSupport.idle();
        assertEquals("Every Mon, Tue, Wed, Thu, Fri, Sat", value(days));
        assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7"), alarms());

        View count = screen.findViewById(R.id.count_word_of_day_setting);
        count.performClick();
        TestSupport.idle();
        View countPicker = main.getFragmentManager().findFragmentByTag("NumberPickerDialog").getView();
        ((NumberPicker) countPicker.findViewById(R.id.number_picker)).setValue(2);
        countPicker.findViewById(R.id.ready_btn).performClick();
        TestSupport.idle();
        assertEquals("2", value(count));
        assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7", "word_of_day0", "word_of_day1"), alarms());

        SettingField wordOfDay = screen.findViewById(R.id.word_of_day_setting);
        wordOfDay.performClick();
        TestSupport.idle();
        // Turning word of day off unchecks it, disables the count row and cancels the word_of_day
        // alarms; the day alarms stay.
        assertFalse(wordOfDay.isChecked());
        assertFalse(count.isEnabled());
        assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7"), alarms());
    }
}
