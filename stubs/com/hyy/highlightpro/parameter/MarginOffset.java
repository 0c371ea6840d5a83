// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): the tips view's margins (pixels)
// from the edges of the highlight that its constraints attach it to (start and top; end and bottom
// are taken but no constraint here uses them).
package com.hyy.highlightpro.parameter;

public class MarginOffset {
    private final int start;
    private final int top;

    public MarginOffset(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
    }

    public int getStart() {
        return start;
    }

    public int getTop() {
        return top;
    }
}
