/*
 * Shadow for Activity that routes back presses to the framework's real Activity.onBackPressed
 * through a Robolectric reflector. It takes effect only in tests whose Robolectric config lists it
 * as a shadow.
 */
package com.zalvifen.learning.udmurt;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Robolectric's activity finishes on back; this shadow runs Android's own back, which pops fragments. */
@Implements(Activity.class)
public class AndroidBack extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        reflector(ActivityReflector.class, activity).onBackPressed();
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onBackPressed();
    }
}
