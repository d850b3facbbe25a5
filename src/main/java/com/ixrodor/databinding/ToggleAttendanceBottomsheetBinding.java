package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The four radio options and their group are separate fields. Nothing here checks that the options
 * sit in the group or that one is selected.
 */
public final class ToggleAttendanceBottomsheetBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final MaterialButton saveButton;

  public final ImageView closeImage;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioButton optionThree;

  public final RadioButton optionFour;

  public final RadioGroup optionGroup;

  public final TextView titleText;

  /**
   * Every view is supplied by the caller and stored once as a final field.
   */
  public ToggleAttendanceBottomsheetBinding(ConstraintLayout rootView, MaterialButton saveButton,
      ImageView closeImage, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree,
      RadioButton optionFour, RadioGroup optionGroup, TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.closeImage = closeImage;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
  }

}
