// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): the tips view's margins (pixels)
// from the edges of the highlight that its constraints attach it to.
package com.hyy.highlightpro.parameter;

public class MarginOffset {
    private final int start;
    private final int top;
    private final int end;
    private final int bottom;

    public MarginOffset(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public int getStart() {
        return start;
    }

    public int getTop() {
        return top;
    }

    public int getEnd() {
        return end;
    }

    public int getBottom() {
        return bottom;
    }
}
