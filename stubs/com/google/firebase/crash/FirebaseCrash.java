// Stand-in for Firebase Crash Reporting (not served by any registry): reports go to the log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
