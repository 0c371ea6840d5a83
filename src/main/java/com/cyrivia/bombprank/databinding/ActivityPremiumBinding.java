/*
 * Wraps an inflated premium-screen layout and holds typed, final references to its views, so
 * callers reach them without their own findViewById calls. A caller enters through one of the
 * inflate methods, which inflate R.layout.activity_premium, or calls bind directly on a view tree
 * it already has. bind looks up each id under the root in a fixed order. Only when every lookup
 * succeeds does it call the private constructor, which copies each view into a public final field.
 * The binding keeps no mutable state after construction, and the root of the tree must be a
 * ConstraintLayout.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Holds the root that bind received, the same object as clPremium, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnBronzePre;

  @NonNull
  public final RadioButton btnBronzeWeekPre;

  @NonNull
  public final ImageView btnExits;

  @NonNull
  public final ConstraintLayout btnMonth;

  @NonNull
  public final RadioButton btnSilver;

  /**
   * Held as a TextView rather than a Button, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView btnSubscribeNow;

  @NonNull
  public final ConstraintLayout btnWeeklyPre;

  @NonNull
  public final ConstraintLayout btnYearly;

  /**
   * Not found by id: bind stores the root view itself here, so clPremium and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPremium;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1WeeklyPre;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivTextPremium;

  @NonNull
  public final ImageView ivUnlimited;

  @NonNull
  public final LinearLayout layoutChooseSub;

  /**
   * Typed as a ConstraintLayout, so the view with id linearLayout must really be one, or the
   * generic lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout lnPre;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final TextView tvBronzePre;

  @NonNull
  public final TextView tvBronzeWeekly;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthPricePre;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvSilver;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvWeeklyPricePre;

  /**
   * tvYearlyPrice and tvYearlyPrices are separate views bound from separate ids,
   * R.id.tvYearlyPrice and R.id.tvYearlyPrices.
   */
  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final TextView tvYearlyPrices;

  /**
   * Private, so instances exist only after bind has found every view. It only stores each argument
   * in the matching final field and checks nothing itself.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnBronzePre, @NonNull RadioButton btnBronzeWeekPre,
      @NonNull ImageView btnExits, @NonNull ConstraintLayout btnMonth,
      @NonNull RadioButton btnSilver, @NonNull TextView btnSubscribeNow,
      @NonNull ConstraintLayout btnWeeklyPre, @NonNull ConstraintLayout btnYearly,
      @NonNull ConstraintLayout clPremium, @NonNull ImageView iv1,
      @NonNull ImageView iv1WeeklyPre, @NonNull ImageView iv2, @NonNull ImageView ivAds,
      @NonNull ImageView ivTextPremium, @NonNull ImageView ivUnlimited,
      @NonNull LinearLayout layoutChooseSub, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearLayout lnPre, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvPremium, @NonNull TextView tvBronzePre,
      @NonNull TextView tvBronzeWeekly, @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthPricePre,
      @NonNull TextView tvNoAds, @NonNull TextView tvSilver, @NonNull TextView tvUnlimited,
      @NonNull TextView tvWeeklyPrice, @NonNull TextView tvWeeklyPricePre,
      @NonNull TextView tvYearlyPrice, @NonNull TextView tvYearlyPrices) {
    this.rootView = rootView;
    this.btnBronzePre = btnBronzePre;
    this.btnBronzeWeekPre = btnBronzeWeekPre;
    this.btnExits = btnExits;
    this.btnMonth = btnMonth;
    this.btnSilver = btnSilver;
    this.btnSubscribeNow = btnSubscribeNow;
    this.btnWeeklyPre = btnWeeklyPre;
    this.btnYearly = btnYearly;
    this.clPremium = clPremium;
    this.iv1 = iv1;
    this.iv1WeeklyPre = iv1WeeklyPre;
    this.iv2 = iv2;
    this.ivAds = ivAds;
    this.ivTextPremium = ivTextPremium;
    this.ivUnlimited = ivUnlimited;
    this.layoutChooseSub = layoutChooseSub;
    this.linearLayout = linearLayout;
    this.lnPre = lnPre;
    this.nestedScrollView = nestedScrollView;
    this.rvPremium = rvPremium;
    this.tvBronzePre = tvBronzePre;
    this.tvBronzeWeekly = tvBronzeWeekly;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthPricePre = tvMonthPricePre;
    this.tvNoAds = tvNoAds;
    this.tvSilver = tvSilver;
    this.tvUnlimited = tvUnlimited;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvWeeklyPricePre = tvWeeklyPricePre;
    this.tvYearlyPrice = tvYearlyPrice;
    this.tvYearlyPrices = tvYearlyPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root rather than
    // parent. A non-null parent then only supplies LayoutParams, and attaching is done by hand in
    // the next step.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view by id under rootView and builds the binding only if all of them are present.
   * Example: if ivAds were absent, the checks from btnBronzePre through iv2 pass, id still holds
   * R.id.ivAds at the break, and the exception names that id while the later ids are never
   * searched.
   */
  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block always ends in a return, so control reaches the code after it only through
    // a break, with id set to the view that was not found.
    missingId: {
      id = R.id.btnBronzePre;
      RadioButton btnBronzePre = ViewBindings.findChildViewById(rootView, id);
      if (btnBronzePre == null) {
        break missingId;
      }

      id = R.id.btnBronzeWeekPre;
      RadioButton btnBronzeWeekPre = ViewBindings.findChildViewById(rootView, id);
      if (btnBronzeWeekPre == null) {
        break missingId;
      }

      id = R.id.btnExits;
      ImageView btnExits = ViewBindings.findChildViewById(rootView, id);
      if (btnExits == null) {
        break missingId;
      }

      id = R.id.btnMonth;
      ConstraintLayout btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnSilver;
      RadioButton btnSilver = ViewBindings.findChildViewById(rootView, id);
      if (btnSilver == null) {
        break missingId;
      }

      id = R.id.btnSubscribeNow;
      TextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.btnWeeklyPre;
      ConstraintLayout btnWeeklyPre = ViewBindings.findChildViewById(rootView, id);
      if (btnWeeklyPre == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      ConstraintLayout btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      // Uses the root directly instead of searching for it. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout clPremium = (ConstraintLayout) rootView;

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv1WeeklyPre;
      ImageView iv1WeeklyPre = ViewBindings.findChildViewById(rootView, id);
      if (iv1WeeklyPre == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivAds;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.ivTextPremium;
      ImageView ivTextPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivTextPremium == null) {
        break missingId;
      }

      id = R.id.ivUnlimited;
      ImageView ivUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimited == null) {
        break missingId;
      }

      id = R.id.layoutChooseSub;
      LinearLayout layoutChooseSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseSub == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnPre;
      LinearLayout lnPre = ViewBindings.findChildViewById(rootView, id);
      if (lnPre == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvPremium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.tvBronzePre;
      TextView tvBronzePre = ViewBindings.findChildViewById(rootView, id);
      if (tvBronzePre == null) {
        break missingId;
      }

      id = R.id.tvBronzeWeekly;
      TextView tvBronzeWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvBronzeWeekly == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvMonthPricePre;
      TextView tvMonthPricePre = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPricePre == null) {
        break missingId;
      }

      id = R.id.tvNoAds;
      TextView tvNoAds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAds == null) {
        break missingId;
      }

      id = R.id.tvSilver;
      TextView tvSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvSilver == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPricePre;
      TextView tvWeeklyPricePre = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPricePre == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrices;
      TextView tvYearlyPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrices == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so rootView and clPremium refer to the
      // same object.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnBronzePre, btnBronzeWeekPre,
          btnExits, btnMonth, btnSilver, btnSubscribeNow, btnWeeklyPre, btnYearly, clPremium, iv1,
          iv1WeeklyPre, iv2, ivAds, ivTextPremium, ivUnlimited, layoutChooseSub, linearLayout,
          lnPre, nestedScrollView, rvPremium, tvBronzePre, tvBronzeWeekly, tvCancelAnytime,
          tvMonthPrice, tvMonthPricePre, tvNoAds, tvSilver, tvUnlimited, tvWeeklyPrice,
          tvWeeklyPricePre, tvYearlyPrice, tvYearlyPrices);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
