// Stand-in for CircleProgressBar of the progressviews library (com.natasa.progressviews), not served
// by any registry: a ring with an arc for the progress.
package com.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.natasa.progressviews.utils.ProgressStartPoint;

public class CircleProgressBar extends ProgressShape {

    private final RectF oval = new RectF();
    private int startAngle = ProgressStartPoint.DEFAULT.getDegrees();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPositionInDegrees(ProgressStartPoint startPoint) {
        startAngle = startPoint.getDegrees();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(oval, backgroundPaint);
        canvas.drawArc(oval, startAngle, 360 * progress / 100, false, progressPaint);
    }
}
