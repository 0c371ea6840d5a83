/*
 * Supplies the layout settings for the first-time guide, which highlights the rifle title and
 * places the guide tips layout beneath it.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.getDp
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.utils.AnimUtil

internal class RifleTitleHighlightParameter(private val activity: BackPackActivity) :
    () -> HighlightParameter {
    /**
     * The binding is read on each invoke, not when this object is created, so the current title
     * view is used whenever the highlight asks for its parameter.
     */
    override fun invoke(): HighlightParameter =
        HighlightParameter.Builder().setHighlightView(activity.mBackPackBinding.tvTitleRifle)
            .setTipsViewId(R.layout.layout_guilde_use_backpack)
            .setHighlightShape(RectShape(getDp(0f), getDp(0f), 0f))
            .setHighlightHorizontalPadding(getDp(0f))
            .setHighlightVerticalPadding(getDp(0f))
            .setConstraints(Constraints.TopToBottomOfHighlight + Constraints.StartToStartOfHighlight)
            .setMarginOffset(MarginOffset(0, getDp(0), 0, 0))
            .setTipViewDisplayAnimation(AnimUtil.scaleAnimation).build()
}
