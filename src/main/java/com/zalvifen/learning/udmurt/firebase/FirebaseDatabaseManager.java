/*
 * Reads and writes the signed-in user's progress, unit state, score, settings and chat messages in
 * a Firebase Realtime Database tree, and exposes each operation as an RxJava Observable. Paths
 * start at the injected root reference, then take a table name, usually the current user's uid,
 * and then a record key. Most methods first check FirebaseAuth.getCurrentUser() and, when nobody
 * is signed in, either return an error Observable or only log. Most writes go through
 * observeSetValue, which emits the written node's key once a single value event arrives, and
 * buildError turns listener cancellations into typed exceptions. Timestamps are Unix seconds
 * narrowed to int.
 */
package com.zalvifen.learning.udmurt.firebase;

import android.util.Log;

import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.ezhome.rxfirebase2.exception.FirebaseExpiredTokenException;
import com.ezhome.rxfirebase2.exception.FirebaseGeneralException;
import com.ezhome.rxfirebase2.exception.FirebaseInvalidTokenException;
import com.ezhome.rxfirebase2.exception.FirebaseNetworkErrorException;
import com.ezhome.rxfirebase2.exception.FirebaseOperationFailedException;
import com.ezhome.rxfirebase2.exception.FirebasePermissionDeniedException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.orhanobut.logger.Logger;
import com.zalvifen.learning.udmurt.model.ChatMessage;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.model.UserProgress;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.model.UserSettings;
import com.zalvifen.learning.udmurt.model.UserUnit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.util.Utils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class FirebaseDatabaseManager {

    /**
     * Top-level node names under the root reference; the score, progress, units and settings
     * tables are keyed by user uid, while the chat node holds messages under push-generated keys.
     */
    private static final String SCORE_TABLE = "score";
    private static final String PROGRESS_TABLE = "progress";
    private static final String UNITS_TABLE = "units";
    private static final String INTERNAL_CHAT = "internal_chat";
    private static final String USER_SETTINGS_TABLE = "user_settings";
    /**
     * Child of a progress record that updateGroupTimestamp overwrites on its own.
     */
    private static final String TIMESTAMP_FIELD = "timestamp";

    /**
     * Field of chat messages matched by changeUserNameInChatTable to find the current user's
     * messages.
     */
    private static final String USER_UID_FIELD = "userUid";
    /**
     * Name child rewritten inside score and user settings records when the user renames.
     */
    private static final String USER_NAME_FIELD = "userName";
    private static final String TAG = "FirebaseDatabaseManager";
    private final DatabaseReference databaseReference;
    private final FirebaseAuth firebaseAuth;
    private final RxFirebaseDatabase rxFirebaseDatabase;

    /**
     * The injected reference is used as the root from which every table path is built.
     */
    @Inject
    public FirebaseDatabaseManager(RxFirebaseDatabase rxFirebaseDatabase, DatabaseReference databaseReference, FirebaseAuth firebaseAuth) {
        this.rxFirebaseDatabase = rxFirebaseDatabase;
        this.databaseReference = databaseReference;
        this.firebaseAuth = firebaseAuth;
    }

    /**
     * Replaces progress/<uid>/<groupId> with a new UserProgress and emits the group id string as
     * the written key. For example, group 7 for uid u writes progress/u/7 and emits "7". With no
     * signed-in user, it emits a FirebaseAuthException and writes nothing.
     */
    public Observable<String> saveProgressState(Group group, int completed) {
        if (firebaseAuth.getCurrentUser() != null) {
            // Milliseconds divided by 1000 gives whole seconds since the epoch, cast to int for
            // the model; the same conversion appears in every method that stamps a record.
            int timestamp = (int) (System.currentTimeMillis() / 1000L);
            DatabaseReference firebaseRef = databaseReference.child(PROGRESS_TABLE)
                    .child(firebaseAuth.getCurrentUser().getUid())
                    .child(String.valueOf(group.getGroupId()));
            UserProgress userProgress = new UserProgress(group.getGroupId(), completed, timestamp);

            return observeSetValue(firebaseRef, userProgress);
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }

    }

    /**
     * Overwrites only the timestamp child of the group's progress record and leaves the completed
     * count as it is. It emits "timestamp", the key of the written node.
     */
    public Observable<String> updateGroupTimestamp(Group group) {
        if (firebaseAuth.getCurrentUser() != null) {
            int timestamp = (int) (System.currentTimeMillis() / 1000L);
            DatabaseReference firebaseRef = databaseReference.child(PROGRESS_TABLE)
                    .child(firebaseAuth.getCurrentUser().getUid())
                    .child(String.valueOf(group.getGroupId()))
                    .child(TIMESTAMP_FIELD);
            Log.d(TAG, "updateGroupTimestamp() called with: group = [" + group.getNameRu() + "], timestamp = [" + timestamp + "]");
            return observeSetValue(firebaseRef, timestamp);
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }
    }

    /**
     * Writes each unit's stage and wrong-answer count to units/<uid>/<unitId> without returning or
     * waiting for any result. An empty list writes nothing, and with no user the method only logs.
     * The unit id is carried by the node key rather than the value, and observeUserUnits restores
     * it.
     */
    public void saveUserUnits(List<Unit> units) {
        if (firebaseAuth.getCurrentUser() != null) {
            for (Unit unit : units) {
                UserUnit userUnit = new UserUnit();
                userUnit.setUnitStage(unit.getStage());
                userUnit.setWrongAnswers(unit.getWrongAnswers());
                DatabaseReference firebaseRef = databaseReference.child(UNITS_TABLE)
                        .child(firebaseAuth.getCurrentUser().getUid())
                        .child(String.valueOf(unit.getUnitId()));
                firebaseRef.setValue(userUnit);
            }
        } else {
            Logger.e("firebase current user is null");
        }
    }

    /**
     * Reads progress/<uid> once and emits one UserProgress for each group child, then completes. A
     * user with no progress node emits no items.
     */
    public Observable<UserProgress> observeUserProgress() {
        if (firebaseAuth.getCurrentUser() != null) {
            final DatabaseReference ref = databaseReference.child(PROGRESS_TABLE)
                    .child(firebaseAuth.getCurrentUser().getUid());

            return rxFirebaseDatabase.observeSingleValue(ref)
                    .flatMapIterable(DataSnapshot::getChildren)
                    .map(dataSnapshot -> dataSnapshot.getValue(UserProgress.class));
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "firebase current user is null"));
        }
    }

    /**
     * Reads units/<uid> once and emits one UserUnit for each child node, then completes.
     */
    public Observable<UserUnit> observeUserUnits() {
        if (firebaseAuth.getCurrentUser() != null) {
            final DatabaseReference ref = databaseReference.child(UNITS_TABLE)
                    .child(firebaseAuth.getCurrentUser().getUid());

            return rxFirebaseDatabase.observeSingleValue(ref)
                    .flatMapIterable(DataSnapshot::getChildren)
                    .map(dataSnapshot -> {
                final UserUnit userUnit = dataSnapshot.getValue(UserUnit.class);
                // The unit id exists only as the node key, so it is parsed back here. A key that
                // is not numeric makes parseInt throw, which ends the stream with an error.
                userUnit.setUnitId(Integer.parseInt(dataSnapshot.getKey()));
                return userUnit;
            });
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "firebase current user is null"));
        }
    }

    /**
     * Replaces the whole record at score/<uid> with the display name, the photo URL (an empty
     * string when there is none), the given counters and the current time, and emits the uid.
     */
    public Observable<String> saveUserScore(int totalScore, int level, int correctAnswers, int wrongAnswers) {
        if (firebaseAuth.getCurrentUser() != null) {
            final FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            final String photoUrl = currentUser.getPhotoUrl() == null ? "" : currentUser.getPhotoUrl().toString();
            final int timestamp = (int) (System.currentTimeMillis() / 1000L);
            final UserScore userScore = new UserScore(currentUser.getDisplayName(), photoUrl, totalScore, level, correctAnswers, wrongAnswers, timestamp);
            final DatabaseReference firebaseRef = databaseReference.child(SCORE_TABLE).child(currentUser.getUid());
            return observeSetValue(firebaseRef, userScore);
        } else {
            Logger.e("firebase current user is null");
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }
    }

    /**
     * Changes the userName child only when a score record already exists, so a rename does not
     * create a partial score record. If no record exists, it emits a single null and completes;
     * otherwise it emits "userName".
     */
    public Observable<String> changeUserNameInScoreTable(String userName) {
        if (firebaseAuth.getCurrentUser() != null) {
            final FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            final DatabaseReference firebaseRef = databaseReference.child(SCORE_TABLE).child(currentUser.getUid());
            return rxFirebaseDatabase.observeSingleValue(firebaseRef)
                    .flatMap(dataSnapshot -> {
                if (dataSnapshot.exists()) {
                    return observeSetValue(firebaseRef.child(USER_NAME_FIELD), userName);
                } else {
                    return Observable.just(null);
                }
            });
        } else {
            Logger.e("firebase current user is null");
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }
    }

    /**
     * Reads the whole score table once and collects every record into one list. Each record's
     * userId is filled from its node key. This method does not check for a signed-in user, and an
     * empty table yields an empty list.
     */
    public Observable<List<UserScore>> observeUsersScore() {
        DatabaseReference firebaseRef = databaseReference.child(SCORE_TABLE);
        return rxFirebaseDatabase.observeSingleValue(firebaseRef)
                .flatMapIterable(DataSnapshot::getChildren)
                .map(dataSnapshot -> {
            final UserScore userScore = dataSnapshot.getValue(UserScore.class);
            userScore.setUserId(dataSnapshot.getKey());
            return userScore;
        }).toList();

    }

    /**
     * Reads score/<uid> once and maps the snapshot to a UserScore; userId is not filled in here.
     */
    public Observable<UserScore> observeCurrentUserScore() {
        if (firebaseAuth.getCurrentUser() != null) {
            DatabaseReference firebaseRef = databaseReference.child(SCORE_TABLE).child(firebaseAuth.getCurrentUser().getUid());
            return rxFirebaseDatabase.observeSingleValue(firebaseRef)
                    .map(dataSnapshot -> dataSnapshot.getValue(UserScore.class));
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "firebase current user is null"));
        }
    }

    /**
     * Same one-time read for any given user id, with no sign-in check. As with the current-user
     * read, userId is left unset, unlike in observeUsersScore.
     */
    public Observable<UserScore> observeGetUserScore(String userId) {
        DatabaseReference firebaseRef = databaseReference.child(SCORE_TABLE).child(userId);
        return rxFirebaseDatabase.observeSingleValue(firebaseRef)
                .map(dataSnapshot -> dataSnapshot.getValue(UserScore.class));
    }

    /**
     * The chat node reference is shared by observeSendMessage and by callers that list or listen
     * to messages.
     */
    public DatabaseReference getChatMessagesRef() {
        return databaseReference.child(INTERNAL_CHAT);
    }

    /**
     * Appends a message under a push-generated key in the chat node, carrying the sender's uid,
     * display name, photo URL (empty string when absent) and send time. It returns whatever
     * observeSetValuePush emits.
     */
    public Observable<String> observeSendMessage(String messageText) {
        final FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            final String photoUrl = (currentUser.getPhotoUrl() != null) ? currentUser.getPhotoUrl().toString() : "";
            final int timestamp = (int) (System.currentTimeMillis() / 1000L);
            final ChatMessage message = new ChatMessage(messageText, currentUser.getUid(), currentUser.getDisplayName(), photoUrl, timestamp);
            return rxFirebaseDatabase.observeSetValuePush(getChatMessagesRef(), message);
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "firebase current user is null"));
        }
    }

    /**
     * Finds the current user's chat messages through their userUid field and rewrites each
     * message's name child to newName, then emits the list of message keys it touched. The writes
     * start inside doOnNext and are not awaited, so the list shows which messages were targeted
     * rather than which writes completed.
     */
    public Observable<List<String>> changeUserNameInChatTable(String newName) {
        if (firebaseAuth.getCurrentUser() != null) {
            final FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            final DatabaseReference reference = databaseReference.child(INTERNAL_CHAT);
            // Exact match on userUid, so only messages stored with this uid are selected.
            final Query userMessagesQuery = reference.orderByChild(USER_UID_FIELD).equalTo(currentUser.getUid());

            return rxFirebaseDatabase.observeSingleValue(userMessagesQuery)
                    .flatMapIterable(DataSnapshot::getChildren)
                    .map(DataSnapshot::getKey)
                    .doOnNext(messageKey -> reference.child(messageKey).child("name").setValue(newName))
                    .toList();
        } else {
            Logger.e("firebase current user is null");
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }
    }

    /**
     * Builds a UserSettings from the account profile, the current time, device info and the app's
     * Settings values, then replaces the whole user_settings/<uid> node and emits the uid.
     */
    public Observable<String> saveUserSettings(Settings settings) {
        final FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            final String photoUrl = (currentUser.getPhotoUrl() != null) ? currentUser.getPhotoUrl().toString() : "";
            final int timestamp = (int) (System.currentTimeMillis() / 1000L);
            final UserSettings userSettings = new UserSettings();
            userSettings.setUserName(currentUser.getDisplayName());
            userSettings.setEmail(currentUser.getEmail());
            userSettings.setUserPhoto(photoUrl);
            userSettings.setLastEntry(timestamp);
            userSettings.setDebugInfo(Utils.getDeviceInfo());
            userSettings.setAutoplayVoice(settings.isAutoplayVoice());
            userSettings.setOnWordOfDay(settings.isOnWordOfDay());
            userSettings.setCountOfWordsOfDay(settings.getCountOfWordsOfDay());
            userSettings.setRemindDays(settings.getRemindDays());
            userSettings.setRemindHour(settings.getRemindHour());
            userSettings.setRemindMinute(settings.getRemindMinute());

            final DatabaseReference firebaseRef = databaseReference.child(USER_SETTINGS_TABLE).child(currentUser.getUid());
            return observeSetValue(firebaseRef, userSettings);
        } else {
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }
    }

    /**
     * Rewrites only the userName child under user_settings/<uid> and emits "userName". Unlike the
     * score rename, it writes even when no settings record exists yet.
     */
    public Observable<String> changeUserNameInUserTable(String newName) {
        if (firebaseAuth.getCurrentUser() != null) {
            final FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            final DatabaseReference userRef = databaseReference.child(USER_SETTINGS_TABLE).child(currentUser.getUid());
            return observeSetValue(userRef.child(USER_NAME_FIELD), newName);
        } else {
            Logger.e("firebase current user is null");
            return Observable.error(new FirebaseAuthException(TAG, "current user is null"));
        }
    }

    /**
     * Wraps a write as a cold Observable, so nothing is written until subscription and each new
     * subscription writes again. On a data event it emits the reference's last path segment and
     * completes; if the listener is cancelled, buildError ends the stream with an error.
     */
    private Observable<String> observeSetValue(DatabaseReference firebaseRef, Object value) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The listener is attached before setValue starts the write. Its snapshot is
                // ignored, and the event serves only as the signal to finish the stream.
                firebaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The key is the last path segment, for example the uid for score/<uid> or
                        // "7" for progress/<uid>/7.
                        subscriber.onNext(firebaseRef.getKey());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onCancelled(DatabaseError e) {
                        buildError(subscriber, e);
                    }
                });
                firebaseRef.setValue(value);
            }
        });
    }

    /**
     * Maps a DatabaseError code to the matching exception type, keeping the message. Any code not
     * listed becomes FirebaseGeneralException, so each call delivers exactly one onError.
     */
    private static <T> void buildError(Subscriber<T> subscriber, DatabaseError e) {
        switch (e.getCode()) {
            case DatabaseError.NETWORK_ERROR:
                subscriber.onError(new FirebaseNetworkErrorException(e.getMessage()));
                break;
            case DatabaseError.PERMISSION_DENIED:
                subscriber.onError(new FirebasePermissionDeniedException(e.getMessage()));
                break;
            case DatabaseError.OPERATION_FAILED:
                subscriber.onError(new FirebaseOperationFailedException(e.getMessage()));
                break;
            case DatabaseError.EXPIRED_TOKEN:
                subscriber.onError(new FirebaseExpiredTokenException(e.getMessage()));
                break;
            case DatabaseError.INVALID_TOKEN:
                subscriber.onError(new FirebaseInvalidTokenException(e.getMessage()));
                break;
            default:
                subscriber.onError(new FirebaseGeneralException(e.getMessage()));
                break;
        }
    }
}
