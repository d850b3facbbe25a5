/*
 * Binds closed_assignment_filter_bottomsheet, giving callers its two buttons, two
 * AutoCompleteTextView fields, a back image and three labels. inflate builds the tree from the
 * layout and passes the root to bind. bind requires all eight children and a ConstraintLayout root
 * before it constructs the binding. The root stays private behind getRoot, while the children are
 * public final fields.
 */
package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ClosedAssignmentFilterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnResetFilter;

  /**
   * An AutoCompleteTextView, so its drop-down choices come from an adapter set on it by the
   * caller.
   */
  @NonNull
  public final AutoCompleteTextView etAssignmentType;

  @NonNull
  public final AutoCompleteTextView etSortBy;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final TextView tvAssignmentType;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSortBy;

  public ClosedAssignmentFilterBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnResetFilter,
      @NonNull AutoCompleteTextView etAssignmentType, @NonNull AutoCompleteTextView etSortBy,
      @NonNull ImageView ivBottomBack, @NonNull TextView tvAssignmentType, @NonNull TextView tvFilter,
      @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnResetFilter = btnResetFilter;
    this.etAssignmentType = etAssignmentType;
    this.etSortBy = etSortBy;
    this.ivBottomBack = ivBottomBack;
    this.tvAssignmentType = tvAssignmentType;
    this.tvFilter = tvFilter;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ClosedAssignmentFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedAssignmentFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.closed_assignment_filter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order btnApply, btnResetFilter, etAssignmentType, etSortBy, ivBottomBack, then
   * the three labels. With only tvFilter missing, the first five lookups and tvAssignmentType
   * succeed, and the message names tvFilter.
   */
  @NonNull
  public static ClosedAssignmentFilterBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.etAssignmentType;
      AutoCompleteTextView etAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (etAssignmentType == null) {
        break missingId;
      }

      id = R.id.etSortBy;
      AutoCompleteTextView etSortBy = ViewBindings.findChildViewById(rootView, id);
      if (etSortBy == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.tvAssignmentType;
      TextView tvAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentType == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed.
      return new ClosedAssignmentFilterBottomsheetBinding((ConstraintLayout) rootView, btnApply, btnResetFilter, etAssignmentType, etSortBy, ivBottomBack, tvAssignmentType, tvFilter, tvSortBy);
    }
    // Resolves the id of the failed lookup to its resource name. An id unknown to these resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
