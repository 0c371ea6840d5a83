/*
 * Wraps the layout_dialog_rating_app layout, giving typed access to its two buttons, icon, five
 * star images, rating row, rating bar and three text views. inflate builds the tree and bind looks
 * up all thirteen children in field order before the private constructor runs. An instance
 * therefore never holds a null view. A layout that drops any one of them, even a single star,
 * cannot be bound.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutDialogRatingAppBinding implements ViewBinding {
  /**
   * Top view of the dialog, returned by getRoot. It must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMaybeLater;

  @NonNull
  public final Button btnRatingApp;

  @NonNull
  public final ImageView imgIconRate;

  /**
   * ivStar1 to ivStar5 come from ids iv_star_1 to iv_star_5 and are separate views. They are not
   * derived from ratingbar, which is bound independently.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout lnRating;

  /**
   * A RatingBar bound alongside the star images. Both are required by bind.
   */
  @NonNull
  public final AppCompatRatingBar ratingbar;

  /**
   * Bound from id tt, with no other meaning given in this class.
   */
  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView txtDesDialogRating;

  @NonNull
  public final TextView txtTitleDialogRating;

  private LayoutDialogRatingAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMaybeLater, @NonNull Button btnRatingApp, @NonNull ImageView imgIconRate,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull LinearLayout lnRating,
      @NonNull AppCompatRatingBar ratingbar, @NonNull TextView tt,
      @NonNull TextView txtDesDialogRating, @NonNull TextView txtTitleDialogRating) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnRatingApp = btnRatingApp;
    this.imgIconRate = imgIconRate;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.lnRating = lnRating;
    this.ratingbar = ratingbar;
    this.tt = tt;
    this.txtDesDialogRating = txtDesDialogRating;
    this.txtTitleDialogRating = txtTitleDialogRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only shapes the layout params. addView attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_rating_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All thirteen lookups share this block, and the first null exits with its id. Example: if the
    // layout lacks iv_star_3, btnMaybeLater through iv_star_2 succeed, id is left at iv_star_3,
    // the message names it, and lnRating onward are never looked up.
    missingId: {
      id = R.id.btnMaybeLater;
      Button btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btnRatingApp;
      Button btnRatingApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingApp == null) {
        break missingId;
      }

      id = R.id.imgIconRate;
      ImageView imgIconRate = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRate == null) {
        break missingId;
      }

      // Star ids use underscores (iv_star_1) while their fields are ivStar1 and so on.
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.lnRating;
      LinearLayout lnRating = ViewBindings.findChildViewById(rootView, id);
      if (lnRating == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.txtDesDialogRating;
      TextView txtDesDialogRating = ViewBindings.findChildViewById(rootView, id);
      if (txtDesDialogRating == null) {
        break missingId;
      }

      id = R.id.txtTitleDialogRating;
      TextView txtTitleDialogRating = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialogRating == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // root cast requires a ConstraintLayout.
      return new LayoutDialogRatingAppBinding((ConstraintLayout) rootView, btnMaybeLater,
          btnRatingApp, imgIconRate, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, lnRating,
          ratingbar, tt, txtDesDialogRating, txtTitleDialogRating);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
