// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): where the tips view goes relative
// to the highlight. Combine one vertical and one horizontal rule with +, e.g.
// Constraints.TopToBottomOfHighlight + Constraints.StartToStartOfHighlight.
package com.hyy.highlightpro.parameter;

import java.util.ArrayList;
import java.util.List;

public enum Constraints {
    /** The tips view's top is the highlight's bottom (plus the top margin). */
    TopToBottomOfHighlight,
    /** The tips view's start is the highlight's start (plus the start margin). */
    StartToStartOfHighlight;

    /** Both rules, as a list (Kotlin's + operator). */
    public List<Constraints> plus(Constraints other) {
        List<Constraints> list = new ArrayList<>();
        list.add(this);
        list.add(other);
        return list;
    }
}
