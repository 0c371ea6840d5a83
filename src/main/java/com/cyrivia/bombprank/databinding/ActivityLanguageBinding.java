/*
 * Holds typed, non-null references to the views of the activity_language layout so callers avoid
 * repeated lookups. inflate builds the view tree and passes it to bind. bind can also be called on
 * its own for an existing tree; it checks each required id in a fixed order and throws on the
 * first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.ads.TemplateView;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * This is the same object as parentLayout, since both come from the view passed to bind, so the
   * root is reachable through parentLayout as well as through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTickLanguage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout rlTitleLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TemplateView templateLanguage;

  @NonNull
  public final TextView txtTitle;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTickLanguage, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout rlTitleLanguage, @NonNull RecyclerView rvLanguage,
      @NonNull TemplateView templateLanguage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTickLanguage = btnTickLanguage;
    this.parentLayout = parentLayout;
    this.rlTitleLanguage = rlTitleLanguage;
    this.rvLanguage = rvLanguage;
    this.templateLanguage = templateLanguage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so parent only supplies layout params here.
    // The explicit addView below does the attaching, and it fails if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each successful path returns inside the block, so code after it runs only after a break,
    // with id still set to the first view not found.
    missingId: {
      id = R.id.btnTickLanguage;
      ImageView btnTickLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnTickLanguage == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rlTitleLanguage;
      ConstraintLayout rlTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLanguage == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.templateLanguage;
      TemplateView templateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (templateLanguage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnTickLanguage,
          parentLayout, rlTitleLanguage, rvLanguage, templateLanguage, txtTitle);
    }
    // getResourceName gives the full name, for example package:id/rvLanguage when rvLanguage was
    // the missing view, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
