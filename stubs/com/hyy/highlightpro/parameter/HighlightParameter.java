// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): one highlight: the view to
// highlight, the tips view (by layout id), the hole's shape and padding, the tips view's
// constraints and margins, and the animation the tips view starts with.
package com.hyy.highlightpro.parameter;

import android.view.View;
import android.view.animation.Animation;

import com.hyy.highlightpro.shape.HighlightShape;

import java.util.List;

public class HighlightParameter {
    private final View highlightView;
    private final int tipsViewId;
    private final HighlightShape highlightShape;
    private final float horizontalPadding;
    private final float verticalPadding;
    private final List<Constraints> constraints;
    private final MarginOffset marginOffset;
    private final Animation tipViewDisplayAnimation;

    private HighlightParameter(Builder b) {
        this.highlightView = b.highlightView;
        this.tipsViewId = b.tipsViewId;
        this.highlightShape = b.highlightShape;
        this.horizontalPadding = b.horizontalPadding;
        this.verticalPadding = b.verticalPadding;
        this.constraints = b.constraints;
        this.marginOffset = b.marginOffset;
        this.tipViewDisplayAnimation = b.tipViewDisplayAnimation;
    }

    public View getHighlightView() {
        return highlightView;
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

    public Animation getTipViewDisplayAnimation() {
        return tipViewDisplayAnimation;
    }

    public static class Builder {
        private View highlightView;
        private int tipsViewId;
        private HighlightShape highlightShape;
        private float horizontalPadding;
        private float verticalPadding;
        private List<Constraints> constraints;
        private MarginOffset marginOffset;
        private Animation tipViewDisplayAnimation;

        public Builder() {}

        public Builder setHighlightView(View view) {
            this.highlightView = view;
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

        public Builder setTipViewDisplayAnimation(Animation animation) {
            this.tipViewDisplayAnimation = animation;
            return this;
        }

        public HighlightParameter build() {
            return new HighlightParameter(this);
        }
    }
}
