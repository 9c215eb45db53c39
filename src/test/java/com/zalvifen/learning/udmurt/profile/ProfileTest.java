/*
 * Robolectric tests of the two profile activities. The own profile shows score, level and
 * learned-word count from the score table. Renaming is validated in a dialog, then updates the
 * Firebase user's display name and copies the new name into score, user_settings and that user's
 * own chat messages. Another user's profile is filled only from the UserScore passed in the intent
 * that OtherUserProfileActivity.launch starts.
 */
package com.zalvifen.learning.udmurt.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.model.ChatMessage;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.view.OtherUserProfileActivity;
import com.zalvifen.learning.udmurt.profile.view.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Own profile with rename, and another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Only a reset is done here; each test signs in, or not, on its own.
        TestSupport.reset();
    }

    private static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Types a name into the rename dialog and submits it, idling so the asynchronous updates
     * finish before the test checks them.
     */
    private static void submit(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.field_value)).setText(name);
        dialog.findViewById(R.id.add_btn).performClick();
        TestSupport.idle();
    }

    @Test
    public void ownProfileShowsScoreAndRenameReachesEveryTable() {
        FirebaseUser user = TestSupport.signIn("Ann");
        String uid = user.getUid();
        // Going by the asserts below, this score has 120 points, level 3 and 7 learned words.
        db().child("score").child(uid).setValue(new UserScore("Ann", "", 120, 3, 0, 7, 0));
        db().child("user_settings").child(uid).child("userName").setValue("Ann");
        // One message by Ann and one by Bob, so the test can tell whether the rename touches only
        // Ann's own messages.
        db().child("internal_chat").child("m1").setValue(new ChatMessage("hi", uid, "Ann", "", 1));
        db().child("internal_chat").child("m2").setValue(new ChatMessage("hey", "other", "Bob", "", 2));

        UserProfileActivity profile = Robolectric.setupActivity(UserProfileActivity.class);
        TestSupport.idle();
        assertEquals("Ann", text(profile, R.id.user_name_text));
        assertEquals("Score: 120 points", text(profile, R.id.user_score_text));
        assertEquals("Level 3", text(profile, R.id.user_level_text));
        assertEquals("Learned words: 7", text(profile, R.id.count_of_learned_words_text));

        profile.findViewById(R.id.user_name_text).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog starts filled with the current name.
        assertEquals("Ann", ((EditText) dialog.findViewById(R.id.field_value)).getText().toString());
        // A name of only spaces counts as empty: the dialog stays open with Required, and the
        // display name is unchanged.
        submit(dialog, "  ");
        assertTrue(dialog.isShowing());
        assertEquals("Required", ((TextInputLayout) dialog.findViewById(R.id.field_value_layout)).getError());
        assertEquals("Ann", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());

        // A valid name closes the dialog and reaches the auth profile, the screen and all three
        // tables; Bob's message keeps his name.
        submit(dialog, "Annie");
        assertFalse(dialog.isShowing());
        assertEquals("Annie", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals("Annie", text(profile, R.id.user_name_text));
        assertEquals("Annie", TestSupport.read("score/" + uid + "/userName").getValue(String.class));
        assertEquals("Annie", TestSupport.read("user_settings/" + uid + "/userName").getValue(String.class));
        assertEquals("Annie", TestSupport.read("internal_chat/m1/name").getValue(String.class));
        assertEquals("Bob", TestSupport.read("internal_chat/m2/name").getValue(String.class));
    }

    @Test
    public void renameThatCannotReachTheTablesHidesProgressAndSaysSo() {
        TestSupport.signIn("Ann");
        UserProfileActivity profile = Robolectric.setupActivity(UserProfileActivity.class);
        TestSupport.idle();
        profile.findViewById(R.id.user_name_text).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.field_value)).setText("Annie");
        dialog.findViewById(R.id.add_btn).performClick();
        // The session ends before the tables are renamed.
        FirebaseAuth.getInstance().signOut();
        TestSupport.idle();
        // The failure path still hides the progress bar and shows a toast.
        assertEquals(View.GONE, profile.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherUsersProfileShowsTheirNameScoreAndLevel() {
        TestSupport.signIn("Ann");
        UserScore bob = new UserScore("Bob", "", 250, 4, 0, 30, 0);
        bob.setUserId("bob-uid");
        // launch only needs an Activity to start from, so a plain one is used.
        Activity rating = Robolectric.setupActivity(Activity.class);
        OtherUserProfileActivity.launch(rating, bob);
        // The intent that launch started carries bob, and the profile is then built from it.
        Intent intent = shadowOf(rating).getNextStartedActivity();

        OtherUserProfileActivity profile = Robolectric.buildActivity(OtherUserProfileActivity.class, intent).setup().get();
        // Every field comes from the passed UserScore; nothing is seeded in the database for this
        // test.
        assertEquals("Bob", text(profile, R.id.user_name_text));
        assertEquals("Score: 250 points", text(profile, R.id.user_score_text));
        assertEquals("Level 4", text(profile, R.id.user_level_text));
        assertEquals("Learned words: 30", text(profile, R.id.count_of_learned_words_text));
    }
}
