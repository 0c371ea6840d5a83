/*
 * Wraps the layout_dialog_electric_guide layout, a LinearLayout with a title, a body text and a
 * confirm button. inflate creates the tree and bind finds the three TextViews before building the
 * object. Any absent id stops binding with a NullPointerException that names the view.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutDialogElectricGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogElectricGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotIt, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogElectricGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogElectricGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView below does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_electric_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogElectricGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks btnGotIt, then tv_body, then tv_title. The first one missing leaves its id in id for
    // the message below.
    missingId: {
      id = R.id.btnGotIt;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Ids tv_body and tv_title map to fields tvBody and tvTitle. The layout must use the
      // underscore names.
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new LayoutDialogElectricGuideBinding((LinearLayout) rootView, btnGotIt, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
