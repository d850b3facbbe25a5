/*
 * Binds toggle_attendance_bottomsheet. bind requires eight children: an update button, a back
 * image, four radio buttons, their RadioGroup and a title text. The constructor stores them under
 * their layout-derived names and again under second names, so each pair of fields refers to one
 * view. The inflate overloads end in bind, and a missing child stops it with a
 * NullPointerException naming that id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToggleAttendanceBottomsheetBinding implements ViewBinding {

  /**
   * Public and also returned by getRoot as the same object.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton btnUpdate;

  public final ImageView ivBottomBack;

  public final RadioButton rbOption1;

  public final RadioButton rbOption2;

  public final RadioButton rbOption3;

  public final RadioButton rbOption4;

  public final RadioGroup rgAttendance;

  public final TextView tvBottomTitle;

  /** The same views under the names the attendance screens also read. */
  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioButton optionThree;

  public final RadioButton optionFour;

  public final RadioGroup optionGroup;

  public final MaterialButton saveButton;

  /**
   * Maps optionOne to optionFour onto rbOption1 to rbOption4 in number order, optionGroup onto
   * rgAttendance and saveButton onto btnUpdate. The second names are null exactly when their
   * sources are.
   */
  public ToggleAttendanceBottomsheetBinding(ConstraintLayout rootView, MaterialButton btnUpdate,
      ImageView ivBottomBack, RadioButton rbOption1, RadioButton rbOption2, RadioButton rbOption3,
      RadioButton rbOption4, RadioGroup rgAttendance, TextView tvBottomTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivBottomBack = ivBottomBack;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.rbOption4 = rbOption4;
    this.rgAttendance = rgAttendance;
    this.tvBottomTitle = tvBottomTitle;
    this.optionOne = rbOption1;
    this.optionTwo = rbOption2;
    this.optionThree = rbOption3;
    this.optionFour = rbOption4;
    this.optionGroup = rgAttendance;
    this.saveButton = btnUpdate;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleAttendanceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleAttendanceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params. Attaching happens only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toggle_attendance_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleAttendanceBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at its own id. For example, a missing rbOption3
    // skips the rgAttendance and tvBottomTitle checks.
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.rbOption1;
      RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton rbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption3 == null) {
        break missingId;
      }

      id = R.id.rbOption4;
      RadioButton rbOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption4 == null) {
        break missingId;
      }

      id = R.id.rgAttendance;
      RadioGroup rgAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rgAttendance == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a wrong root type throws
      // ClassCastException only once every child was found.
      return new ToggleAttendanceBottomsheetBinding((ConstraintLayout) rootView, btnUpdate, ivBottomBack, rbOption1, rbOption2, rbOption3, rbOption4, rgAttendance, tvBottomTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
