// Stand-in for rxfirebase2's RxFirebaseDatabase (RxJava 1; not served by any registry): Firebase
// Realtime Database reads and writes as Observables, over the stand-in database in stubs/.
package com.ezhome.rxfirebase2.database;

import android.os.Handler;
import android.os.Looper;

import com.ezhome.rxfirebase2.exception.FirebaseGeneralException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;

public class RxFirebaseDatabase {

    private static final RxFirebaseDatabase INSTANCE = new RxFirebaseDatabase();

    public static RxFirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Emits the query's value once, then completes. */
    public Observable<DataSnapshot> observeSingleValue(Query query) {
        return Observable.create(subscriber -> query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                subscriber.onNext(dataSnapshot);
                subscriber.onCompleted();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Every error becomes FirebaseGeneralException here; rxfirebase2 picks the
                // exception class by the DatabaseError code.
                subscriber.onError(new FirebaseGeneralException(error.getMessage()));
            }
        }));
    }

    /** Writes the value under a new push key; emits that key on the main thread, then completes. */
    public Observable<String> observeSetValuePush(DatabaseReference ref, Object value) {
        return Observable.create(subscriber -> {
            DatabaseReference child = ref.push();
            child.setValue(value);
            new Handler(Looper.getMainLooper()).post(() -> {
                subscriber.onNext(child.getKey());
                subscriber.onCompleted();
            });
        });
    }
}
