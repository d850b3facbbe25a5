/*
 * Holds the ConstraintLayout root of the grade_system_item_layout layout without binding any child
 * views. inflate and bind differ only in whether the tree is inflated here or supplied by the
 * caller.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class GradeSystemItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public GradeSystemItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeSystemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSystemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets matching layout parameters, but attaches only through the
    // addView below.
    View root = inflater.inflate(R.layout.grade_system_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSystemItemLayoutBinding bind(@NonNull View rootView) {
    // No lookups: the cast to ConstraintLayout is the only requirement.
    return new GradeSystemItemLayoutBinding((ConstraintLayout) rootView);
  }
}
