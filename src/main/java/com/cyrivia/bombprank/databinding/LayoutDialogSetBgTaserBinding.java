/*
 * Wraps the layout_dialog_set_bg_taser layout, a LinearLayout whose one required child is the
 * RecyclerView rvBG. inflate builds the tree and bind checks rvBG exists before creating the
 * object. Setting a layout manager and adapter is left to the caller.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutDialogSetBgTaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBG;

  private LayoutDialogSetBgTaserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBG) {
    this.rootView = rootView;
    this.rvBG = rvBG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSetBgTaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSetBgTaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView handles it when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_set_bg_taser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSetBgTaserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only a missing rvBG can break out of this block.
    missingId: {
      id = R.id.rvBG;
      RecyclerView rvBG = ViewBindings.findChildViewById(rootView, id);
      if (rvBG == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutDialogSetBgTaserBinding((LinearLayout) rootView, rvBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
