/*
 * Binds the layout_item_menu layout, exposing an inner ConstraintLayout, two image views and a
 * name text view under a ConstraintLayout root. The inflate overloads build the view tree and hand
 * it to bind, which can also wrap a tree inflated elsewhere. bind finds the four children by ID in
 * a fixed order and constructs the binding only when all exist. Otherwise it throws, naming the
 * first missing child.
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

import com.cyrivia.bombprank.R;

public final class LayoutItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNewBadge;

  @NonNull
  public final TextView tvName;

  private LayoutItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMenu, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNewBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clItemMenu = clItemMenu;
    this.ivMenu = ivMenu;
    this.ivNewBadge = ivNewBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's top view. With attachToParent true it is added to
    // parent below, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is clItemMenu, ivMenu, ivNewBadge, tvName. For example, a layout missing only
    // ivNewBadge breaks after three lookups with id on ivNewBadge.
    missingId: {
      id = R.id.clItemMenu;
      ConstraintLayout clItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (clItemMenu == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNewBadge;
      ImageView ivNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemMenuBinding((ConstraintLayout) rootView, clItemMenu, ivMenu, ivNewBadge,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
