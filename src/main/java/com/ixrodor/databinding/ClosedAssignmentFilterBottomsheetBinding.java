package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Each field is final and set once by the constructor, so the binding stays tied to the views it
 * was built with for its whole life.
 */
public final class ClosedAssignmentFilterBottomsheetBinding implements ViewBinding {
  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final AutoCompleteTextView statusDropdown;

  @NonNull
  public final AutoCompleteTextView typeDropdown;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public ClosedAssignmentFilterBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton resetButton, @NonNull MaterialButton applyButton,
      @NonNull AutoCompleteTextView statusDropdown, @NonNull AutoCompleteTextView typeDropdown,
      @NonNull ImageView closeIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText) {
    this.resetButton = resetButton;
    this.applyButton = applyButton;
    this.statusDropdown = statusDropdown;
    this.typeDropdown = typeDropdown;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

}
