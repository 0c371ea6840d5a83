/*
 * Binds the permission variant of the small native-ad layout, with the same twelve required views
 * and the same types as the other small template. inflate adds the layout's views to the given
 * parent and treats that parent as the binding's root. bind looks each view up by id in a fixed
 * order and builds the binding only when all are present. Otherwise it stops at the first gap and
 * throws a NullPointerException carrying that id's resource name. An instance is never partially
 * filled, so callers may use any field directly after bind returns.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrivia.bombprank.R;

public final class GntSmallTemplateViewPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot. When created through inflate it is the parent, which may contain views
   * beyond this layout's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LoaderTextView cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * The ad container among the root's descendants. It is looked up by id like the other views,
   * never taken from the root itself.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final LoaderTextView txtAds;

  @NonNull
  public final LoaderTextView txtFull;

  private GntSmallTemplateViewPermissionBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat background, @NonNull TextView body,
      @NonNull ConstraintLayout content, @NonNull LoaderTextView cta,
      @NonNull LinearLayout headline, @NonNull ImageView icon, @NonNull ConstraintLayout middle,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary, @NonNull TextView secondary,
      @NonNull LoaderTextView txtAds, @NonNull LoaderTextView txtFull) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.secondary = secondary;
    this.txtAds = txtAds;
    this.txtFull = txtFull;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GntSmallTemplateViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflation, so a null parent fails with the message "parent" and
    // nothing is attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attachToRoot flag is passed, so a non-null parent means the inflated views are added to
    // it immediately. That is why the return value is discarded and parent is bound instead.
    inflater.inflate(R.layout.gnt_small_template_view_permission, parent);
    return bind(parent);
  }

  @NonNull
  public static GntSmallTemplateViewPermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.background;
      LinearLayoutCompat background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      LoaderTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      // A native_ad_view placed directly as rootView would not be found, because the search starts
      // from rootView's children.
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.txtAds;
      LoaderTextView txtAds = ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      id = R.id.txtFull;
      // txtFull is checked last, so it is reported only when all eleven earlier views exist.
      LoaderTextView txtFull = ViewBindings.findChildViewById(rootView, id);
      if (txtFull == null) {
        break missingId;
      }

      // All twelve locals are non-null here, matching the @NonNull fields.
      return new GntSmallTemplateViewPermissionBinding(rootView, background, body, content, cta,
          headline, icon, middle, nativeAdView, primary, secondary, txtAds, txtFull);
    }
    // Builds the message from the resource name rather than the raw integer, for example "Missing
    // required view with ID: " followed by the package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
