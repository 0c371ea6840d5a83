/*
 * Wraps the layout_guilde_use_backpack layout, giving typed access to an inner container, a menu
 * image, a second image and a name label under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind, which finds all four children before the private constructor runs. If any
 * is missing, binding throws a NullPointerException naming the first absent id.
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

public final class LayoutGuildeUseBackpackBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. clItem is a separate ConstraintLayout inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRealGun;

  @NonNull
  public final TextView tvNameItem;

  private LayoutGuildeUseBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivMenu, @NonNull ImageView ivRealGun,
      @NonNull TextView tvNameItem) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivMenu = ivMenu;
    this.ivRealGun = ivRealGun;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildeUseBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuildeUseBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so parent can still supply layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guilde_use_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuildeUseBackpackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run clItem, ivMenu, ivRealGun, tvNameItem. The first null stops the sequence with id
    // naming that view.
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

      id = R.id.ivRealGun;
      ImageView ivRealGun = ViewBindings.findChildViewById(rootView, id);
      if (ivRealGun == null) {
        break missingId;
      }

      id = R.id.tvNameItem;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new LayoutGuildeUseBackpackBinding((ConstraintLayout) rootView, clItem, ivMenu,
          ivRealGun, tvNameItem);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
