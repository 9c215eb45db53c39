// Stand-in for RippleView (com.andexert.library), a stand-in because the served 1.3 has no
// animateRipple(): a FrameLayout that flashes its ripple colour over its content.
package com.andexert.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {

    private int rippleColor = Color.WHITE;
    private int rippleAlpha = 90;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a colour resource id, as the library does. */
    public void setRippleColor(int rippleColorRes) {
        rippleColor = getContext().getColor(rippleColorRes);
    }

    public void setRippleAlpha(int rippleAlpha) {
        this.rippleAlpha = rippleAlpha;
    }

    /** Covers the view with the ripple colour at the ripple alpha for 400 ms. */
    public void animateRipple() {
        setForeground(new ColorDrawable((rippleAlpha << 24) | (rippleColor & 0xFFFFFF)));
        postDelayed(() -> setForeground(null), 400);
    }
}
