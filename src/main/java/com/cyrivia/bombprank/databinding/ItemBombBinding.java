/*
 * Binds a list-item layout with a ConstraintLayout root and five required descendants. inflate
 * builds the root detached, optionally attaches it, and passes it to bind. bind checks clItem,
 * ivBomb, ivMenu, progressIndicator and tvNameBomb in that order, and builds the binding only if
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemBombBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so unlike some sibling bindings it is a separate view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivBomb;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvNameBomb;

  private ItemBombBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivBomb, @NonNull ImageView ivMenu,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView tvNameBomb) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivBomb = ivBomb;
    this.ivMenu = ivMenu;
    this.progressIndicator = progressIndicator;
    this.tvNameBomb = tvNameBomb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBombBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_bomb, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBombBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // If ivMenu and tvNameBomb are both missing, only ivMenu is reported, since it is checked
    // first.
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

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The Material CircularProgressIndicator is matched by class on assignment. A different view
      // type under this id throws ClassCastException.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvNameBomb;
      TextView tvNameBomb = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBomb == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemBombBinding((ConstraintLayout) rootView, clItem, ivBomb, ivMenu,
          progressIndicator, tvNameBomb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
