/*
 * Holds typed references to the views of the activity_background_apply_success layout. A caller
 * either inflates the layout through one of the inflate methods, which hand the new root to bind,
 * or passes an already inflated root to bind directly. bind resolves every required child by id in
 * a fixed order. It either returns a fully populated instance or throws NullPointerException
 * naming the first id it could not find. After construction the instance only hands out those
 * references, and getRoot returns the view that was given to bind.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;

public final class ActivityBackgroundApplySuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnSuccessfully;
    @NonNull
    public final CardView cardView2;
    /**
     * Refers to the same object as rootView, because bind takes it from the root itself rather
     * than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout ctSetWallSuccess;
    @NonNull
    public final ImageView ivBgApplySuccess;
    @NonNull
    public final TemplateView myTemplate;
    @NonNull
    public final CircularProgressIndicator progressIndicators;
    @NonNull
    public final RelativeLayout toolbar;

    private ActivityBackgroundApplySuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull TextView btnSuccessfully,
            @NonNull CardView cardView2, @NonNull ConstraintLayout ctSetWallSuccess,
            @NonNull ImageView ivBgApplySuccess, @NonNull TemplateView myTemplate,
            @NonNull CircularProgressIndicator progressIndicators,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSuccessfully = btnSuccessfully;
        this.cardView2 = cardView2;
        this.ctSetWallSuccess = ctSetWallSuccess;
        this.ivBgApplySuccess = ivBgApplySuccess;
        this.myTemplate = myTemplate;
        this.progressIndicators = progressIndicators;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackgroundApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root rather than
        // the parent that inflating with attachment would return. Attaching happens afterwards,
        // and with attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_background_apply_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackgroundApplySuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that
        // failed. For example, if btnBack and btnSuccessfully are found but cardView2 is not, the
        // exception names cardView2 and no later id is checked.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSuccessfully;
            TextView btnSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (btnSuccessfully == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException before
            // any later lookup runs.
            ConstraintLayout ctSetWallSuccess = (ConstraintLayout) rootView;

            id = R.id.ivBgApplySuccess;
            ImageView ivBgApplySuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivBgApplySuccess == null) {
                break missingId;
            }

            id = R.id.my_template;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.progressIndicators;
            CircularProgressIndicator progressIndicators = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicators == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityBackgroundApplySuccessBinding((ConstraintLayout) rootView, btnBack,
                    btnSuccessfully, cardView2, ctSetWallSuccess, ivBgApplySuccess, myTemplate,
                    progressIndicators, toolbar);
        }
        // Reached only by a break; turns the remembered id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
