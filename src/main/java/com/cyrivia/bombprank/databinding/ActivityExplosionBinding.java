/*
 * Gives typed access to the views of the activity_explosion layout. The inflate methods build the
 * layout and give its root to bind, and bind may also be called on a root inflated elsewhere. bind
 * checks nine required children in a fixed order and stops at the first missing one, throwing
 * NullPointerException with that id's resource name. Otherwise it returns an instance whose fields
 * all point into the same tree. The root itself is exposed twice, through getRoot and through
 * layoutRoot.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class ActivityExplosionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adViewExplosion;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView ivBomb;
    @NonNull
    public final ImageView ivBroken;
    @NonNull
    public final ImageView ivExplosion;
    /**
     * Same object as rootView; bind assigns it from the root rather than looking it up, so it can
     * never be reported missing.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayoutCompat llCurrentBomb;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView tvCurrentBomb;
    @NonNull
    public final TextView tvTimer;

    private ActivityExplosionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewExplosion, @NonNull ImageView btnBack,
            @NonNull ImageView ivBomb, @NonNull ImageView ivBroken, @NonNull ImageView ivExplosion,
            @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayoutCompat llCurrentBomb,
            @NonNull RelativeLayout top, @NonNull TextView tvCurrentBomb,
            @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.adViewExplosion = adViewExplosion;
        this.btnBack = btnBack;
        this.ivBomb = ivBomb;
        this.ivBroken = ivBroken;
        this.ivExplosion = ivExplosion;
        this.layoutRoot = layoutRoot;
        this.llCurrentBomb = llCurrentBomb;
        this.top = top;
        this.tvCurrentBomb = tvCurrentBomb;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExplosionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExplosionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind always gets the layout root; when attachToParent is
        // true the parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_explosion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExplosionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup and read only after a break, so it always names the view
        // that stopped the binding. For example, with ivBomb absent the message names ivBomb even
        // if ivBroken is absent too, because ivBroken is never checked.
        missingId: {
            id = R.id.adViewExplosion;
            FrameLayout adViewExplosion = ViewBindings.findChildViewById(rootView, id);
            if (adViewExplosion == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.ivBomb;
            ImageView ivBomb = ViewBindings.findChildViewById(rootView, id);
            if (ivBomb == null) {
                break missingId;
            }

            id = R.id.ivBroken;
            ImageView ivBroken = ViewBindings.findChildViewById(rootView, id);
            if (ivBroken == null) {
                break missingId;
            }

            id = R.id.ivExplosion;
            ImageView ivExplosion = ViewBindings.findChildViewById(rootView, id);
            if (ivExplosion == null) {
                break missingId;
            }

            // Casting here throws ClassCastException for a root that is not a ConstraintLayout,
            // after the first five lookups but before the remaining four.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.llCurrentBomb;
            LinearLayoutCompat llCurrentBomb = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentBomb == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tvCurrentBomb;
            TextView tvCurrentBomb = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBomb == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, where layoutRoot comes between
            // ivExplosion and llCurrentBomb; swapping same-typed ImageView or TextView arguments
            // would still compile but bind the wrong views.
            return new ActivityExplosionBinding((ConstraintLayout) rootView, adViewExplosion,
                    btnBack, ivBomb, ivBroken, ivExplosion, layoutRoot, llCurrentBomb, top,
                    tvCurrentBomb, tvTimer);
        }
        // Only reachable by a break, so id always holds the last id that was searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
