/*
 * Binds the layout_item_language layout: an inner ConstraintLayout, a flag image, an image view
 * with the radioButton ID and a text view, plus layoutItemLanguage, which is the root itself.
 * inflate creates the tree and calls bind, and bind resolves the four children by ID, throwing if
 * any is missing. Because layoutItemLanguage is the root, the getRoot value and that field are the
 * same object.
 */
package com.cyrivia.bombprank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemLanguage;

  @NonNull
  public final ImageView imgIconFlag;

  /**
   * Same object as rootView; bind assigns it from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItemLanguage;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView txtNameCountry;

  private LayoutItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLanguage, @NonNull ImageView imgIconFlag,
      @NonNull ConstraintLayout layoutItemLanguage, @NonNull ImageView radioButton,
      @NonNull TextView txtNameCountry) {
    this.rootView = rootView;
    this.clItemLanguage = clItemLanguage;
    this.imgIconFlag = imgIconFlag;
    this.layoutItemLanguage = layoutItemLanguage;
    this.radioButton = radioButton;
    this.txtNameCountry = txtNameCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view. Attaching happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run clItemLanguage, imgIconFlag, radioButton, txtNameCountry, and the first null
    // breaks out with id set to that child's ID.
    missingId: {
      id = R.id.clItemLanguage;
      ConstraintLayout clItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clItemLanguage == null) {
        break missingId;
      }

      id = R.id.imgIconFlag;
      ImageView imgIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFlag == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so id is not updated here. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast rather than the
      // missing-view exception.
      ConstraintLayout layoutItemLanguage = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtNameCountry;
      TextView txtNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCountry == null) {
        break missingId;
      }

      return new LayoutItemLanguageBinding((ConstraintLayout) rootView, clItemLanguage, imgIconFlag,
          layoutItemLanguage, radioButton, txtNameCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
