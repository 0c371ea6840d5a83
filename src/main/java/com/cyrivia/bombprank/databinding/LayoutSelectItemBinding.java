/*
 * Binds the item-selection view tree from layout_select_item, a ConstraintLayout root with eight
 * child views, into final typed fields. Either inflate overload inflates the layout and passes the
 * result to bind. bind looks each child up by ID, stops at the first one absent, and otherwise
 * builds the instance through the private constructor. The first missing ID is turned into an
 * exception rather than a null field.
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

public final class LayoutSelectItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView appCompatImageView;

	@NonNull
	public final LinearLayout btnSelection;

	@NonNull
	public final AppCompatImageView imvBtnSelection;

	@NonNull
	public final ImageView imvItem;

	@NonNull
	public final AppCompatImageView imvLock;

	@NonNull
	public final CircularProgressIndicator progressIndicator;

	@NonNull
	public final TextView tvBtnSelection;

	@NonNull
	public final TextView tvGunName;

	/**
	 * Callable only from bind, once all eight children are known to exist.
	 */
	private LayoutSelectItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView appCompatImageView,
			@NonNull LinearLayout btnSelection,
			@NonNull AppCompatImageView imvBtnSelection,
			@NonNull ImageView imvItem,
			@NonNull AppCompatImageView imvLock,
			@NonNull CircularProgressIndicator progressIndicator,
			@NonNull TextView tvBtnSelection,
			@NonNull TextView tvGunName) {
		this.rootView = rootView;
		this.appCompatImageView = appCompatImageView;
		this.btnSelection = btnSelection;
		this.imvBtnSelection = imvBtnSelection;
		this.imvItem = imvItem;
		this.imvLock = imvLock;
		this.progressIndicator = progressIndicator;
		this.tvBtnSelection = tvBtnSelection;
		this.tvGunName = tvGunName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent means no layout params from a container and no attachment; the caller must
		// place getRoot() in a hierarchy.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates unattached, then attaches manually only when asked. The parent still shapes the
		// root's layout params. attachToParent set to true with a null parent throws a
		// NullPointerException at addView.
		View root = inflater.inflate(R.layout.layout_select_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutSelectItemBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// id is assigned before every search, so breaking out leaves it set to the first view not
		// found. For example, a missing imvItem after three successes reports R.id.imvItem, and
		// imvLock onward are never searched.
		missingId: {
			id = R.id.appCompatImageView;
			AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
			if (appCompatImageView == null) {
				break missingId;
			}

			id = R.id.btnSelection;
			LinearLayout btnSelection = ViewBindings.findChildViewById(rootView, id);
			if (btnSelection == null) {
				break missingId;
			}

			id = R.id.imvBtnSelection;
			AppCompatImageView imvBtnSelection = ViewBindings.findChildViewById(rootView, id);
			if (imvBtnSelection == null) {
				break missingId;
			}

			id = R.id.imvItem;
			ImageView imvItem = ViewBindings.findChildViewById(rootView, id);
			if (imvItem == null) {
				break missingId;
			}

			id = R.id.imvLock;
			AppCompatImageView imvLock = ViewBindings.findChildViewById(rootView, id);
			if (imvLock == null) {
				break missingId;
			}

			// The XML ID is progress_indicator while the field is progressIndicator. Renaming the
			// view in the layout changes this R.id reference, not the field name used here.
			id = R.id.progress_indicator;
			CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
			if (progressIndicator == null) {
				break missingId;
			}

			id = R.id.tvBtnSelection;
			TextView tvBtnSelection = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnSelection == null) {
				break missingId;
			}

			id = R.id.tvGunName;
			TextView tvGunName = ViewBindings.findChildViewById(rootView, id);
			if (tvGunName == null) {
				break missingId;
			}

			// The root cast requires a ConstraintLayout root element; otherwise ClassCastException
			// is thrown.
			return new LayoutSelectItemBinding((ConstraintLayout) rootView, appCompatImageView,
					btnSelection, imvBtnSelection, imvItem, imvLock, progressIndicator,
					tvBtnSelection, tvGunName);
		}
		// Only reached when a lookup failed. getResourceName yields the package:id/entry form so
		// the message identifies the view by name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
