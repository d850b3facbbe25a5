/*
 * Wraps only the ConstraintLayout root of the student_turn_it_in_assignement_upload_item_layout
 * layout; with no child lookups, binding needs nothing beyond a root of that type.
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

public final class StudentTurnItInAssignementUploadItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public StudentTurnItInAssignementUploadItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentTurnItInAssignementUploadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentTurnItInAssignementUploadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields layout parameters, but the root is attached only through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.student_turn_it_in_assignement_upload_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentTurnItInAssignementUploadItemLayoutBinding bind(@NonNull View rootView) {
    // Only the cast is checked; another root type throws ClassCastException.
    return new StudentTurnItInAssignementUploadItemLayoutBinding((ConstraintLayout) rootView);
  }
}
