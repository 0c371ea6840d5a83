/*
 * Binds the layout_notification layout: a LinearLayout root holding four LinearLayout buttons, two
 * image views and two text views. The inflate overloads inflate the layout and call bind, which
 * can also wrap a tree built elsewhere. bind resolves all eight children by ID in field order and
 * constructs the binding only when none is missing, so every field is non-null on a returned
 * binding.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, like the other three btn fields. If the layout gives this ID another
   * view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCrackScreen;

  @NonNull
  public final LinearLayout btnGun;

  @NonNull
  public final LinearLayout btnTaserGun;

  @NonNull
  public final LinearLayout btnTimerBomb;

  @NonNull
  public final ImageView ivIconApp;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrank;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCrackScreen, @NonNull LinearLayout btnGun,
      @NonNull LinearLayout btnTaserGun, @NonNull LinearLayout btnTimerBomb,
      @NonNull ImageView ivIconApp, @NonNull ImageView ivMore, @NonNull TextView tvAppName,
      @NonNull TextView tvPrank) {
    this.rootView = rootView;
    this.btnCrackScreen = btnCrackScreen;
    this.btnGun = btnGun;
    this.btnTaserGun = btnTaserGun;
    this.btnTimerBomb = btnTimerBomb;
    this.ivIconApp = ivIconApp;
    this.ivMore = ivMore;
    this.tvAppName = tvAppName;
    this.tvPrank = tvPrank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eight lookups share one exit, and each sets id first, so the first null breaks with id
    // on that child. For example, a layout lacking both ivMore and tvPrank reports ivMore, the
    // earlier of the two.
    missingId: {
      id = R.id.btnCrackScreen;
      LinearLayout btnCrackScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnCrackScreen == null) {
        break missingId;
      }

      id = R.id.btnGun;
      LinearLayout btnGun = ViewBindings.findChildViewById(rootView, id);
      if (btnGun == null) {
        break missingId;
      }

      id = R.id.btnTaserGun;
      LinearLayout btnTaserGun = ViewBindings.findChildViewById(rootView, id);
      if (btnTaserGun == null) {
        break missingId;
      }

      id = R.id.btnTimerBomb;
      LinearLayout btnTimerBomb = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerBomb == null) {
        break missingId;
      }

      id = R.id.ivIconApp;
      ImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPrank;
      TextView tvPrank = ViewBindings.findChildViewById(rootView, id);
      if (tvPrank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the return type of
      // getRoot.
      return new LayoutNotificationBinding((LinearLayout) rootView, btnCrackScreen, btnGun,
          btnTaserGun, btnTimerBomb, ivIconApp, ivMore, tvAppName, tvPrank);
    }
    // Reached only through a break; the message carries the missing child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
