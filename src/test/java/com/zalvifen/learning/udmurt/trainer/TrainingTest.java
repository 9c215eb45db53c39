/*
 * Drives TrainersActivity lessons of the seeded course, opened from the first row of a group's
 * SubgroupsActivity. Each screen is answered by fragment type: unit card, four choices, word
 * constructor or phrase. Afterwards the tests check the score, the local unit and group stages,
 * and the signed-in user's remote records under progress/uid/group, units/uid/unit and score/uid.
 * answer dispatches on the fragment class. choice and tap find buttons by their text. click runs
 * TestSupport.idle after each press, so assertions see the result. stages presets unit stages, and
 * that choice decides which screen a lesson opens on.
 */
package com.zalvifen.learning.udmurt.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.sebbia.ActiveAndroid;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.model.UserProgress;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.model.UserUnit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;
import com.zalvifen.learning.udmurt.trainer.view.TrainerEndFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerFourChoicesFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerUnitCardFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerWordConstructorFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.Set;

/** A lesson of the seeded course, answered screen by screen. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * Each answer button is a ViewGroup whose first child is the TextView holding its text.
     */
    private static final int[] CHOICES = {R.id.word_one_btn, R.id.word_two_btn, R.id.word_three_btn, R.id.word_four_btn};

    private Settings settings;

    @Before
    public void setUp() {
        TestSupport.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        settings = new Settings(RuntimeEnvironment.getApplication());
        // Every test starts with listening off; the step counts asserted below are measured with
        // that setting.
        settings.setListeningOn(false);
    }

    @Test
    public void wholeLessonAnsweredRightSavesStagesProgressAndScore() {
        // The returned uid keys the remote paths read at the end.
        String uid = TestSupport.signIn("Ann Lee").getUid();
        TrainersActivity lesson = openLesson(2);

        Set<Class<?>> kinds = new HashSet<>();
        int steps = 0;
        // Counts only answered screens, because the end check runs before steps++. The cap of 40
        // makes a lesson that never ends fail the count assertion instead of looping forever.
        while (!(screen(lesson) instanceof TrainerEndFragment) && steps++ < 40) {
            kinds.add(screen(lesson).getClass());
            answer(lesson, true);
        }
        // each of the 6 units: card, four choices, then its constructor
        assertEquals(18, steps);
        // kinds holds each distinct fragment class shown before the end screen.
        assertEquals(4, kinds.size());
        View end = screen(lesson).getView();
        assertEquals("480 points", text(end, R.id.result_score));
        assertTrue(text(end, R.id.congrats).contains("Ann!"));

        for (Unit unit : Unit.getAllByGroupAndSubgroup(2, 1).toBlocking().single()) {
            assertEquals(3, unit.getStage());
        }
        assertEquals(1, Group.getById(2).toBlocking().single().getStage());
        // The remote progress for group 2 matches the local group stage.
        assertEquals(1, TestSupport.read("progress/" + uid + "/2").getValue(UserProgress.class).getStage());
        assertEquals(3, TestSupport.read("units/" + uid + "/18").getValue(UserUnit.class).getUnitStage());
        UserScore score = TestSupport.read("score/" + uid).getValue(UserScore.class);
        assertEquals(480, score.getScore());
        assertEquals("Ann Lee", score.getUserName());

        // The end screen's next button closes the lesson.
        click(end.findViewById(R.id.next_btn));
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void fourChoicesWrongShowsTheRightOneAndTheWordComesBackAsACard() {
        // All six units of group 2 at stage 1, so the lesson opens on four choices for шунды.
        stages(1, 13, 14, 15, 16, 17, 18);
        TrainersActivity lesson = openLesson(2);
        View screen = screen(lesson).getView();
        assertEquals("шунды", text(screen, R.id.word_value));
        assertEquals("[šundi\u032c]", text(screen, R.id.transcription));
        Set<String> choices = new HashSet<>();
        for (int id : CHOICES) {
            choices.add(((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).getText().toString());
        }
        // Four distinct texts means no choice is duplicated.
        assertEquals(4, choices.size());
        assertTrue(choices.contains("sun"));

        // With right false, choice returns the first button that does not read "sun", which is a
        // wrong answer.
        click(choice(screen, "sun", false));
        // After 500 ms the right button carries a foreground mark; after a further 1000 ms the
        // next word is shown.
        TestSupport.idleFor(500);
        // the right choice is marked
        assertNotNull(choice(screen, "sun", true).getForeground());
        TestSupport.idleFor(1000);
        assertEquals("толэзь", text(screen(lesson).getView(), R.id.word_value));

        // Five right answers finish the other words; then шунды, answered wrong, returns as a
        // card.
        for (int i = 0; i < 5; i++) {
            answer(lesson, true);
        }
        assertEquals("175", ((TextView) lesson.findViewById(R.id.score)).getText().toString());
        assertTrue(screen(lesson) instanceof TrainerUnitCardFragment);
        assertEquals("шунды", text(screen(lesson).getView(), R.id.word_value));
    }

    @Test
    public void wordIsBuiltLetterByLetter() {
        settings.setIsAutoplay(false);
        // Units 13 and 14 at stage 2, and 15 to 18 at stage 3, so the lesson opens on building
        // шунды from "sun".
        stages(2, 13, 14);
        stages(3, 15, 16, 17, 18);
        TrainersActivity lesson = openLesson(2);

        View screen = screen(lesson).getView();
        assertEquals("sun", text(screen, R.id.translate));
        // The letters are tapped out of order, which reveals the correct word.
        tap(screen, R.id.word_letters, "ы", "д", "н", "ш", "у");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.correct_answer).getVisibility());
        assertEquals("шунды", text(screen, R.id.correct_answer));
        TestSupport.idleFor(1000);

        screen = screen(lesson).getView();
        tap(screen, R.id.word_letters, "т", "л");
        // Clicking the word built so far removes its last letter: "тл" becomes "т".
        click(screen.findViewById(R.id.word_value));
        assertEquals("т", text(screen, R.id.word_value));
        tap(screen, R.id.word_letters, "о", "л", "э", "з", "ь");
        assertEquals("толэзь", text(screen, R.id.word_value));
        // A correctly built word keeps the correct answer hidden.
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.correct_answer).getVisibility());
        TestSupport.idleFor(1000);

        // the wrong word went one stage down, to four choices
        assertTrue(screen(lesson) instanceof TrainerFourChoicesFragment);
        assertEquals("шунды", text(screen(lesson).getView(), R.id.word_value));
        assertEquals("45", ((TextView) lesson.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void phraseIsBuiltWordByWord() {
        // Units 5 and 6 stay one stage lower than the rest of group 1, so the lesson opens on
        // building the phrase for "Hello, friend!".
        stages(3, 1, 2, 3, 4, 7, 8);
        stages(2, 5, 6);
        TrainersActivity lesson = openLesson(1);

        View screen = screen(lesson).getView();
        assertEquals("Hello, friend!", text(screen, R.id.translate));
        tap(screen, R.id.words, "эш", "!");
        // The first tapped word is capitalised, and "!" joins without a space.
        assertEquals("Эш!", text(screen, R.id.phrase_answer));
        // Clicking the answer removes its last token, the same way the word constructor removes a
        // letter.
        click(screen.findViewById(R.id.phrase_answer));
        assertEquals("Эш", text(screen, R.id.phrase_answer));
        tap(screen, R.id.words, "!");
        // An explicit check of the incomplete phrase reveals the correct answer.
        click(screen.findViewById(R.id.check_answer));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.correct_answer).getVisibility());
        assertEquals("Ӟечбуресь, эш!", text(screen, R.id.correct_answer));
        TestSupport.idleFor(2000);

        screen = screen(lesson).getView();
        tap(screen, R.id.words, "тау");
        click(screen.findViewById(R.id.phrase_answer));
        // Removing the only token leaves an empty answer.
        assertEquals("", text(screen, R.id.phrase_answer));
        tap(screen, R.id.words, "Бадӟым", "тау", "!");
        assertEquals("Бадӟым тау!", text(screen, R.id.phrase_answer));
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.correct_answer).getVisibility());
        TestSupport.idleFor(2000);

        // The wrongly built phrase drops to four choices, showing the phrase itself.
        assertTrue(screen(lesson) instanceof TrainerFourChoicesFragment);
        assertEquals("Ӟечбуресь, эш!", text(screen(lesson).getView(), R.id.word_value));
        assertEquals("45", ((TextView) lesson.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void phraseRepeatingAWordOffersItEachTime() {
        // Unit 5's phrase is rewritten in the database to repeat "тау".
        ActiveAndroid.getDatabase().execSQL("UPDATE units SET value = ? WHERE unit_id = 5",
                new Object[] {"Бадӟым тау тау!"});
        stages(3, 1, 2, 3, 4, 7, 8);
        stages(2, 5, 6);
        View screen = screen(openLesson(1)).getView();
        // tap matches only visible buttons, so this passes only if a "тау" button is still shown
        // for the second tap.
        tap(screen, R.id.words, "Бадӟым", "тау", "тау", "!");
        assertEquals("Бадӟым тау тау!", text(screen, R.id.phrase_answer));
    }

    @Test
    public void repeatedLessonEndsAfterTwoStepsAUnitAndKeepsTheGroupStage() {
        String uid = TestSupport.signIn("Bob").getUid();
        // Group 2 is already at stage 1 with timestamp 1, so this lesson is a repeat.
        Group.saveProgress(2, 1, 1).subscribe();
        TrainersActivity lesson = openLesson(2);

        int steps = 0;
        while (!(screen(lesson) instanceof TrainerEndFragment) && steps++ < 40) {
            answer(lesson, false);
        }
        // wrong answers count as steps too
        assertEquals(12, steps);
        for (Unit unit : Unit.getAllByGroupAndSubgroup(2, 1).toBlocking().single()) {
            assertEquals(0, unit.getStage());
            assertEquals(1, unit.getWrongAnswers());
        }
        Group group = Group.getById(2).toBlocking().single();
        assertEquals(1, group.getStage());
        // The timestamp, which started at 1, has been refreshed both locally and remotely.
        assertTrue(group.getTimestamp() > 1);
        assertTrue(TestSupport.read("progress/" + uid + "/2").getValue(UserProgress.class).getTimestamp() > 1);
    }

    @Test
    public void backInTheMiddleAsksFirst() {
        TrainersActivity lesson = openLesson(2);
        Toolbar toolbar = lesson.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is its ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        // The negative button dismisses the dialog and keeps the lesson open.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(lesson.isFinishing());

        // The back key shows the same dialog; its positive button ends the lesson.
        lesson.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void autoplayToggleFollowsSettings() {
        settings.setIsAutoplay(false);
        TrainersActivity lesson = openLesson(2);
        ImageView toggle = lesson.findViewById(R.id.voice_autoplay_setting);
        // The drawable is identified by the resource it was created from.
        assertEquals(R.drawable.ic_volume_off_white, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        click(toggle);
        assertTrue(settings.isAutoplayVoice());
        assertEquals(R.drawable.ic_volume_up_white, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertFalse(settings.isAutoplayVoice());
    }

    /**
     * Passes 0 as the third argument to every unit.
     */
    private static void stages(int stage, int... unitIds) {
        for (int id : unitIds) {
            Unit.setUnitStage(id, stage, 0).subscribe();
        }
    }

    /** Opens the group's screen of lessons and presses the start button of its first lesson. */
    private static TrainersActivity openLesson(int groupId) {
        Group group = Group.getById(groupId).toBlocking().single();
        // Mirrors open() and start() in SubgroupsTest, but always starts row 0, the group's first
        // lesson.
        SubgroupsActivity subgroups = Robolectric.buildActivity(SubgroupsActivity.class,
                SubgroupsActivity.getIntent(RuntimeEnvironment.getApplication(), group)).setup().get();
        TestSupport.idle();
        RecyclerView list = subgroups.findViewById(R.id.subgroups_list);
        click(list.getChildAt(0).findViewById(R.id.start_btn));
        TrainersActivity lesson = Robolectric.buildActivity(TrainersActivity.class,
                shadowOf(subgroups).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return lesson;
    }

    private static Fragment screen(TrainersActivity lesson) {
        // The lesson's current screen is the platform fragment held in fragment_container.
        return lesson.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Answers the screen shown as someone who knows the unit would, then waits for the next one;
     * only four choices are answered wrong when asked to.
     */
    private static void answer(TrainersActivity lesson, boolean right) {
        Fragment fragment = screen(lesson);
        View screen = fragment.getView();
        if (fragment instanceof TrainerUnitCardFragment) {
            // Cards are always answered "remember"; the right flag applies only to four choices.
            click(screen.findViewById(R.id.remember));
        } else if (fragment instanceof TrainerFourChoicesFragment) {
            Unit unit = fragment.getArguments().getParcelable("word_arg");
            // The right flag picks either the button reading the unit's translation or the first
            // button that does not.
            click(choice(screen, unit.getTranslate(), right));
        } else if (fragment instanceof TrainerWordConstructorFragment) {
            Unit unit = fragment.getArguments().getParcelable("word_arg");
            // split("") yields one string per character, so "шунды" gives ш, у, н, д, ы.
            tap(screen, R.id.word_letters, unit.getValue().split(""));
        } else {
            // Any other fragment is taken to be the phrase builder, with its unit under
            // "phrase_arg".
            Unit unit = fragment.getArguments().getParcelable("phrase_arg");
            // A space is put before ? or !, then the text is split on spaces: "Бадӟым тау!"
            // becomes "Бадӟым", "тау", "!".
            tap(screen, R.id.words, unit.getValue().replaceAll("([?!])", " $1").split(" "));
        }
        // 2000 ms is the longest wait these tests use before the next screen.
        TestSupport.idleFor(2000);
    }

    /** The button of four choices that reads (or, for a wrong one, does not read) the text. */
    private static View choice(View screen, String translate, boolean right) {
        for (int id : CHOICES) {
            ViewGroup button = screen.findViewById(id);
            // Comparing the equality result with right selects a matching button when right is
            // true and a non-matching one when it is false.
            if (((TextView) button.getChildAt(0)).getText().toString().equals(translate) == right) {
                return button;
            }
        }
        throw new AssertionError("no choice for " + translate);
    }

    /** Taps, in order, the shown buttons of this layout that read the texts. */
    private static void tap(View screen, int layoutId, String... texts) {
        ViewGroup buttons = screen.findViewById(layoutId);
        // After a press, the labelled continue moves to the next text and searches the buttons
        // again from the first. A text with no visible match ends in the throw.
        next:
        for (String text : texts) {
            for (int i = 0; i < buttons.getChildCount(); i++) {
                TextView button = (TextView) buttons.getChildAt(i);
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(text)) {
                    click(button);
                    continue next;
                }
            }
            throw new AssertionError("no button " + text);
        }
    }

    private static void click(View view) {
        // Idling after each click lets the click's effects reach the views before the next lookup.
        view.performClick();
        TestSupport.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
