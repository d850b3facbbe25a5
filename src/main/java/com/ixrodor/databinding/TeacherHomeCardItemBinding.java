package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.components.MstChip;
import com.ixrodor.nepal.R;

public final class TeacherHomeCardItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final MstChip chip;

  public final ConstraintLayout containerLayout;

  public final TextView descriptionText;

  public final TextView titleText;

  public TeacherHomeCardItemBinding(ConstraintLayout rootView, MstChip chip,
      ConstraintLayout containerLayout, TextView descriptionText, TextView titleText) {
    this.rootView = rootView;
    this.chip = chip;
    this.containerLayout = containerLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Requires the chip, description and title under view; the first one missing is named in a
   * NullPointerException.
   */
  public static TeacherHomeCardItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.chipOnlyOnWeb;
      MstChip chip = ViewBindings.findChildViewById(view, id);
      if (chip == null) {
        break missingId;
      }

      // containerLayout is the root view itself, so it and rootView always refer to the same
      // object. A non-ConstraintLayout root fails here with ClassCastException, only after the
      // chip was found.
      ConstraintLayout containerLayout = ((ConstraintLayout) view);

      id = R.id.tvSingleCardDescription;
      TextView descriptionText = ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvSingleCardTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      return new TeacherHomeCardItemBinding((ConstraintLayout) view, chip, containerLayout,
          descriptionText, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
