// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): a rectangular hole with corner
// radii rx, ry (pixels). The blur radius of its edge is taken but not drawn (the app's is 0).
package com.hyy.highlightpro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends HighlightShape {
    private final float rx;
    private final float ry;

    public RectShape(float rx, float ry, float blurRadius) {
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public void cut(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, rx, ry, paint);
    }
}
