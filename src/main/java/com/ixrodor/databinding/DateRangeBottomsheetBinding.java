package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the date range sheet views. The five radio buttons are stored separately from
 * optionsGroup, and nothing here checks that they belong to that group.
 */
public final class DateRangeBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RadioButton thisWeekRadio;

  @NonNull
  public final RadioButton lastWeekRadio;

  @NonNull
  public final RadioButton thisMonthRadio;

  @NonNull
  public final RadioButton lastMonthRadio;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored as given, in order. Passing two radio buttons in swapped positions
   * compiles but binds the wrong option.
   */
  public DateRangeBottomsheetBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon,
      @NonNull RadioButton thisWeekRadio, @NonNull RadioButton lastWeekRadio,
      @NonNull RadioButton thisMonthRadio, @NonNull RadioButton lastMonthRadio,
      @NonNull RadioButton customRadio, @NonNull RadioGroup optionsGroup,
      @NonNull TextView titleText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.thisWeekRadio = thisWeekRadio;
    this.lastWeekRadio = lastWeekRadio;
    this.thisMonthRadio = thisMonthRadio;
    this.lastMonthRadio = lastMonthRadio;
    this.customRadio = customRadio;
    this.optionsGroup = optionsGroup;
    this.titleText = titleText;
  }

}
