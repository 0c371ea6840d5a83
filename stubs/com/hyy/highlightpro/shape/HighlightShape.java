// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): the shape of the hole that the
// mask leaves around the highlighted view.
package com.hyy.highlightpro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class HighlightShape {
    /**
     * Cuts the hole for rect (the highlighted view plus its padding, in the mask's coordinates) out
     * of the mask drawn on canvas; paint clears what it draws.
     */
    public abstract void cut(Canvas canvas, RectF rect, Paint paint);
}
