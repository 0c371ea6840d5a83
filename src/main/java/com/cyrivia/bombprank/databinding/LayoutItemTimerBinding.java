/*
 * Binds the layout_item_timer layout, whose ConstraintLayout root doubles as layoutTimer and holds
 * a tvTimer text view. inflate inflates the layout and calls bind. bind needs only one lookup, so
 * it checks tvTimer directly and throws on a miss instead of using a labeled block.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutItemTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final TextView tvTimer;

  private LayoutItemTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTimer, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.layoutTimer = layoutTimer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root. Attaching is done by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout layoutTimer = (ConstraintLayout) rootView;

    int id = R.id.tvTimer;
    TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
    if (tvTimer == null) {
      // getResourceName gives the full resource name of tvTimer for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // layoutTimer and rootView are the same object, cast from the root at the start of bind. A
    // root that is not a ConstraintLayout fails that cast before tvTimer is searched.
    return new LayoutItemTimerBinding((ConstraintLayout) rootView, layoutTimer, tvTimer);
  }
}
