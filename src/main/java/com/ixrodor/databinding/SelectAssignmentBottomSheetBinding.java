package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Fields are final and set only by the constructor. There is no bind or inflate here, so callers
 * must supply every view.
 */
public final class SelectAssignmentBottomSheetBinding implements ViewBinding {

  public final MaterialButton actionButton;

  public final ImageView closeImage;

  public final RecyclerView assignmentList;

  public final TextView titleText;

  public SelectAssignmentBottomSheetBinding(NestedScrollView rootView, MaterialButton actionButton,
      ImageView closeImage, RecyclerView assignmentList, TextView titleText) {
    this.actionButton = actionButton;
    this.closeImage = closeImage;
    this.assignmentList = assignmentList;
    this.titleText = titleText;
  }

}
