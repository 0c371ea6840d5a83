/*
 * Gives typed access to the views of the activity_crack_screen layout. The inflate methods build
 * the layout and pass its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up each required child by id and stops at the first one that is absent. It either
 * returns an instance holding all of them or throws NullPointerException with that id's resource
 * name.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class ActivityCrackScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adViewListCrashScreen;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView rvCrack;
    @NonNull
    public final LinearLayout top;
    @NonNull
    public final TextView tvTitle;

    private ActivityCrackScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewListCrashScreen, @NonNull ImageView btnBack,
            @NonNull RecyclerView rvCrack, @NonNull LinearLayout top, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adViewListCrashScreen = adViewListCrashScreen;
        this.btnBack = btnBack;
        this.rvCrack = rvCrack;
        this.top = top;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrackScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the returned root carries no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrackScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root itself; attachment, when
        // asked for, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_crack_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrackScreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order adViewListCrashScreen, btnBack, rvCrack, top, tvTitle, and id
        // is updated before each one, so the error always names the earliest missing view even
        // when several are absent.
        missingId: {
            id = R.id.adViewListCrashScreen;
            FrameLayout adViewListCrashScreen = ViewBindings.findChildViewById(rootView, id);
            if (adViewListCrashScreen == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rvCrack;
            RecyclerView rvCrack = ViewBindings.findChildViewById(rootView, id);
            if (rvCrack == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all five children were found.
            return new ActivityCrackScreenBinding((ConstraintLayout) rootView,
                    adViewListCrashScreen, btnBack, rvCrack, top, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
