/*
 * Wraps the popup tree from layout_popup_get_premium_or_watch_ads, whose root is a FrameLayout,
 * with final typed references to twelve child views. Control runs from either inflate overload
 * into bind, which finds each child by ID in a fixed order and passes them to the private
 * constructor. A single missing child aborts the whole bind with an exception naming it, so
 * callers never receive a binding with null fields. References are captured once, so views added
 * or replaced later are not reflected.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutPopupGetPremiumOrWatchAdsBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ConstraintLayout btnGetPremium;

	@NonNull
	public final ConstraintLayout btnWatchAds;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final ImageView imvClosePopUp;

	@NonNull
	public final ImageView imvCurrentItemPopup;

	@NonNull
	public final ImageView imvRealGunDialog;

	@NonNull
	public final LinearLayout linearLayout;

	@NonNull
	public final LinearLayout linearLayout2;

	@NonNull
	public final FrameLayout realGunDialog;

	@NonNull
	public final TextView tvGetIt;

	@NonNull
	public final TextView tvPopupTitle;

	@NonNull
	public final TextView tvTrialStopped;

	/**
	 * Only bind calls this, and only after all twelve lookups returned non-null views.
	 */
	private LayoutPopupGetPremiumOrWatchAdsBinding(@NonNull FrameLayout rootView,
			@NonNull ConstraintLayout btnGetPremium,
			@NonNull ConstraintLayout btnWatchAds,
			@NonNull ImageView imageView,
			@NonNull ImageView imvClosePopUp,
			@NonNull ImageView imvCurrentItemPopup,
			@NonNull ImageView imvRealGunDialog,
			@NonNull LinearLayout linearLayout,
			@NonNull LinearLayout linearLayout2,
			@NonNull FrameLayout realGunDialog,
			@NonNull TextView tvGetIt,
			@NonNull TextView tvPopupTitle,
			@NonNull TextView tvTrialStopped) {
		this.rootView = rootView;
		this.btnGetPremium = btnGetPremium;
		this.btnWatchAds = btnWatchAds;
		this.imageView = imageView;
		this.imvClosePopUp = imvClosePopUp;
		this.imvCurrentItemPopup = imvCurrentItemPopup;
		this.imvRealGunDialog = imvRealGunDialog;
		this.linearLayout = linearLayout;
		this.linearLayout2 = linearLayout2;
		this.realGunDialog = realGunDialog;
		this.tvGetIt = tvGetIt;
		this.tvPopupTitle = tvPopupTitle;
		this.tvTrialStopped = tvTrialStopped;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutPopupGetPremiumOrWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and no attaching. The returned root is detached and has no
		// container-specific layout params until the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutPopupGetPremiumOrWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attach is always false at inflate time; attaching happens below with addView instead.
		// Passing parent here still lets the inflater build layout params suited to it. A true
		// attachToParent with a null parent fails at addView with a NullPointerException.
		View root = inflater.inflate(R.layout.layout_popup_get_premium_or_watch_ads, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutPopupGetPremiumOrWatchAdsBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// The labeled block lets any failed lookup jump straight to the error path while id still
		// holds the ID that failed. Order matters: if btnGetPremium and btnWatchAds are missing,
		// only btnGetPremium is reported. The name imageView also appears in the more-bullet popup
		// binding, but each lookup is scoped to this rootView, so the shared ID does not cross
		// layouts.
		missingId: {
			id = R.id.btnGetPremium;
			ConstraintLayout btnGetPremium = ViewBindings.findChildViewById(rootView, id);
			if (btnGetPremium == null) {
				break missingId;
			}

			id = R.id.btnWatchAds;
			ConstraintLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
			if (btnWatchAds == null) {
				break missingId;
			}

			id = R.id.imageView;
			ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
				break missingId;
			}

			id = R.id.imvClosePopUp;
			ImageView imvClosePopUp = ViewBindings.findChildViewById(rootView, id);
			if (imvClosePopUp == null) {
				break missingId;
			}

			id = R.id.imvCurrentItemPopup;
			ImageView imvCurrentItemPopup = ViewBindings.findChildViewById(rootView, id);
			if (imvCurrentItemPopup == null) {
				break missingId;
			}

			id = R.id.imvRealGunDialog;
			ImageView imvRealGunDialog = ViewBindings.findChildViewById(rootView, id);
			if (imvRealGunDialog == null) {
				break missingId;
			}

			id = R.id.linearLayout;
			LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout == null) {
				break missingId;
			}

			id = R.id.linearLayout2;
			LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout2 == null) {
				break missingId;
			}

			id = R.id.realGunDialog;
			FrameLayout realGunDialog = ViewBindings.findChildViewById(rootView, id);
			if (realGunDialog == null) {
				break missingId;
			}

			id = R.id.tvGetIt;
			TextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
			if (tvGetIt == null) {
				break missingId;
			}

			id = R.id.tvPopupTitle;
			TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPopupTitle == null) {
				break missingId;
			}

			id = R.id.tvTrialStopped;
			TextView tvTrialStopped = ViewBindings.findChildViewById(rootView, id);
			if (tvTrialStopped == null) {
				break missingId;
			}

			// Casting to FrameLayout assumes the layout's root element is a FrameLayout; another
			// root type throws ClassCastException.
			return new LayoutPopupGetPremiumOrWatchAdsBinding((FrameLayout) rootView, btnGetPremium,
					btnWatchAds, imageView, imvClosePopUp, imvCurrentItemPopup, imvRealGunDialog,
					linearLayout, linearLayout2, realGunDialog, tvGetIt, tvPopupTitle,
					tvTrialStopped);
		}
		// Converts the failing ID into a readable resource name, in the form package:id/entry, for
		// the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
