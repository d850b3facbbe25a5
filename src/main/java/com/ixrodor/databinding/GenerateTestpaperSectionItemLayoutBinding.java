package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.components.MultiSelectChip;

/**
 * Holds the views of a section item layout: two text inputs, two MultiSelectChip groups, two
 * MstTextInputLayout fields, and move up, move down and remove icons.
 */
public final class GenerateTestpaperSectionItemLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final AutoCompleteTextView typeInput;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ImageView moveUpIcon;

  @NonNull
  public final ImageView moveDownIcon;

  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final MultiSelectChip questionTypeChips;

  @NonNull
  public final MultiSelectChip difficultyChips;

  @NonNull
  public final MstTextInputLayout marksLayout;

  @NonNull
  public final MstTextInputLayout countLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView marksText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  /**
   * Takes 21 views by position, and many share a type: five ImageViews, four TextViews, three
   * ConstraintLayouts and three LinearLayouts. Swapping two arguments of the same type still
   * compiles and binds the wrong view.
   */
  public GenerateTestpaperSectionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout actionLayout,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout optionsLayout,
      @NonNull TextInputEditText nameInput, @NonNull AutoCompleteTextView typeInput,
      @NonNull ImageView removeIcon, @NonNull ImageView moveUpIcon, @NonNull ImageView moveDownIcon,
      @NonNull LinearLayout chipLayout, @NonNull MultiSelectChip questionTypeChips,
      @NonNull MultiSelectChip difficultyChips, @NonNull MstTextInputLayout marksLayout,
      @NonNull MstTextInputLayout countLayout, @NonNull TextView titleText,
      @NonNull TextView marksText, @NonNull TextView countText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.sectionLayout = sectionLayout;
    this.optionsLayout = optionsLayout;
    this.nameInput = nameInput;
    this.typeInput = typeInput;
    this.removeIcon = removeIcon;
    this.moveUpIcon = moveUpIcon;
    this.moveDownIcon = moveDownIcon;
    this.chipLayout = chipLayout;
    this.questionTypeChips = questionTypeChips;
    this.difficultyChips = difficultyChips;
    this.marksLayout = marksLayout;
    this.countLayout = countLayout;
    this.titleText = titleText;
    this.marksText = marksText;
    this.countText = countText;
    this.hintText = hintText;
  }

}
