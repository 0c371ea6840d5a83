/*
 * Gives typed access to the fifteen named views of the activity_apply_effect layout, among them
 * image views, a nested timer ConstraintLayout, a RecyclerView, an ad template, a progress
 * indicator and several labels. A caller inflates through either inflate overload, both of which
 * hand the new tree to bind, or calls bind on a tree it already has. bind looks each id up in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. Only when
 * all are found does the private constructor store them, so every public field is set once and is
 * never null.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;

public final class ActivityApplyEffectBinding implements ViewBinding {
  /**
   * The layout's outermost view, also returned by getRoot. It is not one of the fifteen looked-up
   * ids but the view passed to bind itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHowToUse;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivFramePhone;

  @NonNull
  public final ImageView ivLighting;

  /**
   * A ConstraintLayout found by id inside the tree, separate from rootView even though both share
   * the type.
   */
  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final LinearLayout lnEffect;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView rvTimer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvTimeOff;

  /**
   * Typed as a plain View, so the layout may use any widget for this id without a cast failure in
   * bind.
   */
  @NonNull
  public final View viewToClose;

  /**
   * Private, so only bind creates instances, and only after each of the fifteen lookups has
   * returned a view.
   */
  private ActivityApplyEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnHowToUse, @NonNull ImageView ivFire,
      @NonNull ImageView ivFramePhone, @NonNull ImageView ivLighting,
      @NonNull ConstraintLayout layoutTimer, @NonNull LinearLayout lnEffect,
      @NonNull TemplateView myTemplate, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView rvTimer, @NonNull RelativeLayout toolbar, @NonNull TextView tvApply,
      @NonNull TextView tvEffect, @NonNull TextView tvTimeOff, @NonNull View viewToClose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHowToUse = btnHowToUse;
    this.ivFire = ivFire;
    this.ivFramePhone = ivFramePhone;
    this.ivLighting = ivLighting;
    this.layoutTimer = layoutTimer;
    this.lnEffect = lnEffect;
    this.myTemplate = myTemplate;
    this.progressIndicator = progressIndicator;
    this.rvTimer = rvTimer;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvEffect = tvEffect;
    this.tvTimeOff = tvTimeOff;
    this.viewToClose = viewToClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. With true,
    // inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_apply_effect, parent, false);
    // Attaching here instead of in inflate means parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyEffectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception below can name the missing one.
    int id;
    // A break from any null check jumps past the return to the throw below, carrying the id of the
    // first view not found. Views after it are not checked.
    missingId: {
      id = R.id.btnBack;
      // The generic lookup casts to the assigned type, so an id held by a different kind of view
      // throws ClassCastException here rather than returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHowToUse;
      ImageView btnHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUse == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivFramePhone;
      ImageView ivFramePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivFramePhone == null) {
        break missingId;
      }

      id = R.id.ivLighting;
      ImageView ivLighting = ViewBindings.findChildViewById(rootView, id);
      if (ivLighting == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.lnEffect;
      LinearLayout lnEffect = ViewBindings.findChildViewById(rootView, id);
      if (lnEffect == null) {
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

      id = R.id.rv_timer;
      RecyclerView rvTimer = ViewBindings.findChildViewById(rootView, id);
      if (rvTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvEffect;
      TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tvTimeOff;
      TextView tvTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOff == null) {
        break missingId;
      }

      id = R.id.viewToClose;
      // Unlike the other lookups this one needs no narrower type, so any view under viewToClose
      // satisfies it.
      View viewToClose = ViewBindings.findChildViewById(rootView, id);
      if (viewToClose == null) {
        break missingId;
      }

      // All fifteen views exist at this point. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityApplyEffectBinding((ConstraintLayout) rootView, btnBack, btnHowToUse,
          ivFire, ivFramePhone, ivLighting, layoutTimer, lnEffect, myTemplate, progressIndicator,
          rvTimer, toolbar, tvApply, tvEffect, tvTimeOff, viewToClose);
    }
    // Turns the stored id into its package:type/name form, so a missing viewToClose yields a
    // message ending in com.cyrivia.bombprank:id/viewToClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
