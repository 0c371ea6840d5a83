/*
 * Binds the activity_light_saber_list layout. Two views are found directly, and the view with id
 * top is handed to ToolbarBinding.bind, so the toolbar's own views are reached through a nested
 * binding. inflate builds the tree and calls bind, which checks ids in a fixed order and throws on
 * the first one that is absent.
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

public final class ActivityLightSaberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewListLightSaber;

  @NonNull
  public final RecyclerView rvListLightSaber;

  /**
   * This is a nested binding rather than a raw view; its root is the view found under id top.
   */
  @NonNull
  public final ToolbarBinding top;

  private ActivityLightSaberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewListLightSaber, @NonNull RecyclerView rvListLightSaber,
      @NonNull ToolbarBinding top) {
    this.rootView = rootView;
    this.adViewListLightSaber = adViewListLightSaber;
    this.rvListLightSaber = rvListLightSaber;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSaberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSaberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_light_saber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSaberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adViewListLightSaber;
      FrameLayout adViewListLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (adViewListLightSaber == null) {
        break missingId;
      }

      id = R.id.rvListLightSaber;
      RecyclerView rvListLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (rvListLightSaber == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This method checks only that the top view itself is present. It is wrapped only after the
      // two direct lookups and its own lookup have succeeded.
      ToolbarBinding binding_top = ToolbarBinding.bind(top);

      // The root cast happens only now, after every lookup, so a missing id is reported before a
      // root of the wrong type would throw ClassCastException.
      return new ActivityLightSaberListBinding((ConstraintLayout) rootView, adViewListLightSaber,
          rvListLightSaber, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
