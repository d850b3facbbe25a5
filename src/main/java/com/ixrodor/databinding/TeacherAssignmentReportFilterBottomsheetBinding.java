package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds final view fields set once by the constructor. Nothing here looks views up, so callers
 * must pass them all.
 */
public final class TeacherAssignmentReportFilterBottomsheetBinding implements ViewBinding {

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final TextInputEditText searchInput;

  public final AutoCompleteTextView dropdownInput;

  public final ImageView closeImage;

  public final TextView headerText;

  /**
   * The start and end date views are independent fields; nothing here orders or links their
   * values.
   */
  public final TextView startDateText;

  public final TextView endDateText;

  public TeacherAssignmentReportFilterBottomsheetBinding(ConstraintLayout rootView,
      MaterialButton firstButton, MaterialButton secondButton, TextInputEditText searchInput,
      AutoCompleteTextView dropdownInput, ImageView closeImage, TextView headerText,
      TextView startDateText, TextView endDateText) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.searchInput = searchInput;
    this.dropdownInput = dropdownInput;
    this.closeImage = closeImage;
    this.headerText = headerText;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
  }

}
