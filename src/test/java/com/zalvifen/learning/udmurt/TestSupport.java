package com.zalvifen.learning.udmurt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Shared set-up of the tests: background work runs at once, and each test starts signed out. */
public final class TestSupport {

    private static final AtomicInteger users = new AtomicInteger();

    private TestSupport() {
    }

    public static void reset() {
        // IO work runs on the calling thread, so results are in place once idle returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        FirebaseAuth.getInstance().signOut();
        // Clears the whole in-memory tree so that no test sees data left by another.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        idle();
    }

    /** Creates a new user with this name and signs it in. */
    public static FirebaseUser signIn(String name) {
        // The counter keeps e-mails unique within a run, since reset signs out but does not delete
        // users.
        String email = "user" + users.incrementAndGet() + "@example.com";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        user.updateProfile(new UserProfileChangeRequest.Builder()
                .setDisplayName(name).build());
        idle();
        return user;
    }

    /** The value stored under this path of the in-memory Firebase tree, as a listener reads it. */
    public static DataSnapshot read(String path) {
        // An array lets the listener hand the snapshot out; the result is null if no value was
        // delivered during idle.
        DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        read[0] = snapshot;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return read[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class name of the activity that this one started last, or null. */
    public static String nextActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so the next call sees an earlier
        // one or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
