/*
 * Gives typed, non-null access to the eight named views of the activity_apply_crack layout. Both
 * inflate overloads end in bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves every id under the root before the private constructor runs. A built binding therefore
 * never holds a null view, and its fields never change; a layout missing any id throws instead of
 * producing a partial binding.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;

public final class ActivityApplyCrackBinding implements ViewBinding {
  /**
   * Root of the layout tree. bind casts the passed view to ConstraintLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LottieAnimationView btnPremiums;

  @NonNull
  public final ImageView ivCrack;

  @NonNull
  public final ImageView ivScreens;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvApply;

  /**
   * Private, so instances only come from bind after every argument has been found in the layout.
   */
  private ActivityApplyCrackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LottieAnimationView btnPremiums, @NonNull ImageView ivCrack,
      @NonNull ImageView ivScreens, @NonNull TemplateView myTemplate,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPremiums = btnPremiums;
    this.ivCrack = ivCrack;
    this.ivScreens = ivScreens;
    this.myTemplate = myTemplate;
    this.progressIndicator = progressIndicator;
    this.rlTop = rlTop;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyCrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent. The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_apply_crack, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCrackBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception below can name the missing one.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The view type comes from the assignment, so an id held by a different widget type throws
      // ClassCastException instead of reaching the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPremiums;
      LottieAnimationView btnPremiums = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiums == null) {
        break missingId;
      }

      id = R.id.ivCrack;
      ImageView ivCrack = ViewBindings.findChildViewById(rootView, id);
      if (ivCrack == null) {
        break missingId;
      }

      id = R.id.ivScreens;
      ImageView ivScreens = ViewBindings.findChildViewById(rootView, id);
      if (ivScreens == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityApplyCrackBinding((ConstraintLayout) rootView, btnBack, btnPremiums,
          ivCrack, ivScreens, myTemplate, progressIndicator, rlTop, tvApply);
    }
    // Maps the numeric id to its full resource name, so a missing tvApply gives a message ending
    // in com.cyrivia.bombprank:id/tvApply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
