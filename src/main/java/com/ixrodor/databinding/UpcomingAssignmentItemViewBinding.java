/*
 * Wraps only the root ConstraintLayout of the upcoming-assignment item layout and has no child
 * view fields. Both inflate overloads inflate the layout and hand the root to bind, which just
 * casts it.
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

public final class UpcomingAssignmentItemViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public UpcomingAssignmentItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingAssignmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingAssignmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params come from it, but never attaches during inflation.
    // When attachToParent is true, addView below attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.upcoming_assignment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingAssignmentItemViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout; no child lookups are done.
    return new UpcomingAssignmentItemViewBinding((ConstraintLayout) rootView);
  }
}
