/*
 * Binds layout_swipe_up_reload_bullet, whose root ConstraintLayout is the only view exposed, so
 * getRoot and layoutReloadBullet return the same object. Unlike the other bindings, bind performs
 * no child lookups and cannot fail on a missing view.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivia.bombprank.R;

public final class LayoutSwipeUpReloadBulletBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Holds the same reference as rootView rather than a child found by ID.
	 */
	@NonNull
	public final ConstraintLayout layoutReloadBullet;

	private LayoutSwipeUpReloadBulletBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout layoutReloadBullet) {
		this.rootView = rootView;
		this.layoutReloadBullet = layoutReloadBullet;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutSwipeUpReloadBulletBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSwipeUpReloadBulletBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_swipe_up_reload_bullet, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutSwipeUpReloadBulletBinding bind(@NonNull View rootView) {
		// An explicit null check, since no lookup runs that would fail on a null root.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The root itself serves as layoutReloadBullet. A non-ConstraintLayout root throws
		// ClassCastException here.
		ConstraintLayout layoutReloadBullet = (ConstraintLayout) rootView;

		return new LayoutSwipeUpReloadBulletBinding((ConstraintLayout) rootView,
				layoutReloadBullet);
	}
}
