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

/**
 * Holds the three icon buttons of toolbar_main. ActivityHomeBinding binds it through the root of
 * the included layout (id top).
 */
public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMyBackPack;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ImageView btnSetting;

  private ToolbarMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMyBackPack,
      @NonNull ImageView btnPremium, @NonNull ImageView btnSetting) {
    this.rootView = rootView;
    this.btnMyBackPack = btnMyBackPack;
    this.btnPremium = btnPremium;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachment follows below.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnMyBackPack;
      ImageView btnMyBackPack = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBackPack == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ToolbarMainBinding((ConstraintLayout) rootView, btnMyBackPack, btnPremium,
          btnSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
