/*
 * Robolectric tests of MainActivity, the shell that hosts every screen. Picking a drawer item
 * swaps the fragment in the container, sets the toolbar title and checks that item. The tests also
 * cover the hand-over to sign-in when no user is signed in, the header link to the profile, the
 * back-button sequence, the one-time tap target prompt and the invite result logged to analytics.
 * The helpers open, shown and assertShown all read the same activity that setUp creates.
 */
package com.zalvifen.learning.udmurt.home;

import static com.zalvifen.learning.udmurt.TestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.AndroidBack;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.chat.view.InternalChatFragment;
import com.zalvifen.learning.udmurt.home.view.AboutFragment;
import com.zalvifen.learning.udmurt.home.view.DictionaryFragment;
import com.zalvifen.learning.udmurt.home.view.LecturesFragment;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.home.view.ProgressFragment;
import com.zalvifen.learning.udmurt.home.view.RatingFragment;
import com.zalvifen.learning.udmurt.profile.view.UserProfileActivity;
import com.zalvifen.learning.udmurt.settings.view.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/** Main shell, the about screen and the invite. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Recreated for each test by setUp, with Ann already signed in, so the drawer header and the
     * initial screen can load.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The order matters: TestSupport's state is reset and Ann is signed in before the activity
        // is created, and the idle then lets its start-up work settle before any assertion runs.
        TestSupport.reset();
        TestSupport.signIn("Ann");
        main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();
    }

    private NavigationView nav() {
        return main.findViewById(R.id.nav_view);
    }

    private Fragment open(int itemId) {
        // performIdentifierAction with flags 0 runs the item's listener as a tap would; the idle
        // lets the fragment transaction commit, so shown() sees the new screen.
        nav().getMenu().performIdentifierAction(itemId, 0);
        TestSupport.idle();
        return shown();
    }

    private Fragment shown() {
        // The screen currently shown is whatever fragment sits in fragment_container.
        return main.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * All three checks must agree: the fragment's class, the toolbar title and the drawer's
     * checked item.
     */
    private void assertShown(Class<?> screen, String title, int itemId, Fragment fragment) {
        assertEquals(screen, fragment.getClass());
        assertEquals(title, ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(itemId, nav().getCheckedItem().getItemId());
    }

    /**
     * Only the decor view's direct children are scanned, because that is where the prompt's
     * PromptView is looked for.
     */
    private boolean promptShown(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialTapTargetPrompt.PromptView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void drawerOpensEachScreenWithItsTitleAndCheckedItem() {
        // Progress is the screen shown at start-up, before any item is picked.
        assertShown(ProgressFragment.class, "Progress", R.id.nav_progress, shown());
        assertShown(RatingFragment.class, "Rating", R.id.nav_rating, open(R.id.nav_rating));
        assertShown(LecturesFragment.class, "Courses", R.id.nav_grammar_courses, open(R.id.nav_grammar_courses));
        assertShown(DictionaryFragment.class, "Dictionary", R.id.nav_dictionary, open(R.id.nav_dictionary));
        assertShown(InternalChatFragment.class, "Chat", R.id.nav_internal_chat, open(R.id.nav_internal_chat));
        assertShown(SettingsFragment.class, "Settings", R.id.nav_settings, open(R.id.nav_settings));
        assertShown(AboutFragment.class, "About", R.id.nav_about_fragment, open(R.id.nav_about_fragment));
        // Going back to Progress from About shows that the first screen can be reached again
        // through the drawer.
        assertShown(ProgressFragment.class, "Progress", R.id.nav_progress, open(R.id.nav_progress));

        // The about screen shows the app's name and version; its checked item again adds no screen.
        Fragment about = open(R.id.nav_about_fragment);
        // assertSame means the second pick returned the very same fragment instance, not a new one
        // built on top.
        assertSame(about, open(R.id.nav_about_fragment));
        // The test relies on the first child of the about layout being the TextView that holds the
        // app's name.
        assertEquals("Udmurt", ((TextView) ((ViewGroup) about.getView()).getChildAt(0)).getText().toString());
        assertEquals("Version 0.2.7",
                ((TextView) about.getView().findViewById(R.id.about_version_text)).getText().toString());
    }

    @Test
    public void withoutUserHandsOverToSignIn() {
        // Sign out first, then create a second activity; setupActivity runs the whole start-up, so
        // the redirect has already happened by the time it returns.
        FirebaseAuth.getInstance().signOut();
        MainActivity signedOut = Robolectric.setupActivity(MainActivity.class);
        assertEquals(SignInActivity.class.getName(), nextActivity(signedOut));
        // Besides starting sign-in, the activity finishes itself, so back cannot return to a shell
        // with no user.
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void headerShowsUserAndOpensProfile() {
        View header = nav().getHeaderView(0);
        // The header name comes from the signed-in user that setUp created as "Ann".
        assertEquals("Ann", ((TextView) header.findViewById(R.id.nav_user_name)).getText().toString());
        // The click goes on the header view as a whole, not on a child of it.
        header.performClick();
        assertEquals(UserProfileActivity.class.getName(), nextActivity(main));
    }

    @Test
    @Config(shadows = AndroidBack.class)
    public void backClosesDrawerThenPopsScreenThenAsksBeforeLeaving() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens without animation so it is fully open at once; closing it on back is
        // animated, which is why the clock is stepped next.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Robolectric draws no frames, so the drawer's closing slide is stepped here.
        TestSupport.idleFor(1000);
        // computeScroll lets the drawer move its panel to where the advanced clock now puts it,
        // ending the slide.
        drawer.computeScroll();
        TestSupport.idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Opening Rating puts a second screen above Progress, so the next back pops a screen
        // instead of asking to leave.
        assertEquals(RatingFragment.class, open(R.id.nav_rating).getClass());

        main.onBackPressed();
        TestSupport.idle();
        // After the pop, Progress is back with its title and checked item, and no exit dialog has
        // appeared yet.
        assertShown(ProgressFragment.class, "Progress", R.id.nav_progress, shown());
        assertNull(ShadowDialog.getLatestDialog());

        // With only the first screen left, back asks for confirmation instead of finishing.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // The positive button dismisses the dialog; this test only checks that it closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapTargetPromptShownOnlyOnce() {
        assertTrue(promptShown(main));
        // A second activity in the same test shows no prompt, so whatever marks the prompt as seen
        // outlives the first activity.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        TestSupport.idle();
        assertFalse(promptShown(again));
    }

    @Test
    public void shareSendsInviteAndLogsItsResult() {
        // Share starts an activity for a result instead of showing a fragment.
        open(R.id.nav_share);
        ShadowActivity.IntentForResult invite = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_INVITE, invite.requestCode);
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", invite.intent.getAction());

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(main);
        // Events logged during setUp are cleared, so index 0 is the first result below.
        analytics.loggedEvents.clear();
        // A RESULT_OK with one invitation id logs a "share" event with value inv_sent and the ids
        // under the key number_of_passengers, as the asserts show.
        shadowOf(main).receiveResult(invite.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.google.android.gms.appinvite.RESULT_INVITATION_IDS", new String[]{"i1"}));
        // A cancel with null data must still be handled, and it logs inv_not_sent as the second
        // event.
        shadowOf(main).receiveResult(invite.intent, Activity.RESULT_CANCELED, null);
        Pair<String, Bundle> sent = analytics.loggedEvents.get(0);
        assertEquals("share", sent.first);
        assertEquals("inv_sent", sent.second.getString("value"));
        assertEquals("i1", sent.second.getStringArray("number_of_passengers")[0]);
        assertEquals("inv_not_sent", analytics.loggedEvents.get(1).second.getString("value"));
    }
}
