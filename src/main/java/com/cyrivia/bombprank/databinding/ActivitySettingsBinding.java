/*
 * Binds the settings screen layout, R.layout.activity_settings, to typed fields: an ad container,
 * row layouts, their icons and a nested toolbar binding. Callers either inflate the layout here or
 * pass an existing tree to bind. bind resolves each id in a fixed order and calls the private
 * constructor only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The root view must be a ConstraintLayout, and the fields never change after
 * construction.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnLanguage;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnRate;

  @NonNull
  public final RelativeLayout btnShare;

  /**
   * Bound from R.id.iv_arrow_language. The field name is the camel-case form of the underscored
   * resource id, and ivArrowLanguage2 likewise comes from R.id.iv_arrow_language2.
   */
  @NonNull
  public final ImageView ivArrowLanguage;

  @NonNull
  public final ImageView ivArrowLanguage2;

  @NonNull
  public final ImageView ivArrowPrivacy;

  @NonNull
  public final ImageView ivArrowRate;

  @NonNull
  public final ImageView ivArrowShare;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivShare;

  /**
   * Separate from ivLanguage even though the names differ only in case. This field comes from
   * R.id.ivlanguage, while ivLanguage comes from R.id.iv_language.
   */
  @NonNull
  public final ImageView ivlanguage;

  /**
   * Nested binding built by ToolbarPremiumEndBinding.bind from the view with id top, so that
   * toolbar's children are reached through this field.
   */
  @NonNull
  public final ToolbarPremiumEndBinding top;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores each
   * argument unchanged.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull RelativeLayout btnFeedback,
      @NonNull RelativeLayout btnLanguage, @NonNull RelativeLayout btnPrivacy,
      @NonNull RelativeLayout btnRate, @NonNull RelativeLayout btnShare,
      @NonNull ImageView ivArrowLanguage, @NonNull ImageView ivArrowLanguage2,
      @NonNull ImageView ivArrowPrivacy, @NonNull ImageView ivArrowRate,
      @NonNull ImageView ivArrowShare, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPrivacy, @NonNull ImageView ivRate, @NonNull ImageView ivShare,
      @NonNull ImageView ivlanguage, @NonNull ToolbarPremiumEndBinding top) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnFeedback = btnFeedback;
    this.btnLanguage = btnLanguage;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.ivArrowLanguage = ivArrowLanguage;
    this.ivArrowLanguage2 = ivArrowLanguage2;
    this.ivArrowPrivacy = ivArrowPrivacy;
    this.ivArrowRate = ivArrowRate;
    this.ivArrowShare = ivArrowShare;
    this.ivLanguage = ivLanguage;
    this.ivPrivacy = ivPrivacy;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.ivlanguage = ivlanguage;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, already narrowed to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root. parent only shapes its
    // LayoutParams, and a true attachToParent requires parent to be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      RelativeLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      RelativeLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRate;
      RelativeLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Resource ids here mix underscore and camel-case forms. Each lookup must use the id exactly
      // as the layout declares it, not the field name.
      id = R.id.iv_arrow_language;
      ImageView ivArrowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLanguage == null) {
        break missingId;
      }

      id = R.id.iv_arrow_language2;
      ImageView ivArrowLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLanguage2 == null) {
        break missingId;
      }

      id = R.id.ivArrowPrivacy;
      ImageView ivArrowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPrivacy == null) {
        break missingId;
      }

      id = R.id.ivArrowRate;
      ImageView ivArrowRate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRate == null) {
        break missingId;
      }

      id = R.id.ivArrowShare;
      ImageView ivArrowShare = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowShare == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivlanguage;
      ImageView ivlanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivlanguage == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View because it only becomes the root passed to
      // ToolbarPremiumEndBinding.bind on the next line.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      ToolbarPremiumEndBinding binding_top = ToolbarPremiumEndBinding.bind(top);

      // The cast to ConstraintLayout throws ClassCastException if the root is another view type,
      // even after all lookups succeed.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adView, btnFeedback,
          btnLanguage, btnPrivacy, btnRate, btnShare, ivArrowLanguage, ivArrowLanguage2,
          ivArrowPrivacy, ivArrowRate, ivArrowShare, ivLanguage, ivPrivacy, ivRate, ivShare,
          ivlanguage, binding_top);
    }
    // Converts the int id left by the failed lookup into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
