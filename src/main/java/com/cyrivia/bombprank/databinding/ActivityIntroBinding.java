/*
 * Binds the intro screen layout, which holds a ViewPager2 with a dots indicator, two text views, a
 * RelativeLayout, a FrameLayout and a TemplateView. inflate creates the tree from the layout
 * resource and calls bind. bind looks up each of the seven required views in a fixed order and
 * throws with the resource name of the first one missing; otherwise every field of the result is
 * non-null. The root must be a ConstraintLayout, since bind casts it.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final RelativeLayout lnBottom;

  /**
   * TemplateView is a class from the app's own ads package; bind resolves it like any other view,
   * so a view with this ID but a different class fails with ClassCastException at the assignment.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final FrameLayout rlAds;

  @NonNull
  public final TextView tvNextNewLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull DotsIndicator dotIndicator, @NonNull RelativeLayout lnBottom,
      @NonNull TemplateView myTemplate, @NonNull FrameLayout rlAds,
      @NonNull TextView tvNextNewLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dotIndicator = dotIndicator;
    this.lnBottom = lnBottom;
    this.myTemplate = myTemplate;
    this.rlAds = rlAds;
    this.tvNextNewLayout = tvNextNewLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, addView adds the root before bind
    // runs, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The lookups stop at the first null, so only one missing ID is reported even if several views
    // are absent.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The resource name keeps the underscore that the field name drops, so a missing view here
      // is reported as dot_indicator, not dotIndicator; the same holds for my_template and
      // view_pager.
      id = R.id.dot_indicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      RelativeLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.rlAds;
      FrameLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.tvNextNewLayout;
      TextView tvNextNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNewLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, dotIndicator, lnBottom,
          myTemplate, rlAds, tvNextNewLayout, viewPager);
    }
    // Reached only by a break; id names the failed lookup, and it is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
