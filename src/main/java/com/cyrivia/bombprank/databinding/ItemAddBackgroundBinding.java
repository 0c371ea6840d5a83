/*
 * Binds a list-item layout whose root is a ConstraintLayout holding one image. inflate builds the
 * layout detached, optionally adds it to a parent, and passes the new root to bind. bind exposes
 * the root twice, as rootView and as clItemBackground, and requires the ivBackground child.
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

public final class ItemAddBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemBackground;

  @NonNull
  public final ImageView ivBackground;

  private ItemAddBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBackground, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.clItemBackground = clItemBackground;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_add_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBackgroundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException even when ivBackground exists.
      ConstraintLayout clItemBackground = (ConstraintLayout) rootView;

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // rootView and clItemBackground are the same object.
      return new ItemAddBackgroundBinding((ConstraintLayout) rootView, clItemBackground,
          ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
