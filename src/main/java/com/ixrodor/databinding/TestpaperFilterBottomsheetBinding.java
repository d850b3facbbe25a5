package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Has the same field set as the assignment report filter binding, but it is a separate type and
 * the two are not interchangeable.
 */
public final class TestpaperFilterBottomsheetBinding implements ViewBinding {

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final TextInputEditText searchInput;

  public final AutoCompleteTextView dropdownInput;

  public final ImageView closeImage;

  public final TextView headerText;

  public final TextView startDateText;

  public final TextView endDateText;

  /**
   * Every view comes from the caller, and the fields are final and never reassigned after this.
   */
  public TestpaperFilterBottomsheetBinding(ConstraintLayout rootView,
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
