/*
 * Binds the gun-list screen layout, R.layout.activity_real_gun_list, to typed fields. These are an
 * ad container, a RecyclerView and a nested toolbar binding. Callers enter through inflate or
 * bind. bind resolves the ids in order and stops with a NullPointerException that names the first
 * one missing.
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

public final class ActivityRealGunListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewListRealGun;

  @NonNull
  public final RecyclerView rvListRealGun;

  /**
   * Held as a nested binding rather than a view. bind finds the view with id top and hands it to
   * ToolbarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding top;

  private ActivityRealGunListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewListRealGun, @NonNull RecyclerView rvListRealGun,
      @NonNull ToolbarBinding top) {
    this.rootView = rootView;
    this.adViewListRealGun = adViewListRealGun;
    this.rvListRealGun = rvListRealGun;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealGunListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealGunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_gun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealGunListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adViewListRealGun;
      FrameLayout adViewListRealGun = ViewBindings.findChildViewById(rootView, id);
      if (adViewListRealGun == null) {
        break missingId;
      }

      id = R.id.rvListRealGun;
      RecyclerView rvListRealGun = ViewBindings.findChildViewById(rootView, id);
      if (rvListRealGun == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because it only serves as the root passed to
      // ToolbarBinding.bind.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      ToolbarBinding binding_top = ToolbarBinding.bind(top);

      return new ActivityRealGunListBinding((ConstraintLayout) rootView, adViewListRealGun,
          rvListRealGun, binding_top);
    }
    // Reached only through a break, with id naming the missing view, for example
    // R.id.rvListRealGun when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
