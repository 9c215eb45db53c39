// Stand-in for LineProgressBar of the progressviews library (com.natasa.progressviews), not served by
// any registry: a horizontal track with a bar for the progress.
package com.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

public class LineProgressBar extends ProgressShape {

    private boolean linearGradient;

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar fades in from white to the progress colour. */
    public void setLinearGradientProgress(boolean linearGradient) {
        this.linearGradient = linearGradient;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float end = getWidth() * progress / 100;
        progressPaint.setStrokeWidth(getHeight());
        backgroundPaint.setStrokeWidth(getHeight());
        progressPaint.setShader(linearGradient && end > 0 ? new LinearGradient(0, 0, end, 0,
                Color.WHITE, progressPaint.getColor(), Shader.TileMode.CLAMP) : null);
        canvas.drawLine(0, y, getWidth(), y, backgroundPaint);
        canvas.drawLine(0, y, end, y, progressPaint);
    }
}
