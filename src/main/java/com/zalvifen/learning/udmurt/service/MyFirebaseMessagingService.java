/*
 * Handles incoming Firebase messages by logging them only: the message id, the notification body
 * when a notification payload exists, and the key-value data map. Nothing is shown to the user
 * here.
 */
package com.zalvifen.learning.udmurt.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFMService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "FCM Message Id: " + remoteMessage.getMessageId());
        // data-only messages carry no notification payload
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "FCM Notification Message: " + remoteMessage.getNotification().getBody());
        }
        Log.d(TAG, "FCM Data Message: " + remoteMessage.getData());


    }

}
