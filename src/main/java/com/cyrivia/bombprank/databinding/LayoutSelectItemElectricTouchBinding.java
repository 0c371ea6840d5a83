/*
 * Binds the layout_select_item_electric_touch tree, a ConstraintLayout root with eleven child
 * views including three image views and an inner ConstraintLayout, clElectric. Flow matches the
 * other selection item: inflate creates the tree, bind resolves each child by ID in a fixed order,
 * and the private constructor stores them in final fields. If any child is absent, bind throws
 * instead of building a binding, so every field is non-null afterwards. Views are looked up once,
 * so replacing a child later leaves the binding pointing at the old view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyrivia.bombprank.R;

public final class LayoutSelectItemElectricTouchBinding implements ViewBinding {
	/**
	 * The root view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView appCompatImageView;

	@NonNull
	public final LinearLayout btnSelectionGif;

	@NonNull
	public final ConstraintLayout clElectric;

	@NonNull
	public final AppCompatImageView imvBtnSelectionGif;

	@NonNull
	public final AppCompatImageView imvLockGif;

	@NonNull
	public final ImageView ivFireGif;

	@NonNull
	public final ImageView ivFramePhoneGif;

	@NonNull
	public final ImageView ivLightingGif;

	@NonNull
	public final CircularProgressIndicator progressIndicator;

	@NonNull
	public final TextView tvBtnSelectionGif;

	@NonNull
	public final TextView tvGunNameGif;

	/**
	 * Private and called only by bind after all eleven lookups succeed, which keeps every field
	 * non-null.
	 */
	private LayoutSelectItemElectricTouchBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView appCompatImageView,
			@NonNull LinearLayout btnSelectionGif,
			@NonNull ConstraintLayout clElectric,
			@NonNull AppCompatImageView imvBtnSelectionGif,
			@NonNull AppCompatImageView imvLockGif,
			@NonNull ImageView ivFireGif,
			@NonNull ImageView ivFramePhoneGif,
			@NonNull ImageView ivLightingGif,
			@NonNull CircularProgressIndicator progressIndicator,
			@NonNull TextView tvBtnSelectionGif,
			@NonNull TextView tvGunNameGif) {
		this.rootView = rootView;
		this.appCompatImageView = appCompatImageView;
		this.btnSelectionGif = btnSelectionGif;
		this.clElectric = clElectric;
		this.imvBtnSelectionGif = imvBtnSelectionGif;
		this.imvLockGif = imvLockGif;
		this.ivFireGif = ivFireGif;
		this.ivFramePhoneGif = ivFramePhoneGif;
		this.ivLightingGif = ivLightingGif;
		this.progressIndicator = progressIndicator;
		this.tvBtnSelectionGif = tvBtnSelectionGif;
		this.tvGunNameGif = tvGunNameGif;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutSelectItemElectricTouchBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Uses a null parent and no attaching, so the result is a free-standing view tree without
		// container layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSelectItemElectricTouchBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches; a manual addView does it below when requested. Supplying
		// parent still lets the inflater build matching layout params. Requesting attachment with
		// a null parent throws a NullPointerException.
		View root = inflater.inflate(R.layout.layout_select_item_electric_touch, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutSelectItemElectricTouchBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Each ID is recorded in id just before its lookup, so the first null breaks out with that
		// ID kept for the error. For example, if clElectric is missing, id is R.id.clElectric and
		// the eight later lookups never run. appCompatImageView and progress_indicator share ID
		// names with the plain select-item layout, but lookups are limited to this rootView.
		missingId: {
			id = R.id.appCompatImageView;
			AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
			if (appCompatImageView == null) {
				break missingId;
			}

			id = R.id.btnSelectionGif;
			LinearLayout btnSelectionGif = ViewBindings.findChildViewById(rootView, id);
			if (btnSelectionGif == null) {
				break missingId;
			}

			id = R.id.clElectric;
			ConstraintLayout clElectric = ViewBindings.findChildViewById(rootView, id);
			if (clElectric == null) {
				break missingId;
			}

			id = R.id.imvBtnSelectionGif;
			AppCompatImageView imvBtnSelectionGif = ViewBindings.findChildViewById(rootView, id);
			if (imvBtnSelectionGif == null) {
				break missingId;
			}

			id = R.id.imvLockGif;
			AppCompatImageView imvLockGif = ViewBindings.findChildViewById(rootView, id);
			if (imvLockGif == null) {
				break missingId;
			}

			id = R.id.ivFireGif;
			ImageView ivFireGif = ViewBindings.findChildViewById(rootView, id);
			if (ivFireGif == null) {
				break missingId;
			}

			id = R.id.ivFramePhoneGif;
			ImageView ivFramePhoneGif = ViewBindings.findChildViewById(rootView, id);
			if (ivFramePhoneGif == null) {
				break missingId;
			}

			id = R.id.ivLightingGif;
			ImageView ivLightingGif = ViewBindings.findChildViewById(rootView, id);
			if (ivLightingGif == null) {
				break missingId;
			}

			// The field is progressIndicator but the resource ID is progress_indicator. The two
			// names are linked only through this line.
			id = R.id.progress_indicator;
			CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
			if (progressIndicator == null) {
				break missingId;
			}

			id = R.id.tvBtnSelectionGif;
			TextView tvBtnSelectionGif = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnSelectionGif == null) {
				break missingId;
			}

			id = R.id.tvGunNameGif;
			TextView tvGunNameGif = ViewBindings.findChildViewById(rootView, id);
			if (tvGunNameGif == null) {
				break missingId;
			}

			// Requires the layout's root element to be a ConstraintLayout; any other type fails
			// the cast with ClassCastException.
			return new LayoutSelectItemElectricTouchBinding((ConstraintLayout) rootView,
					appCompatImageView, btnSelectionGif, clElectric, imvBtnSelectionGif,
					imvLockGif, ivFireGif, ivFramePhoneGif, ivLightingGif, progressIndicator,
					tvBtnSelectionGif, tvGunNameGif);
		}
		// Turns the failing ID into its package:id/entry resource name for the exception, instead
		// of reporting a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
