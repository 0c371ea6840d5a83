/*
 * Binds a layout whose ConstraintLayout root wraps a single ivCrack image. inflate builds the root
 * detached, attaching it only on request, and bind requires ivCrack. bind exposes the root both as
 * rootView and as layoutMain.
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

public final class ItemCrackWallPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCrack;

  @NonNull
  public final ConstraintLayout layoutMain;

  private ItemCrackWallPaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCrack,
      @NonNull ConstraintLayout layoutMain) {
    this.rootView = rootView;
    this.ivCrack = ivCrack;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrackWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrackWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crack_wall_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrackWallPaperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // ivCrack is checked before the root is cast, so a missing ivCrack gives a
      // NullPointerException even if the root is not a ConstraintLayout.
      id = R.id.ivCrack;
      ImageView ivCrack = ViewBindings.findChildViewById(rootView, id);
      if (ivCrack == null) {
        break missingId;
      }

      // layoutMain is the root itself, not a child found by id, so it always equals getRoot().
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      // A root of another class throws ClassCastException here.
      return new ItemCrackWallPaperBinding((ConstraintLayout) rootView, ivCrack, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
