/*
 * Robolectric tests of the sign-in flows against in-memory Firebase and the local database: Google
 * sign-in that copies stored progress, units and score down, e-mail sign-in and account creation
 * with their field errors and failure toasts, and sign-out from settings that clears local
 * progress. The helpers follow started intents, click and idle, type into fields and read layout
 * errors. Each test starts from TestSupport.reset, and tearDown clears the computation-scheduler
 * hook that one test sets.
 */
package com.zalvifen.learning.udmurt.auth;

import static com.zalvifen.learning.udmurt.TestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.activeandroid.sebbia.query.Select;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.TestSupport;
import com.zalvifen.learning.udmurt.auth.view.AuthWithEmailActivity;
import com.zalvifen.learning.udmurt.auth.view.CreateUserEmailActivity;
import com.zalvifen.learning.udmurt.auth.view.EmailPasswordActivity;
import com.zalvifen.learning.udmurt.auth.view.SignInActivity;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.model.UserProgress;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.model.UserUnit;
import com.zalvifen.learning.udmurt.settings.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Google sign-in with progress sync, e-mail sign-in, create account and sign out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // Passing null resets the hook, so later tests get the default computation scheduler.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    /** Starts the activity that this one started last, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> next) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once; building from the same intent keeps its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what it posted to the main looper, so the asserts that
        // follow see its results.
        TestSupport.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int layoutId) {
        // Null means the layout shows no error.
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    private static Storage storage() {
        return new Storage(RuntimeEnvironment.getApplication());
    }

    private static Unit unit(int unitId) {
        // Reads the unit row straight from the local table by UNIT_ID, so the asserts see what was
        // stored.
        return new Select().from(Unit.class).eq(Unit.UNIT_ID, unitId).executeSingle();
    }

    @Test
    public void googleSignInSyncsProgressAndOpensMain() {
        // Signing in with the same token and then out again gives the uid that the later Google
        // sign-in will get, so remote data can be placed under it beforehand.
        GoogleSignInAccount account = new GoogleSignInAccount("token-ann", "ann@gmail.com", "Ann");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-ann", null));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        // Remote state to be copied down: group 1 at stage 3 with timestamp 100, unit 2 at stage 4
        // with one wrong answer, and a score record whose 120 is asserted as the local score
        // below.
        db.child("progress").child(uid).child("1").setValue(new UserProgress(1, 3, 100));
        UserUnit learned = new UserUnit();
        learned.setUnitStage(4);
        learned.setWrongAnswers(1);
        db.child("units").child(uid).child("2").setValue(learned);
        db.child("score").child(uid).setValue(new UserScore("Ann", "", 120, 2, 0, 5, 0));

        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        click(signIn, R.id.sign_in_button);
        // Answers the sign-in screen's started-for-result activity with RESULT_OK and the
        // account's intent, as the Google picker would.
        shadowOf(signIn).receiveResult(shadowOf(signIn).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, account.toIntent());
        TestSupport.idle();

        assertEquals(MainActivity.class.getName(), nextActivity(signIn));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        Group group = Group.getById(1).toBlocking().first();
        assertEquals(3, group.getStage());
        assertEquals(100, group.getTimestamp());
        assertEquals(4, unit(2).getStage());
        assertEquals(1, unit(2).getWrongAnswers());
        // Unit 1 had no remote record, so it stays at stage 0; only the units present remotely
        // change.
        assertEquals(0, unit(1).getStage());
        assertEquals(120, storage().getUserScore());
    }

    @Test
    public void emailSignInOpensMainAndRefusesBadInput() {
        // The account exists but nobody is signed in, so the form must sign in again.
        String email = TestSupport.signIn("Ann").getEmail();
        FirebaseAuth.getInstance().signOut();
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        click(signIn, R.id.sign_with_email);
        AuthWithEmailActivity choice = follow(signIn, AuthWithEmailActivity.class);
        click(choice, R.id.sign_in_with_email_btn);
        EmailPasswordActivity form = follow(choice, EmailPasswordActivity.class);

        // Each step changes one input, so each assert pins which check produced the message: blank
        // e-mail, then malformed e-mail, then blank password.
        type(form, R.id.field_password, "secret1");
        click(form, R.id.email_sign_in_button);
        assertEquals("Required", error(form, R.id.field_email_layout));
        type(form, R.id.field_email, "ann.example.com");
        click(form, R.id.email_sign_in_button);
        assertEquals("Invalid e-mail", error(form, R.id.field_email_layout));
        type(form, R.id.field_email, email);
        type(form, R.id.field_password, "");
        click(form, R.id.email_sign_in_button);
        // A valid e-mail clears its earlier error while the password error is set, and with no
        // toast yet no sign-in was attempted.
        assertNull(error(form, R.id.field_email_layout));
        assertEquals("Required", error(form, R.id.field_password_layout));
        assertNull(ShadowToast.getTextOfLatestToast());
        // A wrong password is refused by Firebase: the screen shows a toast, starts nothing and
        // leaves nobody signed in.
        type(form, R.id.field_password, "wrong12");
        click(form, R.id.email_sign_in_button);
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextActivity(form));

        type(form, R.id.field_password, "secret1");
        click(form, R.id.email_sign_in_button);
        assertEquals(MainActivity.class.getName(), nextActivity(form));
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void createAccountSetsNameOpensMainAndRefusesBadInput() {
        String taken = TestSupport.signIn("Bob").getEmail();
        FirebaseAuth.getInstance().signOut();
        AuthWithEmailActivity choice = Robolectric.setupActivity(AuthWithEmailActivity.class);
        click(choice, R.id.create_account_btn);
        CreateUserEmailActivity form = follow(choice, CreateUserEmailActivity.class);
        // Back from the create form starts the choice screen again rather than only finishing, and
        // the test follows that before reopening the form.
        form.onBackPressed();
        choice = follow(form, AuthWithEmailActivity.class);
        click(choice, R.id.create_account_btn);
        form = follow(choice, CreateUserEmailActivity.class);

        type(form, R.id.field_email, "new.ann@example.com");
        type(form, R.id.field_password, "secret1");
        click(form, R.id.email_create_account_button);
        // The name is checked too: a blank name errors even with a valid e-mail and password.
        assertEquals("Required", error(form, R.id.field_user_name_layout));
        // The name has outer spaces; the last assert expects "Ann", so it is trimmed before being
        // set as the display name.
        type(form, R.id.field_user_name, " Ann ");
        type(form, R.id.field_password, "abc12");
        click(form, R.id.email_create_account_button);
        // Five characters is under the six-character minimum, and no user is created, so the
        // refusal happens without signing anyone in.
        assertEquals("At least 6 characters", error(form, R.id.field_password_layout));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        type(form, R.id.field_email, taken);
        type(form, R.id.field_password, "secret1");
        click(form, R.id.email_create_account_button);
        // The e-mail registered by signIn at the start of the test is refused with a toast, and no
        // user is signed in.
        assertEquals("This e-mail is already taken", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextActivity(form));

        type(form, R.id.field_email, "new.ann@example.com");
        click(form, R.id.email_create_account_button);
        assertEquals(MainActivity.class.getName(), nextActivity(form));
        assertEquals("new.ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Ann", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void signOutFromSettingsResetsProgressAndOpensSignIn() {
        TestSupport.signIn("Ann");
        // Group 1 at stage 3, unit 2 at stage 4 with one wrong answer and a score of 50 are all
        // non-zero, so the resets asserted below are visible.
        Group.saveProgress(1, 3, 100).subscribe();
        Unit.setUnitStage(2, 4, 1).subscribe();
        storage().setUserScore(50);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Once the main screen has settled, the drawer's settings entry is triggered, which brings
        // the sign-out control into the activity's views.
        TestSupport.idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        TestSupport.idle();

        // Set only now so the sign-out's computation work runs inline during the click.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        click(main, R.id.account_sign_out_setting);

        assertEquals(SignInActivity.class.getName(), nextActivity(main));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Stage 3, unit 2's stage 4 and one wrong answer, and the score of 50 have all gone back
        // to 0.
        assertEquals(0, Group.getById(1).toBlocking().first().getStage());
        assertEquals(0, unit(2).getStage());
        assertEquals(0, unit(2).getWrongAnswers());
        assertEquals(0, storage().getUserScore());
    }
}
