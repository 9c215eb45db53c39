/*
 * Opens SubgroupsActivity for seeded group 1 after setting the group's stage and its units'
 * stages, then checks each lesson row's title, button label and enabled state. Pressing a row's
 * start button records a TrainersActivity intent, which start() builds into an activity; the first
 * word shown is then checked. open() must run before assertRow or start, because both read the
 * list field it fills.
 */
package com.zalvifen.learning.udmurt.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.view.SubgroupsActivity;
import com.zalvifen.learning.udmurt.trainer.view.TrainerUnitCardFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The lessons of a group with their states; a row's button opens its lesson. */
@RunWith(RobolectricTestRunner.class)
public class SubgroupsTest {

    /**
     * Set by open() and read by assertRow and start().
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Any media source is reported as 200 ms long and prepared with no delay, so audio the
        // screens play never waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void showsStatesAndStartOpensTheLesson() {
        // Group 1 at stage 1 with timestamp 1, and units 1 to 8 at stage 5. With this data the
        // first row shows Repeat and done, the second shows Start, and the final one is Locked.
        Group.saveProgress(1, 1, 1).subscribe();
        for (int id = 1; id <= 8; id++) {
            Unit.setUnitStage(id, 5, 0).subscribe();
        }
        SubgroupsActivity screen = open(1);

        assertEquals("Basics", screen.getTitle());
        assertEquals(3, list.getChildCount());
        assertRow(0, "Greetings", "Repeat", true);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.subgroup_done).getVisibility());
        assertRow(1, "Family", "Start", true);
        // The row lists its lesson's words joined by "; ".
        assertEquals("анай; атай; ныл; пи", text(list.getChildAt(1), R.id.subgroup_units));
        assertRow(2, "Final lesson", "Locked", false);

        // Row 1 is the second lesson, so the lesson title is "Lesson 2".
        TrainersActivity lesson = start(screen, 1);
        assertEquals("Lesson 2", lesson.getTitle());
        assertEquals("анай", text(lesson.findViewById(R.id.fragment_container), R.id.word_value));
    }

    @Test
    public void passedLessonsOfferStrengtheningAndTheLastRowStartsTheResultLesson() {
        // Stage 2 moves the first row to Strengthen and unlocks the final lesson. Unit 11 gets
        // stage 0 and a third argument of 2.
        Group.saveProgress(1, 2, 1).subscribe();
        Unit.setUnitStage(11, 0, 2).subscribe();
        SubgroupsActivity screen = open(1);

        assertRow(0, "Greetings", "Strengthen", true);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.subgroup_progress).getVisibility());
        assertRow(2, "Final lesson", "Start", true);

        // the result lesson begins with the word answered wrong most often
        TrainersActivity lesson = start(screen, 2);
        assertEquals("Final lesson", lesson.getTitle());
        assertTrue(lesson.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TrainerUnitCardFragment);
        assertEquals("ныл", text(lesson.findViewById(R.id.fragment_container), R.id.word_value));
    }

    private SubgroupsActivity open(int groupId) {
        // Blocks until the Observable emits its single group; the test fails if it emits zero or
        // several.
        Group group = Group.getById(groupId).toBlocking().single();
        SubgroupsActivity screen = Robolectric.buildActivity(SubgroupsActivity.class,
                SubgroupsActivity.getIntent(RuntimeEnvironment.getApplication(), group)).setup().get();
        // The list is looked up only after TestSupport.idle, so its rows are read after the
        // screen's pending work.
        TestSupport.idle();
        list = screen.findViewById(R.id.subgroups_list);
        return screen;
    }

    private TrainersActivity start(SubgroupsActivity screen, int row) {
        // getChildAt indexes attached rows, which covers all three rows in these tests.
        list.getChildAt(row).findViewById(R.id.start_btn).performClick();
        // Robolectric does not launch the started activity itself; getNextStartedActivity takes
        // the recorded intent, and it is built from that.
        TrainersActivity lesson = Robolectric.buildActivity(TrainersActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        return lesson;
    }

    private void assertRow(int row, String title, String button, boolean enabled) {
        View view = list.getChildAt(row);
        assertEquals(title, text(view, R.id.subgroup_title));
        assertEquals(button, text(view, R.id.start_btn));
        assertEquals(enabled, view.findViewById(R.id.start_btn).isEnabled());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
