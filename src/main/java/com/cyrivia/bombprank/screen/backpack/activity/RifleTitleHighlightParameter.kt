package com.cyrivia.bombprank.screen.backpack.activity

import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.dp
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.utils.AnimUtil

internal class RifleTitleHighlightParameter(private val activity: BackPackActivity) :
    () -> HighlightParameter {
    /**
     * The highlight uses a rectangle with zero padding and zero corner radius, so it fits
     * tvTitleRifle exactly. The tip view sits directly below it, aligned to its start edge.
     */
    override fun invoke(): HighlightParameter =
        HighlightParameter.Builder().setHighlightView(activity.mBackPackBinding.tvTitleRifle)
            .setTipsViewId(R.layout.layout_guilde_use_backpack)
            .setHighlightShape(RectShape(0f.dp, 0f.dp, 0f))
            .setHighlightHorizontalPadding(0f.dp)
            .setHighlightVerticalPadding(0f.dp)
            .setConstraints(Constraints.TopToBottomOfHighlight + Constraints.StartToStartOfHighlight)
            .setMarginOffset(MarginOffset(0, 0.dp, 0, 0))
            .setTipViewDisplayAnimation(AnimUtil.scaleAnimation).build()
}
