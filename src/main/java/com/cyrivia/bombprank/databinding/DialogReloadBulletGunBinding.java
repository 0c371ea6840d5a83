package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

/**
 * Holds the views of dialog_reload_bullet_gun: a full-screen root, the dialog card inside it, the
 * tappable "watch ad to refill" row and the out-of-fuel text.
 */
public final class DialogReloadBulletGunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayoutDialog;

  @NonNull
  public final LinearLayout lnReloadBulletGun;

  @NonNull
  public final TextView tvFuel;

  private DialogReloadBulletGunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutDialog, @NonNull LinearLayout lnReloadBulletGun,
      @NonNull TextView tvFuel) {
    this.rootView = rootView;
    this.clLayoutDialog = clLayoutDialog;
    this.lnReloadBulletGun = lnReloadBulletGun;
    this.tvFuel = tvFuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloadBulletGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloadBulletGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachment follows below.
    View root = inflater.inflate(R.layout.dialog_reload_bullet_gun, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloadBulletGunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.clLayoutDialog;
      ConstraintLayout clLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutDialog == null) {
        break missingId;
      }

      id = R.id.lnReloadBulletGun;
      LinearLayout lnReloadBulletGun = ViewBindings.findChildViewById(rootView, id);
      if (lnReloadBulletGun == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogReloadBulletGunBinding((ConstraintLayout) rootView, clLayoutDialog,
          lnReloadBulletGun, tvFuel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
