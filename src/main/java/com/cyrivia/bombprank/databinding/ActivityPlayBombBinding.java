/*
 * Binds the activity_play_bomb layout to nineteen typed fields: ad containers, a background view,
 * image views, two LinearLayoutCompat groups, a circular progress indicator, a RelativeLayout
 * under id top and three text views. inflate builds the view tree and passes it to bind. bind
 * looks up all nineteen ids in declaration order and builds the binding only when each one is
 * found; otherwise it throws, naming the first absent id. The fields are final, so a binding stays
 * tied to the tree it was bound to.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityPlayBombBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot; unlike ActivityLanguageBinding, no public
   * field points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewPlayBomb;

  @NonNull
  public final FrameLayout adViewPlayBombBackPack;

  /**
   * Typed only as View, so only View methods are reachable without a cast, whatever class the
   * layout uses.
   */
  @NonNull
  public final View bgPlayBomb;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivAddBackPack;

  @NonNull
  public final ImageView ivBackPack;

  @NonNull
  public final ImageView ivBomb;

  @NonNull
  public final ImageView ivBroken;

  @NonNull
  public final ImageView ivExplosion;

  @NonNull
  public final ImageView ivSetTime;

  @NonNull
  public final ImageView ivViration;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayoutCompat llCurrentBomb;

  @NonNull
  public final LinearLayoutCompat llNotify;

  /**
   * Looked up under progress_indicator, not under the field's name.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Here top is a plain RelativeLayout. In ActivityLightSaberListBinding the same id top leads to
   * a nested ToolbarBinding, so what the id refers to depends on the layout.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCountDownTimeBOOM;

  @NonNull
  public final TextView tvCurrentBomb;

  @NonNull
  public final TextView tvNotify;

  /**
   * Private, so bind is the only way to build one. The argument order must match the call at the
   * end of bind, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityPlayBombBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewPlayBomb, @NonNull FrameLayout adViewPlayBombBackPack,
      @NonNull View bgPlayBomb, @NonNull ImageView btnBack, @NonNull ImageView ivAddBackPack,
      @NonNull ImageView ivBackPack, @NonNull ImageView ivBomb, @NonNull ImageView ivBroken,
      @NonNull ImageView ivExplosion, @NonNull ImageView ivSetTime, @NonNull ImageView ivViration,
      @NonNull ImageView ivZoom, @NonNull LinearLayoutCompat llCurrentBomb,
      @NonNull LinearLayoutCompat llNotify,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RelativeLayout top,
      @NonNull TextView tvCountDownTimeBOOM, @NonNull TextView tvCurrentBomb,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.adViewPlayBomb = adViewPlayBomb;
    this.adViewPlayBombBackPack = adViewPlayBombBackPack;
    this.bgPlayBomb = bgPlayBomb;
    this.btnBack = btnBack;
    this.ivAddBackPack = ivAddBackPack;
    this.ivBackPack = ivBackPack;
    this.ivBomb = ivBomb;
    this.ivBroken = ivBroken;
    this.ivExplosion = ivExplosion;
    this.ivSetTime = ivSetTime;
    this.ivViration = ivViration;
    this.ivZoom = ivZoom;
    this.llCurrentBomb = llCurrentBomb;
    this.llNotify = llNotify;
    this.progressIndicator = progressIndicator;
    this.top = top;
    this.tvCountDownTimeBOOM = tvCountDownTimeBOOM;
    this.tvCurrentBomb = tvCurrentBomb;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params. The addView below attaches, and
    // it throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_bomb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBombBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so leaving the block by break carries the id of the first
    // missing view. When all nineteen are found, the block returns and the lines after it never
    // run.
    missingId: {
      id = R.id.adViewPlayBomb;
      FrameLayout adViewPlayBomb = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayBomb == null) {
        break missingId;
      }

      id = R.id.adViewPlayBombBackPack;
      FrameLayout adViewPlayBombBackPack = ViewBindings.findChildViewById(rootView, id);
      if (adViewPlayBombBackPack == null) {
        break missingId;
      }

      id = R.id.bgPlayBomb;
      // Assigned to View, so any view class in the layout passes here, whereas the typed lookups
      // elsewhere throw ClassCastException when the found view has another class.
      View bgPlayBomb = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayBomb == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.ivBomb;
      ImageView ivBomb = ViewBindings.findChildViewById(rootView, id);
      if (ivBomb == null) {
        break missingId;
      }

      id = R.id.ivBroken;
      ImageView ivBroken = ViewBindings.findChildViewById(rootView, id);
      if (ivBroken == null) {
        break missingId;
      }

      id = R.id.ivExplosion;
      ImageView ivExplosion = ViewBindings.findChildViewById(rootView, id);
      if (ivExplosion == null) {
        break missingId;
      }

      id = R.id.ivSetTime;
      ImageView ivSetTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTime == null) {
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

      id = R.id.llCurrentBomb;
      LinearLayoutCompat llCurrentBomb = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBomb == null) {
        break missingId;
      }

      id = R.id.llNotify;
      LinearLayoutCompat llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimeBOOM;
      TextView tvCountDownTimeBOOM = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimeBOOM == null) {
        break missingId;
      }

      id = R.id.tvCurrentBomb;
      TextView tvCurrentBomb = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBomb == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // Nineteen arguments plus the root cast. The cast runs last, so a missing id is reported
      // before a root that is not a ConstraintLayout would fail.
      return new ActivityPlayBombBinding((ConstraintLayout) rootView, adViewPlayBomb,
          adViewPlayBombBackPack, bgPlayBomb, btnBack, ivAddBackPack, ivBackPack, ivBomb, ivBroken,
          ivExplosion, ivSetTime, ivViration, ivZoom, llCurrentBomb, llNotify, progressIndicator,
          top, tvCountDownTimeBOOM, tvCurrentBomb, tvNotify);
    }
    // For example, if ivExplosion is missing, id still holds its id and the message ends with its
    // full resource name in package:id/ivExplosion form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: callers get either a binding with all nineteen fields set or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
