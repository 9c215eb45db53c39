// Stand-in for the progressviews library's base view (com.natasa.progressviews), not served by any
// registry: keeps a progress from 0 to 100 and the paints that the bars draw it with.
package com.natasa.progressviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class ProgressShape extends View {

    protected final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float progress;

    public ProgressShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(width);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setColor(0xFF2196F3);
    }

    /** Clamped to 0..100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setRoundEdgeProgress(boolean roundEdge) {
        progressPaint.setStrokeCap(roundEdge ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }
}
