/*
 * Wraps the item_light_saber layout so callers get typed references to its inner container, two
 * images, progress indicator and name text instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child first and only then calls the
 * private constructor, so an instance never holds a missing view. bind can also be used on a tree
 * that was inflated elsewhere, as long as it has the same ids and root type.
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

public final class ItemLightSaberBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. Every public field below was found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivLightSaber;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvLightSaberName;

  private ItemLightSaberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivLightSaber,
      @NonNull ImageView ivMenu, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView tvLightSaberName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivLightSaber = ivLightSaber;
    this.ivMenu = ivMenu;
    this.progressIndicator = progressIndicator;
    this.tvLightSaberName = tvLightSaberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightSaberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightSaberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater take layout params from parent
    // while this method decides whether to attach. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_light_saber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightSaberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still holding the failing resource. Only the first
    // missing view is reported, checked in the order clItem, ivLightSaber, ivMenu,
    // progressIndicator, tvLightSaberName.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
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

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvLightSaberName;
      TextView tvLightSaberName = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSaberName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new ItemLightSaberBinding((ConstraintLayout) rootView, clItem, ivLightSaber, ivMenu,
          progressIndicator, tvLightSaberName);
    }
    // Turns the numeric id into its full resource name, so the message says which view is absent
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
