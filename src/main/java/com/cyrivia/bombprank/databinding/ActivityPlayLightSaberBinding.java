/*
 * Turns the activity_play_light_saber layout into one object that holds a typed reference to each
 * view the light-saber screen uses. inflate builds the view tree and passes its root to bind. bind
 * looks up every required child by id and stops at the first one it cannot find; otherwise it
 * hands all of them to the private constructor. Callers then reach the tree through getRoot and
 * the public final fields, which never change after bind returns. If a layout edit drops or
 * renames one of these ids, bind throws a NullPointerException naming that id, instead of the app
 * failing later when the view is first used.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;

/**
 * Every field is final and set once in bind, so a fresh view tree needs a fresh binding from
 * inflate or bind.
 */
public final class ActivityPlayLightSaberBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; layoutRoot below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewPlayLightSaber;

  @NonNull
  public final FrameLayout adViewPlayLightSaberBackPack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clEnergyBarSaber;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgEnergyCover;

  @NonNull
  public final ImageView imvTapToHereLightSaber;

  @NonNull
  public final ImageView ivAddBackPack;

  @NonNull
  public final ImageView ivBackPack;

  @NonNull
  public final ImageView ivElectronic;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivSetBackground;

  @NonNull
  public final ImageView ivSwordHandle;

  @NonNull
  public final ImageView ivViration;

  @NonNull
  public final ImageView ivZoom;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat llNotify;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ProgressBar progressbarLightSaber;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTapToHereLightSaber;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPlayLightSaberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewPlayLightSaber, @NonNull FrameLayout adViewPlayLightSaberBackPack,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clEnergyBarSaber,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgEnergyCover,
      @NonNull ImageView imvTapToHereLightSaber, @NonNull ImageView ivAddBackPack,
      @NonNull ImageView ivBackPack, @NonNull ImageView ivElectronic, @NonNull ImageView ivLight,
      @NonNull ImageView ivSetBackground, @NonNull ImageView ivSwordHandle,
      @NonNull ImageView ivViration, @NonNull ImageView ivZoom, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayoutCompat llNotify, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ProgressBar progressbarLightSaber, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvNotify, @NonNull TextView tvTapToHereLightSaber) {
    this.rootView = rootView;
    this.adViewPlayLightSaber = adViewPlayLightSaber;
    this.adViewPlayLightSaberBackPack = adViewPlayLightSaberBackPack;
    this.btnBack = btnBack;
    this.clEnergyBarSaber = clEnergyBarSaber;
    this.frameLayout = frameLayout;
    this.imgEnergyCover = imgEnergyCover;
    this.imvTapToHereLightSaber = imvTapToHereLightSaber;
    this.ivAddBackPack = ivAddBackPack;
    this.ivBackPack = ivBackPack;
    this.ivElectronic = ivElectronic;
    this.ivLight = ivLight;
    this.ivSetBackground = ivSetBackground;
    this.ivSwordHandle = ivSwordHandle;
    this.ivViration = ivViration;
    this.ivZoom = ivZoom;
    this.layoutRoot = layoutRoot;
    this.llNotify = llNotify;
    this.progressIndicator = progressIndicator;
    this.progressbarLightSaber = progressbarLightSaber;
    this.toolbar = toolbar;
    this.tvNotify = tvNotify;
    this.tvTapToHereLightSaber = tvTapToHereLightSaber;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers can use layout-specific methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, which suits an activity that will pass
   * getRoot to setContentView itself.
   */
  @NonNull
  public static ActivityPlayLightSaberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayLightSaberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent instead of the
    // layout's own root. parent is still passed so the root gets layout params for that container,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_play_light_saber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent before bind runs, so a
    // missing-id failure leaves that view attached.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided rootView is a ConstraintLayout that contains
   * every id looked up below.
   */
  @NonNull
  public static ActivityPlayLightSaberBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // The labelled block gives every failed lookup a single exit: break skips the return and falls
    // through to the throw after the block.
    missingId: {
      id = R.id.adViewPlayLightSaber;
      // Searches the views under rootView for this id. A null result ends the block at once, so
      // later ids are not checked. If a view of another class has the id, the assignment fails
      // with ClassCastException.
      FrameLayout adViewPlayLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayLightSaber == null) {
        break missingId;
      }

      id = R.id.adViewPlayLightSaberBackPack;
      FrameLayout adViewPlayLightSaberBackPack = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayLightSaberBackPack == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clEnergyBarSaber;
      ConstraintLayout clEnergyBarSaber = ViewBindings.findChildViewById(rootView, id);
      if (clEnergyBarSaber == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgEnergyCover;
      ImageView imgEnergyCover = ViewBindings.findChildViewById(rootView, id);
      if (imgEnergyCover == null) {
        break missingId;
      }

      id = R.id.imvTapToHereLightSaber;
      ImageView imvTapToHereLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (imvTapToHereLightSaber == null) {
        break missingId;
      }

      id = R.id.ivAddBackPack;
      ImageView ivAddBackPack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBackPack == null) {
        break missingId;
      }

      id = R.id.ivBackPack;
      ImageView ivBackPack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPack == null) {
        break missingId;
      }

      id = R.id.ivElectronic;
      ImageView ivElectronic = ViewBindings.findChildViewById(rootView, id);
      if (ivElectronic == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivSetBackground;
      ImageView ivSetBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSetBackground == null) {
        break missingId;
      }

      id = R.id.ivSwordHandle;
      ImageView ivSwordHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivSwordHandle == null) {
        break missingId;
      }

      id = R.id.ivViration;
      ImageView ivViration = ViewBindings.findChildViewById(rootView, id);
      if (ivViration == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      // Cast without any lookup, so a root of another type throws ClassCastException here, not the
      // NullPointerException used for missing children.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.llNotify;
      LinearLayoutCompat llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressbarLightSaber;
      ProgressBar progressbarLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLightSaber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvTapToHereLightSaber;
      TextView tvTapToHereLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToHereLightSaber == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. rootView is cast again for the
      // first argument, so it and layoutRoot are the same object.
      return new ActivityPlayLightSaberBinding((ConstraintLayout) rootView, adViewPlayLightSaber,
          adViewPlayLightSaberBackPack, btnBack, clEnergyBarSaber, frameLayout, imgEnergyCover,
          imvTapToHereLightSaber, ivAddBackPack, ivBackPack, ivElectronic, ivLight, ivSetBackground,
          ivSwordHandle, ivViration, ivZoom, layoutRoot, llNotify, progressIndicator,
          progressbarLightSaber, toolbar, tvNotify, tvTapToHereLightSaber);
    }
    // Example: if ivAddBackPack is absent, the first seven lookups succeed and id still holds
    // R.id.ivAddBackPack at the break. getResourceName turns that id into the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. Only the first missing id is reported, even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
