/*
 * Gives typed access to the views of the upcoming-assignment filter bottom sheet layout. The
 * static inflate method inflates that layout without a parent and finds each required child by id
 * in a fixed order. It then passes the views to the constructor. The first id that is not found
 * ends the search with a NullPointerException naming that id. The constructor stores every widget
 * twice, under a descriptive name and under a short name taken from its layout id, so both names
 * reach the same view object.
 */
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
  public final ImageView backIcon;

  /**
   * The only text input layout kept here; the assignment-type, class and date input layouts are
   * checked in inflate but not stored.
   */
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
  /**
   * This field and every one after it down to tvStatus hold the same objects as the fields above,
   * e.g. btnApply is applyButton and ivBack is backIcon.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final AutoCompleteTextView actAssignmentType;

  @NonNull
  public final AutoCompleteTextView actClass;

  @NonNull
  public final TextInputEditText actSelectDate;

  @NonNull
  public final AutoCompleteTextView actStatus;

  @NonNull
  public final AutoCompleteTextView etStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAssignmentType;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvStatus;


  /**
   * Takes each view once and assigns it to both of its field names, so changing a widget through
   * either name affects the one on screen.
   */
  public UpcomingAssignmentFilterBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull MaterialButton resetFilterButton,
      @NonNull AutoCompleteTextView assignmentTypeInput,
      @NonNull AutoCompleteTextView classInput, @NonNull TextInputEditText dateInput,
      @NonNull AutoCompleteTextView statusInput, @NonNull ImageView backIcon,
      @NonNull MstTextInputLayout statusLayout, @NonNull TextView assignmentTypeLabel,
      @NonNull TextView classLabel, @NonNull TextView dateLabel, @NonNull TextView filterLabel,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetFilterButton = resetFilterButton;
    this.assignmentTypeInput = assignmentTypeInput;
    this.classInput = classInput;
    this.dateInput = dateInput;
    this.statusInput = statusInput;
    this.backIcon = backIcon;
    this.statusLayout = statusLayout;
    this.assignmentTypeLabel = assignmentTypeLabel;
    this.classLabel = classLabel;
    this.dateLabel = dateLabel;
    this.filterLabel = filterLabel;
    this.statusLabel = statusLabel;
    this.btnApply = applyButton;
    this.btnReset = resetFilterButton;
    this.actAssignmentType = assignmentTypeInput;
    this.actClass = classInput;
    this.actSelectDate = dateInput;
    this.actStatus = statusInput;
    // actStatus and etStatus both receive statusInput, so the status input is reachable under
    // three names.
    this.etStatus = statusInput;
    this.ivBack = backIcon;
    this.tvAssignmentType = assignmentTypeLabel;
    this.tvClass = classLabel;
    this.tvDate = dateLabel;
    this.tvFilters = filterLabel;
    this.tvStatus = statusLabel;
  }

  @NonNull
  public static UpcomingAssignmentFilterBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the root gets no layout params from
    // a container and is not attached anywhere; callers add getRoot() to their sheet themselves.
    View rootView = inflater.inflate(R.layout.upcoming_assignment_filter_bottomsheet, null, false);
    // Holds the id of the latest lookup so the code after the labelled block can name the view
    // that was missing.
    int id;
    // Each break missingId skips the return and falls through to the exception. Because the
    // lookups run in this order, the error names the first missing id: if both etClass and tvDate
    // are absent, etClass is reported.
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
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // tilAssignmentType, tilClass and tilDate must exist for inflate to succeed, yet these views
      // are not passed to the constructor.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new UpcomingAssignmentFilterBottomsheetBinding((ConstraintLayout) rootView, applyButton,
          resetFilterButton, assignmentTypeInput, classInput, dateInput, statusInput, backIcon,
          statusLayout, assignmentTypeLabel, classLabel, dateLabel, filterLabel, statusLabel);
    }
    // Reached only through a break, so id still holds the resource that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
