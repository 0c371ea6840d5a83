/*
 * Binds a list-item layout with a ConstraintLayout root and eight required descendants: a
 * container, five images, a progress indicator and a name label. inflate creates the root
 * unattached, adds it to a parent only when attachToParent is true, and passes the root to bind.
 * bind looks each view up by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Only a complete instance is ever returned. All image fields are always
 * present, so callers choose what to show by adjusting these views rather than by checking for
 * null.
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

/**
 * getRoot returns this field, typed as ConstraintLayout rather than View. Callers can therefore
 * use layout-specific methods without casting.
 */
public final class ItemItemBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivBomb;

  @NonNull
  public final ImageView ivLightSaber;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRealGun;

  @NonNull
  public final ImageView ivTaserGun;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvNameItem;

  private ItemItemBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivBomb, @NonNull ImageView ivLightSaber,
      @NonNull ImageView ivMenu, @NonNull ImageView ivRealGun, @NonNull ImageView ivTaserGun,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView tvNameItem) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivBomb = ivBomb;
    this.ivLightSaber = ivLightSaber;
    this.ivMenu = ivMenu;
    this.ivRealGun = ivRealGun;
    this.ivTaserGun = ivTaserGun;
    this.progressIndicator = progressIndicator;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_item_backpack, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBackpackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order. If only ivTaserGun and tvNameItem are missing, the message names
    // ivTaserGun.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivBomb;
      ImageView ivBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb == null) {
        break missingId;
      }

      id = R.id.ivLightSaber;
      ImageView ivLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSaber == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivRealGun;
      ImageView ivRealGun = ViewBindings.findChildViewById(rootView, id);
      if (ivRealGun == null) {
        break missingId;
      }

      // Like the other lookups, a view with this id but of another class throws ClassCastException
      // on assignment instead of breaking out.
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

      id = R.id.tvNameItem;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a root of the wrong class
      // would throw ClassCastException.
      return new ItemItemBackpackBinding((ConstraintLayout) rootView, clItem, ivBomb, ivLightSaber,
          ivMenu, ivRealGun, ivTaserGun, progressIndicator, tvNameItem);
    }
    // getResourceName converts the stored id into its package-qualified name, so the message
    // points at the exact layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
