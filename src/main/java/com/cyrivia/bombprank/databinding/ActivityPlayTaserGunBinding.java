/*
 * Turns the activity_play_taser_gun layout into one object that holds a typed reference to each
 * view the taser screen uses. inflate builds the view tree, and bind then resolves every required
 * child by id in a fixed order. bind gives up at the first id it cannot find and raises a
 * NullPointerException naming it. When every view is present, bind passes them all to the private
 * constructor, and callers use getRoot and the public final fields from then on. A layout change
 * that removes one of these ids therefore fails as soon as the screen binds, not when that view is
 * first used.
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
 * All fields are final and filled once from bind, so the binding stays tied to the single view
 * tree it was created for.
 */
public final class ActivityPlayTaserGunBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; layoutRoot holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewPlayTaserGun;

  @NonNull
  public final FrameLayout adViewPlayTaserGunBackPack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clEnergyBar;

  @NonNull
  public final ImageView imgEnergyCover;

  @NonNull
  public final ImageView imvTapToHere;

  @NonNull
  public final ImageView ivAddBackPack;

  @NonNull
  public final ImageView ivBackPack;

  @NonNull
  public final ImageView ivElectronic;

  @NonNull
  public final ImageView ivElectronicZoom;

  @NonNull
  public final ImageView ivSetBackground;

  @NonNull
  public final ImageView ivTaser;

  @NonNull
  public final ImageView ivViration;

  @NonNull
  public final ImageView ivZoom;

  /**
   * Filled from the root itself rather than from a child lookup, so it is identical to getRoot's
   * result.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat llNotify;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ProgressBar progressbarTaser;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTapToHere;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup; a view
   * that has no id match still fails it.
   */
  @NonNull
  public final View viewTopTaser;

  /**
   * Private so that only bind, after confirming none of these views is null, can create an
   * instance.
   */
  private ActivityPlayTaserGunBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewPlayTaserGun,
      @NonNull FrameLayout adViewPlayTaserGunBackPack, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clEnergyBar, @NonNull ImageView imgEnergyCover,
      @NonNull ImageView imvTapToHere, @NonNull ImageView ivAddBackPack,
      @NonNull ImageView ivBackPack, @NonNull ImageView ivElectronic,
      @NonNull ImageView ivElectronicZoom, @NonNull ImageView ivSetBackground,
      @NonNull ImageView ivTaser, @NonNull ImageView ivViration, @NonNull ImageView ivZoom,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayoutCompat llNotify,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ProgressBar progressbarTaser,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvNotify, @NonNull TextView tvTapToHere,
      @NonNull View viewTopTaser) {
    this.rootView = rootView;
    this.adViewPlayTaserGun = adViewPlayTaserGun;
    this.adViewPlayTaserGunBackPack = adViewPlayTaserGunBackPack;
    this.btnBack = btnBack;
    this.clEnergyBar = clEnergyBar;
    this.imgEnergyCover = imgEnergyCover;
    this.imvTapToHere = imvTapToHere;
    this.ivAddBackPack = ivAddBackPack;
    this.ivBackPack = ivBackPack;
    this.ivElectronic = ivElectronic;
    this.ivElectronicZoom = ivElectronicZoom;
    this.ivSetBackground = ivSetBackground;
    this.ivTaser = ivTaser;
    this.ivViration = ivViration;
    this.ivZoom = ivZoom;
    this.layoutRoot = layoutRoot;
    this.llNotify = llNotify;
    this.progressIndicator = progressIndicator;
    this.progressbarTaser = progressbarTaser;
    this.toolbar = toolbar;
    this.tvNotify = tvNotify;
    this.tvTapToHere = tvTapToHere;
    this.viewTopTaser = viewTopTaser;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout so no cast is needed to use it as
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Neither gives the root a parent nor attaches it, for callers that place the root themselves,
   * such as an activity's setContentView.
   */
  @NonNull
  public static ActivityPlayTaserGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayTaserGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return parent instead of this
    // layout's root. Passing parent still lets the root's layout params be built for it, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_play_taser_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any bind failure happens after the addView above, so with attachToParent true the root is
    // already in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also accepts a tree that did not come from inflate, as long as its root is a ConstraintLayout
   * containing every id checked below.
   */
  @NonNull
  public static ActivityPlayTaserGunBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; the throw after the block relies on it to name
    // the failed lookup.
    int id;
    // A break from inside this block skips the return and falls through to the throw after it,
    // giving all lookups one failure path.
    missingId: {
      id = R.id.adViewPlayTaserGun;
      // Searches the descendants of rootView. Null means the id is absent and ends the block, so
      // later lookups never run. A match of the wrong class throws ClassCastException on
      // assignment.
      FrameLayout adViewPlayTaserGun = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayTaserGun == null) {
        break missingId;
      }

      id = R.id.adViewPlayTaserGunBackPack;
      FrameLayout adViewPlayTaserGunBackPack = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayTaserGunBackPack == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clEnergyBar;
      ConstraintLayout clEnergyBar = ViewBindings.findChildViewById(rootView, id);
      if (clEnergyBar == null) {
        break missingId;
      }

      id = R.id.imgEnergyCover;
      ImageView imgEnergyCover = ViewBindings.findChildViewById(rootView, id);
      if (imgEnergyCover == null) {
        break missingId;
      }

      id = R.id.imvTapToHere;
      ImageView imvTapToHere = ViewBindings.findChildViewById(rootView, id);
      if (imvTapToHere == null) {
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

      id = R.id.ivElectronicZoom;
      ImageView ivElectronicZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivElectronicZoom == null) {
        break missingId;
      }

      id = R.id.ivSetBackground;
      ImageView ivSetBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSetBackground == null) {
        break missingId;
      }

      id = R.id.ivTaser;
      ImageView ivTaser = ViewBindings.findChildViewById(rootView, id);
      if (ivTaser == null) {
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

      // Cast without a lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here, not the missing-view exception.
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

      id = R.id.progressbarTaser;
      ProgressBar progressbarTaser = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTaser == null) {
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

      id = R.id.tvTapToHere;
      TextView tvTapToHere = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToHere == null) {
        break missingId;
      }

      id = R.id.viewTopTaser;
      // Last lookup: if it returns non-null, all twenty-one required views have been found.
      View viewTopTaser = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTaser == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the root field and layoutRoot refer to
      // the same object.
      return new ActivityPlayTaserGunBinding((ConstraintLayout) rootView, adViewPlayTaserGun,
          adViewPlayTaserGunBackPack, btnBack, clEnergyBar, imgEnergyCover, imvTapToHere,
          ivAddBackPack, ivBackPack, ivElectronic, ivElectronicZoom, ivSetBackground, ivTaser,
          ivViration, ivZoom, layoutRoot, llNotify, progressIndicator, progressbarTaser, toolbar,
          tvNotify, tvTapToHere, viewTopTaser);
    }
    // Example: if ivTaser is absent, the first eleven lookups succeed and id still equals
    // R.id.ivTaser at the break. getResourceName converts it to the package-qualified name placed
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. Because the block stops at the first
    // failure, only one missing id is named even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
