// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit): a spinning indeterminate
// progress view, here the platform's indeterminate ProgressBar (SpinKit's own styles are not drawn).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
