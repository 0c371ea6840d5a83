// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit): a spinning indeterminate
// progress view, here the platform's indeterminate ProgressBar. When the app declares and sets
// app:SpinKit_Color, the spinner is tinted with it; other SpinKit styles are not drawn.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        if (attrs != null) {
            Integer color = readColor(context, attrs);
            if (color != null) {
                setIndeterminateTintList(ColorStateList.valueOf(color));
            }
        }
    }

    private static Integer readColor(Context context, AttributeSet attrs) {
        try {
            int resId = attrs.getAttributeResourceValue(APP_NS, "SpinKit_Color", 0);
            if (resId != 0) {
                return context.getColor(resId);
            }
            String value = attrs.getAttributeValue(APP_NS, "SpinKit_Color");
            return value == null ? null : Color.parseColor(value);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
