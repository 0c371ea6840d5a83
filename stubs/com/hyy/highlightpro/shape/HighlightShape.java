// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): the shape of the hole that the
// mask leaves around the highlighted view.
package com.hyy.highlightpro.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class HighlightShape {
    private final float blurRadius;

    protected HighlightShape(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    /**
     * Cuts the hole for rect (the highlighted view plus its padding, in the mask's coordinates) out
     * of the mask drawn on canvas; paint clears what it draws. A blur radius above 0 softens the edge.
     */
    public void cut(Canvas canvas, RectF rect, Paint paint) {
        paint.setMaskFilter(blurRadius > 0f ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) : null);
        drawHole(canvas, rect, paint);
    }

    protected abstract void drawHole(Canvas canvas, RectF rect, Paint paint);
}
