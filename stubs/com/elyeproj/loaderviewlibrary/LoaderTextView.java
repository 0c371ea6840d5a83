// Stand-in for LoaderTextView (com.elyeproj:loaderviewlibrary): a text view that shows a grey
// placeholder bar while its text is empty, and the text once it has some.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Paints a fixed grey rounded bar over the padding box while the text is empty; the library reads
 * that colour from XML attributes.
 */
public class LoaderTextView extends AppCompatTextView {
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF placeholder = new RectF();

    public LoaderTextView(Context context) {
        super(context);
        init();
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        placeholderPaint.setColor(0xFFE0E0E0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getText().length() == 0) {
            placeholder.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            float radius = Math.min(placeholder.height() / 2f, 8f * getResources().getDisplayMetrics().density);
            canvas.drawRoundRect(placeholder, radius, radius, placeholderPaint);
        }
    }
}
