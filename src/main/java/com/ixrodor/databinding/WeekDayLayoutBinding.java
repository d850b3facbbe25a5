package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class WeekDayLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton tbThursday;

  @NonNull
  public final ToggleButton tbMonday;

  @NonNull
  public final ToggleButton tbFriday;

  @NonNull
  public final ToggleButton tbSunday;

  @NonNull
  public final ToggleButton tbTuesday;

  @NonNull
  public final ToggleButton tbSaturday;

  @NonNull
  public final ToggleButton tbWednesday;

  public WeekDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton tbThursday,
      @NonNull ToggleButton tbMonday,
      @NonNull ToggleButton tbFriday,
      @NonNull ToggleButton tbSunday,
      @NonNull ToggleButton tbTuesday,
      @NonNull ToggleButton tbSaturday,
      @NonNull ToggleButton tbWednesday) {
    this.rootView = rootView;
    this.tbThursday = tbThursday;
    this.tbMonday = tbMonday;
    this.tbFriday = tbFriday;
    this.tbSunday = tbSunday;
    this.tbTuesday = tbTuesday;
    this.tbSaturday = tbSaturday;
    this.tbWednesday = tbWednesday;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbThursday;
      ToggleButton tbThursday = ViewBindings.findChildViewById(rootView, id);
      if (tbThursday == null) {
        break missingId;
      }

      id = R.id.tbMonday;
      ToggleButton tbMonday = ViewBindings.findChildViewById(rootView, id);
      if (tbMonday == null) {
        break missingId;
      }

      id = R.id.tbFriday;
      ToggleButton tbFriday = ViewBindings.findChildViewById(rootView, id);
      if (tbFriday == null) {
        break missingId;
      }

      id = R.id.tbSunday;
      ToggleButton tbSunday = ViewBindings.findChildViewById(rootView, id);
      if (tbSunday == null) {
        break missingId;
      }

      id = R.id.tbTuesday;
      ToggleButton tbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tbTuesday == null) {
        break missingId;
      }

      id = R.id.tbSaturday;
      ToggleButton tbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tbSaturday == null) {
        break missingId;
      }

      id = R.id.tbWednesday;
      ToggleButton tbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tbWednesday == null) {
        break missingId;
      }

      return new WeekDayLayoutBinding((ConstraintLayout) rootView, tbThursday, tbMonday, tbFriday, tbSunday, tbTuesday, tbSaturday, tbWednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
