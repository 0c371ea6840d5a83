// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): one highlight: the view to
// highlight (by view or id), the tips view (by view or layout id), the hole's shape and padding,
// the tips view's constraints and margins, and the animation the tips view starts with.
package com.hyy.highlightpro.parameter;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.hyy.highlightpro.shape.HighlightShape;
import com.hyy.highlightpro.shape.RectShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HighlightParameter {
    private final View highlightView;
    private final int highlightViewId;
    private final View tipsView;
    private final int tipsViewId;
    private final HighlightShape highlightShape;
    private final float horizontalPadding;
    private final float verticalPadding;
    private final List<Constraints> constraints;
    private final MarginOffset marginOffset;
    private final Animation tipViewDisplayAnimation;

    private HighlightParameter(Builder b) {
        this.highlightView = b.highlightView;
        this.highlightViewId = b.highlightViewId;
        this.tipsView = b.tipsView;
        this.tipsViewId = b.tipsViewId;
        this.highlightShape = b.highlightShape;
        this.horizontalPadding = b.horizontalPadding;
        this.verticalPadding = b.verticalPadding;
        this.constraints = Collections.unmodifiableList(new ArrayList<>(b.constraints));
        this.marginOffset = b.marginOffset;
        this.tipViewDisplayAnimation = b.tipViewDisplayAnimation;
    }

    @Nullable
    public View getHighlightView() {
        return highlightView;
    }

    public int getHighlightViewId() {
        return highlightViewId;
    }

    @Nullable
    public View getTipsView() {
        return tipsView;
    }

    public int getTipsViewId() {
        return tipsViewId;
    }

    public HighlightShape getHighlightShape() {
        return highlightShape;
    }

    public float getHighlightHorizontalPadding() {
        return horizontalPadding;
    }

    public float getHighlightVerticalPadding() {
        return verticalPadding;
    }

    public List<Constraints> getConstraints() {
        return constraints;
    }

    public MarginOffset getMarginOffset() {
        return marginOffset;
    }

    @Nullable
    public Animation getTipViewDisplayAnimation() {
        return tipViewDisplayAnimation;
    }

    public static class Builder {
        private View highlightView;
        private int highlightViewId;
        private View tipsView;
        private int tipsViewId;
        private HighlightShape highlightShape = new RectShape(0f, 0f, 0f);
        private float horizontalPadding;
        private float verticalPadding;
        private List<Constraints> constraints = Collections.emptyList();
        private MarginOffset marginOffset = new MarginOffset(0, 0, 0, 0);
        private Animation tipViewDisplayAnimation;

        public Builder() {}

        public Builder setHighlightView(View view) {
            this.highlightView = view;
            return this;
        }

        /** The highlighted view by id, looked up in the activity when shown. */
        public Builder setHighlightViewId(int id) {
            this.highlightViewId = id;
            return this;
        }

        public Builder setTipsView(View view) {
            this.tipsView = view;
            return this;
        }

        /** The tips view by layout id, inflated when shown. */
        public Builder setTipsViewId(int layoutId) {
            this.tipsViewId = layoutId;
            return this;
        }

        public Builder setHighlightShape(HighlightShape shape) {
            this.highlightShape = shape;
            return this;
        }

        /** Pixels added left and right of the highlighted view. */
        public Builder setHighlightHorizontalPadding(float padding) {
            this.horizontalPadding = padding;
            return this;
        }

        /** Pixels added above and below the highlighted view. */
        public Builder setHighlightVerticalPadding(float padding) {
            this.verticalPadding = padding;
            return this;
        }

        public Builder setConstraints(List<Constraints> constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setMarginOffset(MarginOffset marginOffset) {
            this.marginOffset = marginOffset;
            return this;
        }

        public Builder setTipViewDisplayAnimation(@Nullable Animation animation) {
            this.tipViewDisplayAnimation = animation;
            return this;
        }

        public HighlightParameter build() {
            if (highlightView == null && highlightViewId == 0) {
                throw new IllegalArgumentException("A highlight needs a view or a view id.");
            }
            return new HighlightParameter(this);
        }
    }
}
