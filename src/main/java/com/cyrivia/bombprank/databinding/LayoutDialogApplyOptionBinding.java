/*
 * Wraps the layout_dialog_apply_option layout, a LinearLayout holding a title, a close image and
 * three text options: home screen, lock screen and both. inflate builds the tree and bind resolves
 * all five children before constructing the object, so callers can attach click handlers through
 * the fields without null checks. A layout missing any of these ids throws a NullPointerException
 * naming the first one not found.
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

public final class LayoutDialogApplyOptionBinding implements ViewBinding {
  /**
   * Top view of the dialog layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBoth;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnHomeScreen;

  @NonNull
  public final TextView btnLockScreen;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogApplyOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBoth,
      @NonNull ImageView btnClose, @NonNull TextView btnHomeScreen,
      @NonNull TextView btnLockScreen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBoth = btnBoth;
    this.btnClose = btnClose;
    this.btnHomeScreen = btnHomeScreen;
    this.btnLockScreen = btnLockScreen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogApplyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogApplyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent can provide layout params. Attachment follows only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_apply_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogApplyOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are checked in the order btnBoth, btnClose, btnHomeScreen, btnLockScreen, tv_title.
    // The first null breaks out with id set to that view.
    missingId: {
      id = R.id.btnBoth;
      TextView btnBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHomeScreen;
      TextView btnHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeScreen == null) {
        break missingId;
      }

      id = R.id.btnLockScreen;
      TextView btnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
        break missingId;
      }

      // The resource id is tv_title while the field is tvTitle. Only the id has to match the
      // layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutDialogApplyOptionBinding((LinearLayout) rootView, btnBoth, btnClose,
          btnHomeScreen, btnLockScreen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
