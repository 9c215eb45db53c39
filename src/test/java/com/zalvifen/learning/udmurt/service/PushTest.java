/*
 * Checks that the manifest sends the token-refresh action to MyFirebaseInstanceIdService, and that
 * a refresh leaves udmurt_engage as the only subscribed topic.
 */
package com.zalvifen.learning.udmurt.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The service registered for new tokens subscribes the topic. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void newTokenSubscribesTheTopic() {
        Context context = RuntimeEnvironment.getApplication();
        Intent tokenEvent = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        // get(0) throws if no service answers this action, so the test fails on a missing manifest
        // entry before it reaches the refresh.
        assertEquals(MyFirebaseInstanceIdService.class.getName(), context.getPackageManager()
                .queryIntentServices(tokenEvent, 0).get(0).serviceInfo.name);
        // The instance from getInstance outlives a single test, so its topic set is emptied first
        // and the final equality sees only this refresh's subscription.
        FirebaseMessaging.getInstance().subscribedTopics.clear();

        Robolectric.setupService(MyFirebaseInstanceIdService.class).onTokenRefresh();

        assertEquals(Collections.singleton("udmurt_engage"), FirebaseMessaging.getInstance().subscribedTopics);
    }
}
