/*
 * Binds a list-item layout with a ConstraintLayout root and seven required descendants: a
 * container, three images, a progress indicator and two text views. Both inflate overloads create
 * the root without attaching it during inflation, add it to the parent only when asked, and then
 * call bind on that root. bind resolves the views in declaration order, from clItem to
 * tvRealGunName. It returns a complete binding or throws a NullPointerException with the resource
 * name of the first absent id. getRoot returns the same ConstraintLayout that bind cast from its
 * argument.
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

public final class ItemGunSimulatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgBullet;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRealGun;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvNumberBullet;

  @NonNull
  public final TextView tvRealGunName;

  private ItemGunSimulatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView imgBullet, @NonNull ImageView ivMenu,
      @NonNull ImageView ivRealGun, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView tvNumberBullet, @NonNull TextView tvRealGunName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imgBullet = imgBullet;
    this.ivMenu = ivMenu;
    this.ivRealGun = ivRealGun;
    this.progressIndicator = progressIndicator;
    this.tvNumberBullet = tvNumberBullet;
    this.tvRealGunName = tvRealGunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGunSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience for callers without a parent: no layout params from a parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGunSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs. A
    // true flag would have returned the parent instead.
    View root = inflater.inflate(R.layout.item_gun_simulator, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, leaving the caller to add the root, for example a
      // list adapter that attaches item views itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGunSimulatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // With seven checks in sequence, a layout missing both imgBullet and tvRealGunName reports
    // imgBullet, the earlier of the two.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.imgBullet;
      ImageView imgBullet = ViewBindings.findChildViewById(rootView, id);
      if (imgBullet == null) {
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

      id = R.id.progressIndicator;
      // The assignment casts to the Material progress indicator type, so a plain view under this
      // id throws ClassCastException rather than breaking out.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvNumberBullet;
      TextView tvNumberBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberBullet == null) {
        break missingId;
      }

      id = R.id.tvRealGunName;
      TextView tvRealGunName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealGunName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A missing child therefore takes
      // precedence over a wrong root type.
      return new ItemGunSimulatorBinding((ConstraintLayout) rootView, clItem, imgBullet, ivMenu,
          ivRealGun, progressIndicator, tvNumberBullet, tvRealGunName);
    }
    // id is the value assigned immediately before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
