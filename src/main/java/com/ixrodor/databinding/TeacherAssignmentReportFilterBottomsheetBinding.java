/*
 * Binds teacher_assignment_report_filter_bottomsheet. bind requires nine children: two buttons, a
 * search TextInputEditText, a plain AutoCompleteTextView, a close image, three texts and a
 * MaterialAutoCompleteTextView. The constructor stores them with the root ConstraintLayout. The
 * inflate overloads end in bind, and the first child bind cannot find is named in a
 * NullPointerException.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class TeacherAssignmentReportFilterBottomsheetBinding implements ViewBinding {

  public final MaterialButton btnApply;

  public final MaterialButton btnResetFilter;

  public final TextInputEditText etSearch;

  /**
   * A plain AutoCompleteTextView under R.id.dropdownInput, separate from the
   * MaterialAutoCompleteTextView held in etStatus.
   */
  public final AutoCompleteTextView dropdownInput;

  public final ImageView closeImage;

  public final TextView tvFilter;

  public final TextView tvStatus;

  public final TextView tvSearch;

  /**
   * The root handed to bind, private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView etStatus;

  /**
   * etStatus is the last parameter, matching the order in which bind looks it up.
   */
  public TeacherAssignmentReportFilterBottomsheetBinding(ConstraintLayout rootView,
      MaterialButton btnApply, MaterialButton btnResetFilter, TextInputEditText etSearch,
      AutoCompleteTextView dropdownInput, ImageView closeImage, TextView tvFilter,
      TextView tvStatus, TextView tvSearch, @NonNull MaterialAutoCompleteTextView etStatus) {
    this.btnApply = btnApply;
    this.btnResetFilter = btnResetFilter;
    this.etSearch = etSearch;
    this.dropdownInput = dropdownInput;
    this.closeImage = closeImage;
    this.tvFilter = tvFilter;
    this.tvStatus = tvStatus;
    this.tvSearch = tvSearch;
    this.rootView = rootView;
    this.etStatus = etStatus;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherAssignmentReportFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherAssignmentReportFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent then needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.teacher_assignment_report_filter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherAssignmentReportFilterBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to its own id, so later checks are skipped.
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

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.dropdownInput;
      AutoCompleteTextView dropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Checked last. If it and an earlier view are both missing, the exception names the earlier
      // one.
      id = R.id.etStatus;
      MaterialAutoCompleteTextView etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so ClassCastException appears only once every
      // child was found.
      return new TeacherAssignmentReportFilterBottomsheetBinding((ConstraintLayout) rootView, btnApply, btnResetFilter, etSearch, dropdownInput, closeImage, tvFilter, tvStatus, tvSearch, etStatus);
    }
    // id is the failing lookup's id. Its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
