/*
 * Binds the layout_item_crack layout, exposing an inner ConstraintLayout, three image views and a
 * circular progress indicator as final fields alongside the root. The inflate overloads create the
 * view tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. Children are
 * resolved by ID in a fixed order. The private constructor is reached only when all five are
 * found, so every public field is non-null on any returned binding.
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

public final class LayoutItemCrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCrackScreen;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private LayoutItemCrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCrackScreen, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPhone, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCrackScreen = ivCrackScreen;
    this.ivMenu = ivMenu;
    this.ivPhone = ivPhone;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout itself rather than parent. When
    // attachToParent is true the view is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_item_crack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order clItem, ivCrackScreen, ivMenu, ivPhone, progressIndicator and stop
    // at the first gap. For example, with both ivMenu and ivPhone absent, id still holds ivMenu,
    // so only ivMenu is reported.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivCrackScreen;
      ImageView ivCrackScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCrackScreen == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new LayoutItemCrackBinding((ConstraintLayout) rootView, clItem, ivCrackScreen, ivMenu,
          ivPhone, progressIndicator);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
