/*
 * Builds a typed holder for every view of the gun screen layout, so callers reach each widget
 * through a final field instead of repeated lookups. Either inflate overload creates the view tree
 * from the layout resource and hands its root to bind. bind finds each required child by ID in a
 * fixed order, stops at the first one that is absent and throws with that ID's resource name, and
 * otherwise passes all views to the private constructor. The nested reload-bullet layout is
 * wrapped in its own binding object, and the root is reused as csGuns rather than searched for.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;

/**
 * Every field is final and assigned once, and instances come only from bind, directly or through
 * inflate, so a caller holding one knows every view it names was found.
 */
public final class ActivityGunBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewPlayGun;

  @NonNull
  public final FrameLayout adViewPlayGunBackPack;

  @NonNull
  public final LinearLayout btnAuto;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnBurst;

  @NonNull
  public final LinearLayout btnShake;

  @NonNull
  public final LinearLayout btnSingle;

  @NonNull
  public final ConstraintLayout clGun;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so csGuns and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout csGuns;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imvBullet;

  @NonNull
  public final ImageView ivAddBackPack;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivBackPack;

  @NonNull
  public final ImageView ivBackgroundGun;

  @NonNull
  public final ImageView ivBackgroundGunBP;

  @NonNull
  public final ImageView ivBurst;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlashBP;

  @NonNull
  public final ImageView ivGun;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final ImageView ivVibration;

  @NonNull
  public final ImageView ivVibrationBP;

  @NonNull
  public final ImageView ivZoomRealGun;

  @NonNull
  public final ImageView ivZoomRealGunBP;

  /**
   * A child binding for an included layout rather than a plain view; bind finds the include's root
   * by ID and passes it to LayoutSwipeUpReloadBulletBinding.bind, and the included views are
   * reached through that object.
   */
  @NonNull
  public final LayoutSwipeUpReloadBulletBinding layoutReloadBullet;

  @NonNull
  public final LinearLayout linear4Type;

  @NonNull
  public final LinearLayoutCompat llFuncFromBackPack;

  @NonNull
  public final LinearLayoutCompat llFuncNotFromBackPack;

  @NonNull
  public final LinearLayoutCompat llNotifyVibration;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvBulletCount;

  @NonNull
  public final TextView tvNotifyVibration;

  @NonNull
  public final TextView tvStroke;

  @NonNull
  public final TextView tvTotalBullet;

  @NonNull
  public final View vReloadBullet;

  @NonNull
  public final View viewBlink;

  /**
   * Private so that only bind can create instances, which keeps the guarantee that every argument
   * was found in the tree. The parameter order must match the single call in bind, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private ActivityGunBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewPlayGun, @NonNull FrameLayout adViewPlayGunBackPack,
      @NonNull LinearLayout btnAuto, @NonNull ImageView btnBack, @NonNull LinearLayout btnBurst,
      @NonNull LinearLayout btnShake, @NonNull LinearLayout btnSingle,
      @NonNull ConstraintLayout clGun, @NonNull ConstraintLayout csGuns, @NonNull FrameLayout flAds,
      @NonNull Guideline guideline2, @NonNull Guideline guideline4, @NonNull ImageView imvBullet,
      @NonNull ImageView ivAddBackPack, @NonNull ImageView ivAuto, @NonNull ImageView ivBackPack,
      @NonNull ImageView ivBackgroundGun, @NonNull ImageView ivBackgroundGunBP,
      @NonNull ImageView ivBurst, @NonNull ImageView ivFire, @NonNull ImageView ivFlash,
      @NonNull ImageView ivFlashBP, @NonNull ImageView ivGun, @NonNull ImageView ivShake,
      @NonNull ImageView ivSingle, @NonNull ImageView ivVibration, @NonNull ImageView ivVibrationBP,
      @NonNull ImageView ivZoomRealGun, @NonNull ImageView ivZoomRealGunBP,
      @NonNull LayoutSwipeUpReloadBulletBinding layoutReloadBullet,
      @NonNull LinearLayout linear4Type, @NonNull LinearLayoutCompat llFuncFromBackPack,
      @NonNull LinearLayoutCompat llFuncNotFromBackPack,
      @NonNull LinearLayoutCompat llNotifyVibration,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView tvBulletCount,
      @NonNull TextView tvNotifyVibration, @NonNull TextView tvStroke,
      @NonNull TextView tvTotalBullet, @NonNull View vReloadBullet, @NonNull View viewBlink) {
    this.rootView = rootView;
    this.adViewPlayGun = adViewPlayGun;
    this.adViewPlayGunBackPack = adViewPlayGunBackPack;
    this.btnAuto = btnAuto;
    this.btnBack = btnBack;
    this.btnBurst = btnBurst;
    this.btnShake = btnShake;
    this.btnSingle = btnSingle;
    this.clGun = clGun;
    this.csGuns = csGuns;
    this.flAds = flAds;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.imvBullet = imvBullet;
    this.ivAddBackPack = ivAddBackPack;
    this.ivAuto = ivAuto;
    this.ivBackPack = ivBackPack;
    this.ivBackgroundGun = ivBackgroundGun;
    this.ivBackgroundGunBP = ivBackgroundGunBP;
    this.ivBurst = ivBurst;
    this.ivFire = ivFire;
    this.ivFlash = ivFlash;
    this.ivFlashBP = ivFlashBP;
    this.ivGun = ivGun;
    this.ivShake = ivShake;
    this.ivSingle = ivSingle;
    this.ivVibration = ivVibration;
    this.ivVibrationBP = ivVibrationBP;
    this.ivZoomRealGun = ivZoomRealGun;
    this.ivZoomRealGunBP = ivZoomRealGunBP;
    this.layoutReloadBullet = layoutReloadBullet;
    this.linear4Type = linear4Type;
    this.llFuncFromBackPack = llFuncFromBackPack;
    this.llFuncNotFromBackPack = llFuncNotFromBackPack;
    this.llNotifyVibration = llNotifyVibration;
    this.progressIndicator = progressIndicator;
    this.tvBulletCount = tvBulletCount;
    this.tvNotifyVibration = tvNotifyVibration;
    this.tvStroke = tvStroke;
    this.tvTotalBullet = tvTotalBullet;
    this.vReloadBullet = vReloadBullet;
    this.viewBlink = viewBlink;
  }

  /**
   * Returns the root captured at bind time, the same object as csGuns.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the tree is not attached to anything and its root's layout
   * attributes are not turned into layout parameters from a parent; the caller must add the root
   * somewhere itself.
   */
  @NonNull
  public static ActivityGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so a given parent only supplies layout parameters;
    // attaching is done by the explicit addView below. A true attachToParent with a null parent
    // reaches addView on null and throws NullPointerException, so the parent is required whenever
    // attaching is asked for.
    View root = inflater.inflate(R.layout.activity_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when attachToParent is true and a required view is
    // missing, the exception is thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGunBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each null result breaks out, skipping the return and falling into the throw at the end. For
    // example, if every view up to btnAuto is present but btnBack is absent, id is R.id.btnBack at
    // the break, the message names btnBack, and later views are not searched.
    missingId: {
      id = R.id.adViewPlayGun;
      // findChildViewById searches the views beneath rootView for the ID and returns null when
      // none matches. The result is assigned straight to the declared type, so a view with this ID
      // but a different class fails with ClassCastException rather than giving null.
      FrameLayout adViewPlayGun = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayGun == null) {
        break missingId;
      }

      id = R.id.adViewPlayGunBackPack;
      FrameLayout adViewPlayGunBackPack = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayGunBackPack == null) {
        break missingId;
      }

      id = R.id.btnAuto;
      LinearLayout btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBurst;
      LinearLayout btnBurst = ViewBindings.findChildViewById(rootView, id);
      if (btnBurst == null) {
        break missingId;
      }

      id = R.id.btnShake;
      LinearLayout btnShake = ViewBindings.findChildViewById(rootView, id);
      if (btnShake == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      LinearLayout btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.clGun;
      ConstraintLayout clGun = ViewBindings.findChildViewById(rootView, id);
      if (clGun == null) {
        break missingId;
      }

      // The root is cast rather than searched for and cannot be missing; this cast, like the one
      // in the return, throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout csGuns = (ConstraintLayout) rootView;

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imvBullet;
      ImageView imvBullet = ViewBindings.findChildViewById(rootView, id);
      if (imvBullet == null) {
        break missingId;
      }

      id = R.id.ivAddBackPack;
      ImageView ivAddBackPack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBackPack == null) {
        break missingId;
      }

      id = R.id.ivAuto;
      ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.ivBackPack;
      ImageView ivBackPack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundGun;
      ImageView ivBackgroundGun = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundGun == null) {
        break missingId;
      }

      id = R.id.ivBackgroundGunBP;
      ImageView ivBackgroundGunBP = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundGunBP == null) {
        break missingId;
      }

      id = R.id.ivBurst;
      ImageView ivBurst = ViewBindings.findChildViewById(rootView, id);
      if (ivBurst == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivFlashBP;
      ImageView ivFlashBP = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBP == null) {
        break missingId;
      }

      id = R.id.ivGun;
      ImageView ivGun = ViewBindings.findChildViewById(rootView, id);
      if (ivGun == null) {
        break missingId;
      }

      id = R.id.ivShake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.ivSingle;
      ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.ivVibration;
      ImageView ivVibration = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration == null) {
        break missingId;
      }

      id = R.id.ivVibrationBP;
      ImageView ivVibrationBP = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrationBP == null) {
        break missingId;
      }

      id = R.id.ivZoomRealGun;
      ImageView ivZoomRealGun = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomRealGun == null) {
        break missingId;
      }

      id = R.id.ivZoomRealGunBP;
      ImageView ivZoomRealGunBP = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomRealGunBP == null) {
        break missingId;
      }

      id = R.id.layoutReloadBullet;
      // Fetched as a plain View because the include's concrete type comes from the included
      // layout; only after the null check is it handed to the child binding.
      View layoutReloadBullet = ViewBindings.findChildViewById(rootView, id);
      if (layoutReloadBullet == null) {
        break missingId;
      }
      // The views inside the include are not looked up here; they are reached through the child
      // binding this call returns.
      LayoutSwipeUpReloadBulletBinding binding_layoutReloadBullet = LayoutSwipeUpReloadBulletBinding.bind(layoutReloadBullet);

      id = R.id.linear4Type;
      LinearLayout linear4Type = ViewBindings.findChildViewById(rootView, id);
      if (linear4Type == null) {
        break missingId;
      }

      id = R.id.llFuncFromBackPack;
      LinearLayoutCompat llFuncFromBackPack = ViewBindings.findChildViewById(rootView, id);
      if (llFuncFromBackPack == null) {
        break missingId;
      }

      id = R.id.llFuncNotFromBackPack;
      LinearLayoutCompat llFuncNotFromBackPack = ViewBindings.findChildViewById(rootView, id);
      if (llFuncNotFromBackPack == null) {
        break missingId;
      }

      id = R.id.llNotifyVibration;
      LinearLayoutCompat llNotifyVibration = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyVibration == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvBulletCount;
      TextView tvBulletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletCount == null) {
        break missingId;
      }

      id = R.id.tvNotifyVibration;
      TextView tvNotifyVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyVibration == null) {
        break missingId;
      }

      id = R.id.tvStroke;
      TextView tvStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvStroke == null) {
        break missingId;
      }

      id = R.id.tvTotalBullet;
      TextView tvTotalBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBullet == null) {
        break missingId;
      }

      id = R.id.vReloadBullet;
      View vReloadBullet = ViewBindings.findChildViewById(rootView, id);
      if (vReloadBullet == null) {
        break missingId;
      }

      id = R.id.viewBlink;
      View viewBlink = ViewBindings.findChildViewById(rootView, id);
      if (viewBlink == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field, and csGuns passes the same object a second time.
      return new ActivityGunBinding((ConstraintLayout) rootView, adViewPlayGun,
          adViewPlayGunBackPack, btnAuto, btnBack, btnBurst, btnShake, btnSingle, clGun, csGuns,
          flAds, guideline2, guideline4, imvBullet, ivAddBackPack, ivAuto, ivBackPack,
          ivBackgroundGun, ivBackgroundGunBP, ivBurst, ivFire, ivFlash, ivFlashBP, ivGun, ivShake,
          ivSingle, ivVibration, ivVibrationBP, ivZoomRealGun, ivZoomRealGunBP,
          binding_layoutReloadBullet, linear4Type, llFuncFromBackPack, llFuncNotFromBackPack,
          llNotifyVibration, progressIndicator, tvBulletCount, tvNotifyVibration, tvStroke,
          tvTotalBullet, vReloadBullet, viewBlink);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view in readable form; for example, a missing btnBack gives a name ending
    // in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path, so callers get either a fully populated binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
