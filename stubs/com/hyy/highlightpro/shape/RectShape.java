// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): a rectangular hole with corner
// radii rx, ry (pixels) and an optional blur radius of its edge.
package com.hyy.highlightpro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends HighlightShape {
    private final float rx;
    private final float ry;

    public RectShape(float rx, float ry, float blurRadius) {
        super(blurRadius);
        this.rx = rx;
        this.ry = ry;
    }

    public float getRx() {
        return rx;
    }

    public float getRy() {
        return ry;
    }

    @Override
    protected void drawHole(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, rx, ry, paint);
    }
}
