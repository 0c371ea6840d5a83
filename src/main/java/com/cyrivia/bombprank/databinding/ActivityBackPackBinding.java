/*
 * Gives typed access to the views of the activity_back_pack layout. These include back and edit
 * image views, a header LinearLayout, six RecyclerViews, six LinearLayoutCompat containers, delete
 * and start-play labels, two titles, an ad template and an included loading block. Either inflate
 * overload builds the tree and passes it to bind, which can also take a tree inflated elsewhere.
 * bind resolves each id in a fixed order and wraps the included block in its own
 * LayoutLoadingAdsBinding. It throws a NullPointerException naming the first absent id; otherwise
 * every field is non-null and set once.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;

public final class ActivityBackPackBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout; the public field main refers to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEditBackPack;

  /**
   * Holds a binding for the included block rather than a view. It is built by passing the view
   * found under the layoutLoadAdsBackPack id to LayoutLoadingAdsBinding.bind.
   */
  @NonNull
  public final LayoutLoadingAdsBinding layoutLoadAdsBackPack;

  /**
   * First of six LinearLayoutCompat fields. bind requires each of them, so the layout must define
   * all six ids.
   */
  @NonNull
  public final LinearLayoutCompat llEmptyBomb;

  @NonNull
  public final LinearLayoutCompat llEmptyLightSaber;

  @NonNull
  public final LinearLayoutCompat llEmptyPistol;

  @NonNull
  public final LinearLayoutCompat llEmptyRifle;

  @NonNull
  public final LinearLayoutCompat llEmptySnipe;

  @NonNull
  public final LinearLayoutCompat llEmptyTaserGun;

  @NonNull
  public final RelativeLayout llFuncBackPack;

  @NonNull
  public final LinearLayout llHeaderBar;

  /**
   * Same object as rootView. bind assigns it from the root cast rather than from a lookup, so it
   * has no id check of its own.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TemplateView myTemplateBackPack;

  @NonNull
  public final RecyclerView rcvLightSaber;

  @NonNull
  public final RecyclerView rcvPistol;

  @NonNull
  public final RecyclerView rcvRifle;

  @NonNull
  public final RecyclerView rcvSnipe;

  @NonNull
  public final RecyclerView rcvTaser;

  @NonNull
  public final RecyclerView rcvTimeBomb;

  @NonNull
  public final TextView tvFuncDelete;

  @NonNull
  public final TextView tvFuncStartPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRifle;

  /**
   * Private. Only bind calls it, after every view argument has been found and the included block
   * has been bound.
   */
  private ActivityBackPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnEditBackPack, @NonNull LayoutLoadingAdsBinding layoutLoadAdsBackPack,
      @NonNull LinearLayoutCompat llEmptyBomb, @NonNull LinearLayoutCompat llEmptyLightSaber,
      @NonNull LinearLayoutCompat llEmptyPistol, @NonNull LinearLayoutCompat llEmptyRifle,
      @NonNull LinearLayoutCompat llEmptySnipe, @NonNull LinearLayoutCompat llEmptyTaserGun,
      @NonNull RelativeLayout llFuncBackPack, @NonNull LinearLayout llHeaderBar,
      @NonNull ConstraintLayout main, @NonNull TemplateView myTemplateBackPack,
      @NonNull RecyclerView rcvLightSaber, @NonNull RecyclerView rcvPistol,
      @NonNull RecyclerView rcvRifle, @NonNull RecyclerView rcvSnipe,
      @NonNull RecyclerView rcvTaser, @NonNull RecyclerView rcvTimeBomb,
      @NonNull TextView tvFuncDelete, @NonNull TextView tvFuncStartPlay, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRifle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEditBackPack = btnEditBackPack;
    this.layoutLoadAdsBackPack = layoutLoadAdsBackPack;
    this.llEmptyBomb = llEmptyBomb;
    this.llEmptyLightSaber = llEmptyLightSaber;
    this.llEmptyPistol = llEmptyPistol;
    this.llEmptyRifle = llEmptyRifle;
    this.llEmptySnipe = llEmptySnipe;
    this.llEmptyTaserGun = llEmptyTaserGun;
    this.llFuncBackPack = llFuncBackPack;
    this.llHeaderBar = llHeaderBar;
    this.main = main;
    this.myTemplateBackPack = myTemplateBackPack;
    this.rcvLightSaber = rcvLightSaber;
    this.rcvPistol = rcvPistol;
    this.rcvRifle = rcvRifle;
    this.rcvSnipe = rcvSnipe;
    this.rcvTaser = rcvTaser;
    this.rcvTimeBomb = rcvTimeBomb;
    this.tvFuncDelete = tvFuncDelete;
    this.tvFuncStartPlay = tvFuncStartPlay;
    this.tvTitle = tvTitle;
    this.tvTitleRifle = tvTitleRifle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackPackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives and casts the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_back_pack, parent, false);
    // A true flag with a null parent fails on this dereference, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackPackBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception below can name the missing one.
    int id;
    // Lookups run in declaration order, and the first null breaks to the throw below. For example,
    // if both llEmptyRifle and rcvRifle are absent, only llEmptyRifle is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditBackPack;
      ImageView btnEditBackPack = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBackPack == null) {
        break missingId;
      }

      id = R.id.layoutLoadAdsBackPack;
      // Looked up as a plain View, because its children are reached through
      // LayoutLoadingAdsBinding rather than through fields of this class.
      View layoutLoadAdsBackPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadAdsBackPack == null) {
        break missingId;
      }
      // The included block is bound before the remaining lookups, so any failure raised inside
      // LayoutLoadingAdsBinding.bind surfaces before later ids here are checked.
      LayoutLoadingAdsBinding binding_layoutLoadAdsBackPack = LayoutLoadingAdsBinding.bind(layoutLoadAdsBackPack);

      id = R.id.llEmptyBomb;
      LinearLayoutCompat llEmptyBomb = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyBomb == null) {
        break missingId;
      }

      id = R.id.llEmptyLightSaber;
      LinearLayoutCompat llEmptyLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLightSaber == null) {
        break missingId;
      }

      id = R.id.llEmptyPistol;
      LinearLayoutCompat llEmptyPistol = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPistol == null) {
        break missingId;
      }

      id = R.id.llEmptyRifle;
      LinearLayoutCompat llEmptyRifle = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRifle == null) {
        break missingId;
      }

      id = R.id.llEmptySnipe;
      LinearLayoutCompat llEmptySnipe = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySnipe == null) {
        break missingId;
      }

      id = R.id.llEmptyTaserGun;
      LinearLayoutCompat llEmptyTaserGun = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTaserGun == null) {
        break missingId;
      }

      id = R.id.llFuncBackPack;
      RelativeLayout llFuncBackPack = ViewBindings.findChildViewById(rootView, id);
      if (llFuncBackPack == null) {
        break missingId;
      }

      id = R.id.llHeaderBar;
      LinearLayout llHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderBar == null) {
        break missingId;
      }

      // The root cast happens mid-sequence. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before my_template_backPack and the later ids are checked, even if
      // those views are missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.my_template_backPack;
      // The generic lookup casts to TemplateView at this assignment, so a different widget under
      // this id throws ClassCastException rather than reaching the null check.
      TemplateView myTemplateBackPack = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateBackPack == null) {
        break missingId;
      }

      id = R.id.rcvLightSaber;
      RecyclerView rcvLightSaber = ViewBindings.findChildViewById(rootView, id);
      if (rcvLightSaber == null) {
        break missingId;
      }

      id = R.id.rcvPistol;
      RecyclerView rcvPistol = ViewBindings.findChildViewById(rootView, id);
      if (rcvPistol == null) {
        break missingId;
      }

      id = R.id.rcvRifle;
      RecyclerView rcvRifle = ViewBindings.findChildViewById(rootView, id);
      if (rcvRifle == null) {
        break missingId;
      }

      id = R.id.rcvSnipe;
      RecyclerView rcvSnipe = ViewBindings.findChildViewById(rootView, id);
      if (rcvSnipe == null) {
        break missingId;
      }

      id = R.id.rcvTaser;
      RecyclerView rcvTaser = ViewBindings.findChildViewById(rootView, id);
      if (rcvTaser == null) {
        break missingId;
      }

      id = R.id.rcvTimeBomb;
      RecyclerView rcvTimeBomb = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimeBomb == null) {
        break missingId;
      }

      id = R.id.tvFuncDelete;
      TextView tvFuncDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDelete == null) {
        break missingId;
      }

      id = R.id.tvFuncStartPlay;
      TextView tvFuncStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncStartPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleRifle;
      TextView tvTitleRifle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRifle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as main, both the same ConstraintLayout.
      return new ActivityBackPackBinding((ConstraintLayout) rootView, btnBack, btnEditBackPack,
          binding_layoutLoadAdsBackPack, llEmptyBomb, llEmptyLightSaber, llEmptyPistol, llEmptyRifle,
          llEmptySnipe, llEmptyTaserGun, llFuncBackPack, llHeaderBar, main, myTemplateBackPack,
          rcvLightSaber, rcvPistol, rcvRifle, rcvSnipe, rcvTaser, rcvTimeBomb, tvFuncDelete,
          tvFuncStartPlay, tvTitle, tvTitleRifle);
    }
    // Only reached through a break, with id left at the failing lookup. For example, a missing
    // rcvTaser produces a message ending in com.cyrivia.bombprank:id/rcvTaser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
