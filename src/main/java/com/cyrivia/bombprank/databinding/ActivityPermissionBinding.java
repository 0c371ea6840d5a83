/*
 * Binds the activity_permission layout to nine typed fields, among them a switch, an ad container
 * and a TemplateView. inflate builds the view tree and hands it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up all nine ids in declaration order; unless every one is
 * found, it builds no binding and throws, naming the first absent view.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView imgContinue;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutContinue;

  /**
   * The field name differs from its id: the view is looked up under my_template.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final TextView tvGrantLater;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView imgContinue,
      @NonNull FrameLayout layoutAds, @NonNull LinearLayout layoutContinue,
      @NonNull TemplateView myTemplate, @NonNull SwitchCompat swPermission,
      @NonNull TextView tvGrantLater, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgContinue = imgContinue;
    this.layoutAds = layoutAds;
    this.layoutContinue = layoutContinue;
    this.myTemplate = myTemplate;
    this.swPermission = swPermission;
    this.tvGrantLater = tvGrantLater;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so parent only shapes layout params. The addView below does the
    // attaching and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // identifies exactly that view for the message.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgContinue;
      ImageView imgContinue = ViewBindings.findChildViewById(rootView, id);
      if (imgContinue == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutContinue;
      LinearLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.swPermission;
      // The switch is typed as SwitchCompat. A view of another class under this id makes the
      // implicit cast on assignment throw ClassCastException.
      SwitchCompat swPermission = ViewBindings.findChildViewById(rootView, id);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.tvGrantLater;
      TextView tvGrantLater = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantLater == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast to ConstraintLayout is the one
      // check left, and it throws ClassCastException for any other root type.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnContinue, imgContinue,
          layoutAds, layoutContinue, myTemplate, swPermission, tvGrantLater, tvStatus, tvTitle);
    }
    // For example, if swPermission is absent, the message becomes Missing required view with ID:
    // followed by the resource's package:id/swPermission name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
