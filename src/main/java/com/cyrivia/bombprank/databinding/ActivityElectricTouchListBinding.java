/*
 * Gives typed access to the views of the activity_electric_touch_list layout, one of which is
 * wrapped in a nested ToolbarBinding. inflate builds the layout and passes its root to bind. bind
 * finds each required child by id and builds the nested binding from the view found under top. It
 * then returns an instance, or throws NullPointerException naming the first missing id.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class ActivityElectricTouchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adViewListElectronic;
    @NonNull
    public final RecyclerView rvListElectronic;
    /**
     * A nested binding rather than a view; its views are reached through this object, not through
     * fields of this class.
     */
    @NonNull
    public final ToolbarBinding top;

    private ActivityElectricTouchListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewListElectronic, @NonNull RecyclerView rvListElectronic,
            @NonNull ToolbarBinding top) {
        this.rootView = rootView;
        this.adViewListElectronic = adViewListElectronic;
        this.rvListElectronic = rvListElectronic;
        this.top = top;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityElectricTouchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityElectricTouchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives this layout's root; a true attachToParent
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_electric_touch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityElectricTouchListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.adViewListElectronic;
            FrameLayout adViewListElectronic = ViewBindings.findChildViewById(rootView, id);
            if (adViewListElectronic == null) {
                break missingId;
            }

            id = R.id.rvListElectronic;
            RecyclerView rvListElectronic = ViewBindings.findChildViewById(rootView, id);
            if (rvListElectronic == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Runs only after the view under id top was found; anything ToolbarBinding.bind throws
            // is not caught here and reaches the caller.
            ToolbarBinding binding_top = ToolbarBinding.bind(top);

            // The root cast happens last, so a root that is not a ConstraintLayout fails only
            // after every lookup succeeded.
            return new ActivityElectricTouchListBinding((ConstraintLayout) rootView,
                    adViewListElectronic, rvListElectronic, binding_top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
