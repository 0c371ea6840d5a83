/*
 * Holds typed references to the popup view tree inflated from layout_popup_get_more_bullet: a
 * ConstraintLayout root plus nine child views, so callers avoid repeated ID lookups. Both inflate
 * overloads end in bind, which resolves every child once and hands them all to the private
 * constructor. The fields are final, so a binding reflects the tree as it stood when bound. A
 * missing child makes bind throw instead of returning a partial binding, so every public field is
 * non-null once an instance exists.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutPopupGetMoreBulletBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout cslChild;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final ImageView imvClosePopUpReload;

	@NonNull
	public final LinearLayout linearLayout3;

	@NonNull
	public final ConstraintLayout llPopupPremium;

	@NonNull
	public final LinearLayout llPopupRefillBullet;

	@NonNull
	public final TextView tvPopupTitleReload;

	@NonNull
	public final TextView tvReloadYourGun;

	@NonNull
	public final TextView tvTrialStoppedReload;

	private LayoutPopupGetMoreBulletBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout cslChild,
			@NonNull ImageView imageView,
			@NonNull ImageView imvClosePopUpReload,
			@NonNull LinearLayout linearLayout3,
			@NonNull ConstraintLayout llPopupPremium,
			@NonNull LinearLayout llPopupRefillBullet,
			@NonNull TextView tvPopupTitleReload,
			@NonNull TextView tvReloadYourGun,
			@NonNull TextView tvTrialStoppedReload) {
		this.rootView = rootView;
		this.cslChild = cslChild;
		this.imageView = imageView;
		this.imvClosePopUpReload = imvClosePopUpReload;
		this.linearLayout3 = linearLayout3;
		this.llPopupPremium = llPopupPremium;
		this.llPopupRefillBullet = llPopupRefillBullet;
		this.tvPopupTitleReload = tvPopupTitleReload;
		this.tvReloadYourGun = tvReloadYourGun;
		this.tvTrialStoppedReload = tvTrialStoppedReload;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutPopupGetMoreBulletBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout params from a container and stays detached. The
		// caller must add getRoot() to a view tree itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutPopupGetMoreBulletBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates with attach set to false and adds the view by hand afterwards. Parent is
		// still passed so the root's layout params are built for that container. If attachToParent
		// is true, parent must be non-null or addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.layout_popup_get_more_bullet, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutPopupGetMoreBulletBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Each step stores its ID in id before searching, so a null result breaks out with id
		// naming exactly that view. For example, if cslChild is found but imageView is not, id
		// holds R.id.imageView and the remaining seven lookups are skipped.
		missingId: {
			id = R.id.cslChild;
			ConstraintLayout cslChild = ViewBindings.findChildViewById(rootView, id);
			if (cslChild == null) {
				break missingId;
			}

			id = R.id.imageView;
			ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
				break missingId;
			}

			id = R.id.imvClosePopUpReload;
			ImageView imvClosePopUpReload = ViewBindings.findChildViewById(rootView, id);
			if (imvClosePopUpReload == null) {
				break missingId;
			}

			id = R.id.linearLayout3;
			LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout3 == null) {
				break missingId;
			}

			id = R.id.llPopupPremium;
			ConstraintLayout llPopupPremium = ViewBindings.findChildViewById(rootView, id);
			if (llPopupPremium == null) {
				break missingId;
			}

			id = R.id.llPopupRefillBullet;
			LinearLayout llPopupRefillBullet = ViewBindings.findChildViewById(rootView, id);
			if (llPopupRefillBullet == null) {
				break missingId;
			}

			id = R.id.tvPopupTitleReload;
			TextView tvPopupTitleReload = ViewBindings.findChildViewById(rootView, id);
			if (tvPopupTitleReload == null) {
				break missingId;
			}

			id = R.id.tvReloadYourGun;
			TextView tvReloadYourGun = ViewBindings.findChildViewById(rootView, id);
			if (tvReloadYourGun == null) {
				break missingId;
			}

			id = R.id.tvTrialStoppedReload;
			TextView tvTrialStoppedReload = ViewBindings.findChildViewById(rootView, id);
			if (tvTrialStoppedReload == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a ConstraintLayout. Any other root type
			// throws ClassCastException here even when every child was found.
			return new LayoutPopupGetMoreBulletBinding((ConstraintLayout) rootView, cslChild,
					imageView, imvClosePopUpReload, linearLayout3, llPopupPremium,
					llPopupRefillBullet, tvPopupTitleReload, tvReloadYourGun, tvTrialStoppedReload);
		}
		// Reached only through a break. The ID of the first missing view becomes its full resource
		// name, in the form package:id/entry, so the error names the view rather than a raw
		// integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
