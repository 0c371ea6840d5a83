/*
 * Wraps the item_taser_gun layout, giving typed access to its inner container, menu and taser
 * images, progress indicator and label. inflate creates the tree and passes it to bind, which
 * looks up all five children before the private constructor runs. A bound instance therefore
 * always holds every view, and a layout missing one fails at bind time instead of later at first
 * use.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;

public final class ItemTaserGunBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. The public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivTaserGun;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvTaserGun;

  private ItemTaserGunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivMenu, @NonNull ImageView ivTaserGun,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView tvTaserGun) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivMenu = ivMenu;
    this.ivTaserGun = ivTaserGun;
    this.progressIndicator = progressIndicator;
    this.tvTaserGun = tvTaserGun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaserGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets default layout params until someone
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaserGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that parent can still supply layout params. The
    // explicit addView then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_taser_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaserGunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null exits with id naming that view. The order is clItem,
    // ivMenu, ivTaserGun, progressIndicator, tvTaserGun, and later views are not checked once one
    // is missing.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivTaserGun;
      ImageView ivTaserGun = ViewBindings.findChildViewById(rootView, id);
      if (ivTaserGun == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvTaserGun;
      TextView tvTaserGun = ViewBindings.findChildViewById(rootView, id);
      if (tvTaserGun == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new ItemTaserGunBinding((ConstraintLayout) rootView, clItem, ivMenu, ivTaserGun,
          progressIndicator, tvTaserGun);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
