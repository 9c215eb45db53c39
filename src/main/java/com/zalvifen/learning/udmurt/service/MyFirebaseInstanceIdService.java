/*
 * Runs when Firebase issues a new instance token. It logs the token and subscribes the device to
 * the app's engagement topic again each time the token changes.
 */
package com.zalvifen.learning.udmurt.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    private static final String UDMURT_ENGAGE_TOPIC = "udmurt_engage";


    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "FCM Token: " + refreshedToken);

        FirebaseMessaging.getInstance().subscribeToTopic(UDMURT_ENGAGE_TOPIC);

    }
}
