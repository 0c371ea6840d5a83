/*
 * Binds the layout_item_fire layout: an inner ConstraintLayout, four image views and a circular
 * progress indicator under a ConstraintLayout root. Callers obtain it from inflate, which inflates
 * the layout and then calls bind, or by handing bind an already inflated root. bind checks all six
 * children in turn and builds the binding only when none is missing, so the fields never hold null
 * on a returned object.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;

public final class LayoutItemFireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivFramePhone;

  @NonNull
  public final ImageView ivLighting;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private LayoutItemFireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivFire, @NonNull ImageView ivFramePhone,
      @NonNull ImageView ivLighting, @NonNull ImageView ivMenu,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivFire = ivFire;
    this.ivFramePhone = ivFramePhone;
    this.ivLighting = ivLighting;
    this.ivMenu = ivMenu;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFireBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view, while a non-null parent still
    // supplies layout params. Because of the manual addView below, attachToParent true is only
    // valid with a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit for all six lookups: any null breaks out with id
    // holding that child's ID. For example, a layout lacking ivLighting stops there and never
    // looks up ivMenu or progressIndicator.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivFramePhone;
      ImageView ivFramePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivFramePhone == null) {
        break missingId;
      }

      id = R.id.ivLighting;
      ImageView ivLighting = ViewBindings.findChildViewById(rootView, id);
      if (ivLighting == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // rootView is passed through as the root after a cast to ConstraintLayout; a different root
      // type throws ClassCastException here.
      return new LayoutItemFireBinding((ConstraintLayout) rootView, clItem, ivFire, ivFramePhone,
          ivLighting, ivMenu, progressIndicator);
    }
    // Reached only by a break; the thrown NullPointerException carries the resource name of the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
