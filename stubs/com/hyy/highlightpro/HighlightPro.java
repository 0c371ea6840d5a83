// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): a guide overlay. with(activity)
// collects one highlight parameter (given as a function, called when shown), the mask colour and
// the callbacks; nothing touches views until show(), so the builder may run off the main thread.
// show() puts a mask over the activity's decor view: the colour everywhere except a hole around the
// highlighted view (its shape and padding), the tips view placed beside it by its constraints and
// margins, starting the given animation. A tap on the mask, or dismiss(), removes it and calls the
// dismiss callback; with interceptBackPressed(true) the back key dismisses it too instead of
// reaching the activity.
package com.hyy.highlightpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.hyy.highlightpro.parameter.Constraints;
import com.hyy.highlightpro.parameter.HighlightParameter;
import com.hyy.highlightpro.parameter.MarginOffset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HighlightPro {
    private final Activity activity;
    private Function0<HighlightParameter> parameterBlock;
    private int backgroundColor;
    private Function1<? super Integer, Unit> onShowCallback;
    private Function0<Unit> onDismissCallback;
    private boolean interceptBackPressed;

    private MaskView mask;
    private OnBackPressedCallback backCallback;

    private HighlightPro(Activity activity) {
        this.activity = activity;
    }

    public static HighlightPro with(Activity activity) {
        return new HighlightPro(activity);
    }

    /** The highlight, built when show() runs (so its views are laid out by then). */
    public HighlightPro setHighlightParameter(Function0<HighlightParameter> block) {
        this.parameterBlock = block;
        return this;
    }

    public HighlightPro setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Called after show() with the index of the highlight shown (0). */
    public HighlightPro setOnShowCallback(Function1<? super Integer, Unit> callback) {
        this.onShowCallback = callback;
        return this;
    }

    /** Called once when the guide goes away (tap, back when intercepted, or dismiss()). */
    public HighlightPro setOnDismissCallback(Function0<Unit> callback) {
        this.onDismissCallback = callback;
        return this;
    }

    public HighlightPro interceptBackPressed(boolean intercept) {
        this.interceptBackPressed = intercept;
        return this;
    }

    /** Shows the guide (main thread). */
    public void show() {
        HighlightParameter parameter = parameterBlock.invoke();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity, parameter, parameter.getHighlightView(), backgroundColor);
        View tips = LayoutInflater.from(activity).inflate(parameter.getTipsViewId(), mask, false);
        mask.setTips(tips);
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tips.startAnimation(parameter.getTipViewDisplayAnimation());
        backCallback = new OnBackPressedCallback(interceptBackPressed) {
            @Override
            public void handleOnBackPressed() {
                dismiss();
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        onShowCallback.invoke(0);
    }

    /**
     * Removes the guide and calls the dismiss callback; nothing when it does not show (the app's
     * five-second timer may fire after a tap has dismissed it).
     */
    public void dismiss() {
        MaskView shown = mask;
        if (shown == null) return;
        mask = null;
        shown.detach();
        backCallback.remove();
        onDismissCallback.invoke();
    }

    /** The mask: draws the colour with the hole, lays out the tips view, takes taps. */
    private final class MaskView extends FrameLayout {
        private final HighlightParameter parameter;
        private final View highlightView;
        private final int maskColor;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final int[] location = new int[2];
        private final int[] ownLocation = new int[2];
        private final ViewTreeObserver.OnGlobalLayoutListener followHighlight = this::followHighlight;
        private View tips;

        MaskView(Context context, HighlightParameter parameter, View highlightView, int color) {
            super(context);
            this.parameter = parameter;
            this.highlightView = highlightView;
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            maskColor = color;
        }

        void setTips(View tips) {
            this.tips = tips;
            addView(tips);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnGlobalLayoutListener(followHighlight);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(followHighlight);
            super.onDetachedFromWindow();
        }

        void detach() {
            ((ViewGroup) getParent()).removeView(this);
        }

        /** The hole: the highlighted view in this view's coordinates, plus the padding. */
        private boolean computeHole() {
            highlightView.getLocationInWindow(location);
            getLocationInWindow(ownLocation);
            float left = location[0] - ownLocation[0] - parameter.getHighlightHorizontalPadding();
            float top = location[1] - ownLocation[1] - parameter.getHighlightVerticalPadding();
            float right = location[0] - ownLocation[0] + highlightView.getWidth() + parameter.getHighlightHorizontalPadding();
            float bottom = location[1] - ownLocation[1] + highlightView.getHeight() + parameter.getHighlightVerticalPadding();
            boolean changed = left != hole.left || top != hole.top || right != hole.right || bottom != hole.bottom;
            hole.set(left, top, right, bottom);
            return changed;
        }

        private void followHighlight() {
            if (computeHole()) {
                requestLayout();
                invalidate();
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            computeHole();
            List<Constraints> rules = parameter.getConstraints();
            MarginOffset margin = parameter.getMarginOffset();
            int width = tips.getMeasuredWidth();
            int height = tips.getMeasuredHeight();
            // Each rule places one axis; an axis without a rule keeps the FrameLayout placement
            // (the tips layout's own gravity and margins).
            int top = tips.getTop();
            int left = tips.getLeft();
            if (rules.contains(Constraints.TopToBottomOfHighlight)) {
                top = Math.round(hole.bottom) + margin.getTop();
            }
            if (rules.contains(Constraints.StartToStartOfHighlight)) {
                left = Math.round(hole.left) + margin.getStart();
            }
            tips.layout(left, top, left + width, top + height);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(maskColor);
            parameter.getHighlightShape().cut(canvas, hole, clearPaint);
            canvas.restoreToCount(saved);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
