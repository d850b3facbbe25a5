package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.nepal.R;

/**
 * Holds the views of the upcoming assignment filter bottom sheet. Every field is final, set once
 * in the constructor, and never null.
 */
public final class UpcomingAssignmentFilterBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton resetFilterButton;

  @NonNull
  public final AutoCompleteTextView assignmentTypeInput;

  @NonNull
  public final AutoCompleteTextView classInput;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final AutoCompleteTextView statusInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MstTextInputLayout statusLayout;

  @NonNull
  public final TextView assignmentTypeLabel;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final AutoCompleteTextView actSelectDate;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAssignmentType;

  @NonNull
  public final AutoCompleteTextView actStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AutoCompleteTextView actAssignmentType;

  @NonNull
  public final AutoCompleteTextView actClass;

  @NonNull
  public final TextInputEditText etStatus;

  public UpcomingAssignmentFilterBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull MaterialButton resetFilterButton,
      @NonNull AutoCompleteTextView assignmentTypeInput,
      @NonNull AutoCompleteTextView classInput, @NonNull TextInputEditText dateInput,
      @NonNull AutoCompleteTextView statusInput, @NonNull ImageView ivBack,
      @NonNull MstTextInputLayout statusLayout, @NonNull TextView assignmentTypeLabel,
      @NonNull TextView classLabel, @NonNull TextView dateLabel, @NonNull TextView filterLabel,
      @NonNull TextView statusLabel, @NonNull MaterialButton btnApply, @NonNull MaterialButton btnReset, @NonNull AutoCompleteTextView actSelectDate, @NonNull TextView tvFilters, @NonNull TextView tvClass, @NonNull TextView tvStatus, @NonNull TextView tvAssignmentType, @NonNull AutoCompleteTextView actStatus, @NonNull TextView tvDate, @NonNull AutoCompleteTextView actAssignmentType, @NonNull AutoCompleteTextView actClass, @NonNull TextInputEditText etStatus) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetFilterButton = resetFilterButton;
    this.assignmentTypeInput = assignmentTypeInput;
    this.classInput = classInput;
    this.dateInput = dateInput;
    this.statusInput = statusInput;
    this.ivBack = ivBack;
    this.statusLayout = statusLayout;
    this.assignmentTypeLabel = assignmentTypeLabel;
    this.classLabel = classLabel;
    this.dateLabel = dateLabel;
    this.filterLabel = filterLabel;
    this.statusLabel = statusLabel;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.actSelectDate = actSelectDate;
    this.tvFilters = tvFilters;
    this.tvClass = tvClass;
    this.tvStatus = tvStatus;
    this.tvAssignmentType = tvAssignmentType;
    this.actStatus = actStatus;
    this.tvDate = tvDate;
    this.actAssignmentType = actAssignmentType;
    this.actClass = actClass;
    this.etStatus = etStatus;
  }

  @NonNull
  public static UpcomingAssignmentFilterBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    // The root must be a ConstraintLayout for the cast when the binding is built.
    View rootView = inflater.inflate(R.layout.upcoming_assignment_filter_bottomsheet, null, false);
    // Holds the id of the last lookup, so the failure path can name the view that was not found.
    int id;
    // The first missing view breaks out of this block. When several are missing, the order of the
    // lookups decides which id is reported.
    missingId: {
      id = R.id.btnApply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.etAssignmentType;
      AutoCompleteTextView assignmentTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTypeInput == null) {
        break missingId;
      }

      id = R.id.etClass;
      AutoCompleteTextView classInput = ViewBindings.findChildViewById(rootView, id);
      if (classInput == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.etStatus;
      AutoCompleteTextView statusInput = ViewBindings.findChildViewById(rootView, id);
      if (statusInput == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // These layouts must be present for inflation to succeed, even though only statusLayout is
      // kept in the binding.
      id = R.id.tilAssignmentType;
      MstTextInputLayout assignmentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTypeLayout == null) {
        break missingId;
      }

      id = R.id.tilClass;
      MstTextInputLayout classLayout = ViewBindings.findChildViewById(rootView, id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.tilDate;
      MstTextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.tilStatus;
      MstTextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvAssignmentType;
      TextView assignmentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new UpcomingAssignmentFilterBottomsheetBinding((ConstraintLayout) rootView, applyButton,
          resetFilterButton, assignmentTypeInput, classInput, dateInput, statusInput, ivBack,
          statusLayout, assignmentTypeLabel, classLabel, dateLabel, filterLabel, statusLabel);
    }
    // Turns the failing id into its resource name for the message. A missing view fails at once
    // instead of giving a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingAssignmentFilterBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.resetFilterButton;
      MaterialButton resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.assignmentTypeInput;
      AutoCompleteTextView assignmentTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTypeInput == null) {
        break missingId;
      }

      id = R.id.classInput;
      AutoCompleteTextView classInput = ViewBindings.findChildViewById(rootView, id);
      if (classInput == null) {
        break missingId;
      }

      id = R.id.dateInput;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.statusInput;
      AutoCompleteTextView statusInput = ViewBindings.findChildViewById(rootView, id);
      if (statusInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      MstTextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.assignmentTypeLabel;
      TextView assignmentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTypeLabel == null) {
        break missingId;
      }

      id = R.id.classLabel;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.actSelectDate;
      AutoCompleteTextView actSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (actSelectDate == null) {
        break missingId;
      }

      id = R.id.tvFilters;
      TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvAssignmentType;
      TextView tvAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentType == null) {
        break missingId;
      }

      id = R.id.actStatus;
      AutoCompleteTextView actStatus = ViewBindings.findChildViewById(rootView, id);
      if (actStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.actAssignmentType;
      AutoCompleteTextView actAssignmentType = ViewBindings.findChildViewById(rootView, id);
      if (actAssignmentType == null) {
        break missingId;
      }

      id = R.id.actClass;
      AutoCompleteTextView actClass = ViewBindings.findChildViewById(rootView, id);
      if (actClass == null) {
        break missingId;
      }

      id = R.id.etStatus;
      TextInputEditText etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      return new UpcomingAssignmentFilterBottomsheetBinding((ConstraintLayout) rootView, applyButton, resetFilterButton, assignmentTypeInput, classInput, dateInput, statusInput, ivBack, statusLayout, assignmentTypeLabel, classLabel, dateLabel, filterLabel, statusLabel, btnApply, btnReset, actSelectDate, tvFilters, tvClass, tvStatus, tvAssignmentType, actStatus, tvDate, actAssignmentType, actClass, etStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
