/*
 * Inflates or wraps the bottom-sheet layout and resolves its three required child views by id into
 * final fields. bind is the only check: it throws with the resource name of the first id not
 * found, so a binding that exists has all its views set.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

/**
 * Binds the views of the bottom_sheet_choose_item_backpack_play layout, the sheet that lists the
 * picked backpack items while one of them is being played.
 */
public final class BottomSheetChooseItemBackpackPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayoutListChooseItemBackPack;

  @NonNull
  public final RecyclerView rcvItemBackPack;

  @NonNull
  public final TextView tvTitleChooseItemBackPack;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private BottomSheetChooseItemBackpackPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutListChooseItemBackPack,
      @NonNull RecyclerView rcvItemBackPack, @NonNull TextView tvTitleChooseItemBackPack) {
    this.rootView = rootView;
    this.clLayoutListChooseItemBackPack = clLayoutListChooseItemBackPack;
    this.rcvItemBackPack = rcvItemBackPack;
    this.tvTitleChooseItemBackPack = tvTitleChooseItemBackPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseItemBackpackPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so its layout_*
    // attributes are not applied until a parent sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseItemBackpackPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when asked; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_item_backpack_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseItemBackpackPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clLayoutListChooseItemBackPack;
      // Looks among rootView's descendants, not at rootView itself.
      ConstraintLayout clLayoutListChooseItemBackPack = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutListChooseItemBackPack == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent the first one here is
      // reported.
      id = R.id.rcvItemBackPack;
      RecyclerView rcvItemBackPack = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemBackPack == null) {
        break missingId;
      }

      id = R.id.tvTitleChooseItemBackPack;
      TextView tvTitleChooseItemBackPack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChooseItemBackPack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BottomSheetChooseItemBackpackPlayBinding((ConstraintLayout) rootView,
          clLayoutListChooseItemBackPack, rcvItemBackPack, tvTitleChooseItemBackPack);
    }
    // getResourceName gives the package:type/entry form, which the exception text carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
