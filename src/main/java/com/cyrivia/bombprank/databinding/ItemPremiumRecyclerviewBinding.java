/*
 * Wraps the item_premium_recyclerview layout, exposing its root ConstraintLayout and the single
 * ImageView it must contain. The inflate overloads create the view tree and hand it to bind. bind
 * checks that ivPremiumRecyclerView exists before building the object, and throws a
 * NullPointerException naming the id when it does not.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class ItemPremiumRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremiumRecyclerView;

  private ItemPremiumRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremiumRecyclerView) {
    this.rootView = rootView;
    this.ivPremiumRecyclerView = ivPremiumRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so attachment happens only when attachToParent is true. parent may be
    // null only when that flag is false.
    View root = inflater.inflate(R.layout.item_premium_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single required view, the labelled block can only exit early for
    // ivPremiumRecyclerView.
    missingId: {
      id = R.id.ivPremiumRecyclerView;
      ImageView ivPremiumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemPremiumRecyclerviewBinding((ConstraintLayout) rootView,
          ivPremiumRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
