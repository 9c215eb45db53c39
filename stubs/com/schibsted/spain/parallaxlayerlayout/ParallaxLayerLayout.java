// Stand-in for ParallaxLayerLayout (com.schibsted.spain.parallaxlayerlayout), not served by any
// registry: a FrameLayout whose children shift with the device tilt, the later children more.
package com.schibsted.spain.parallaxlayerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ParallaxLayerLayout extends FrameLayout {

    public ParallaxLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslationUpdater(SensorTranslationUpdater translationUpdater) {
        translationUpdater.subscribe(this);
    }

    /** x and y from -1 to 1; child i moves by up to (i + 1) * 10 dp. */
    void updateTranslations(float x, float y) {
        float step = 10 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(x * step * (i + 1));
            getChildAt(i).setTranslationY(y * step * (i + 1));
        }
    }
}
