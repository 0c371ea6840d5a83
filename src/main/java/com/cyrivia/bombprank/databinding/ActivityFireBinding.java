/*
 * Gives typed access to the activity_fire layout, whose only bound view is its ConstraintLayout
 * root. The inflate methods build the layout unattached, attach it if asked, and pass the root to
 * bind, which wraps it without any child lookups.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.bombprank.R;

public final class ActivityFireBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout layoutRoot;

    private ActivityFireBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutRoot) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFireBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would produce a binding
        // whose views are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive this same object; a root that is not a ConstraintLayout throws
        // ClassCastException.
        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

        return new ActivityFireBinding((ConstraintLayout) rootView, layoutRoot);
    }
}
