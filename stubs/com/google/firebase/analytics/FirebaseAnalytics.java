// Stand-in for Firebase Analytics (not served by any registry): logged events are kept in
// loggedEvents (name, params) for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(Pair.create(name, params));
    }
}
