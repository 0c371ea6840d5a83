/*
 * Wraps dialog_set_time_bomb: inflate reads the layout, and bind resolves its seven required views
 * (five images and two texts) into final fields. bind throws with the resource name of the first
 * id not found, so every field of a built binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

/**
 * Binds the set-time dialog of the play-bomb screen; the root is a LinearLayout.
 */
public final class DialogSetTimeBombBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are set once in the constructor and stay fixed for the binding's life.
   */
  @NonNull
  public final ImageView imgAdd1M;

  @NonNull
  public final ImageView imgAdd5s;

  @NonNull
  public final ImageView imgRemove1M;

  @NonNull
  public final ImageView imgRemove5s;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final TextView tvCurrentTimeBomb;

  @NonNull
  public final TextView tvStartTimeBomb;

  /**
   * Reached only through bind, after every lookup has succeeded.
   */
  private DialogSetTimeBombBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd1M,
      @NonNull ImageView imgAdd5s, @NonNull ImageView imgRemove1M,
      @NonNull ImageView imgRemove5s, @NonNull ImageView imgReset,
      @NonNull TextView tvCurrentTimeBomb, @NonNull TextView tvStartTimeBomb) {
    this.rootView = rootView;
    this.imgAdd1M = imgAdd1M;
    this.imgAdd5s = imgAdd5s;
    this.imgRemove1M = imgRemove1M;
    this.imgRemove5s = imgRemove5s;
    this.imgReset = imgReset;
    this.tvCurrentTimeBomb = tvCurrentTimeBomb;
    this.tvStartTimeBomb = tvStartTimeBomb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTimeBombBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTimeBombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent when asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_set_time_bomb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTimeBombBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed.
    missingId: {
      id = R.id.imgAdd1M;
      // Looks among rootView's descendants, not at rootView itself.
      ImageView imgAdd1M = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd1M == null) {
        break missingId;
      }

      id = R.id.imgAdd5s;
      ImageView imgAdd5s = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd5s == null) {
        break missingId;
      }

      id = R.id.imgRemove1M;
      ImageView imgRemove1M = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove1M == null) {
        break missingId;
      }

      id = R.id.imgRemove5s;
      ImageView imgRemove5s = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove5s == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeBomb;
      TextView tvCurrentTimeBomb = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeBomb == null) {
        break missingId;
      }

      // This is the last lookup; an earlier missing view is reported before this one is tried.
      id = R.id.tvStartTimeBomb;
      TextView tvStartTimeBomb = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeBomb == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new DialogSetTimeBombBinding((LinearLayout) rootView, imgAdd1M, imgAdd5s,
          imgRemove1M, imgRemove5s, imgReset, tvCurrentTimeBomb, tvStartTimeBomb);
    }
    // getResourceName returns the package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
