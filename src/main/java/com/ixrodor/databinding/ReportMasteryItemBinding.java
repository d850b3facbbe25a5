/*
 * Binds report_mastery_item. bind checks ten ids under the given view in a fixed order and passes
 * eight of the found views, with the root ConstraintLayout, to the constructor. The divider and
 * the details LinearLayout must exist for bind to succeed but are not kept. The inflate overloads
 * end in bind, and the first missing id is named in a NullPointerException.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ixrodor.nepal.R;

public final class ReportMasteryItemBinding implements ViewBinding {

  /**
   * Public and also returned by getRoot as the same object.
   */
  public final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView studentCountText;

  /**
   * This field and the three below come from lookups that bind checks, so they are non-null
   * whenever bind builds the object.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MaterialButton buttonArrow;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ImageView ivEmpty;

  public ReportMasteryItemBinding(ConstraintLayout rootView, ImageView arrowImage,
      ImageView iconImage, TextView titleText, TextView studentCountText, @NonNull TextView tvCount, @NonNull MaterialButton buttonArrow, @NonNull TextView tvEmpty, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.studentCountText = studentCountText;
    this.tvCount = tvCount;
    this.buttonArrow = buttonArrow;
    this.tvEmpty = tvEmpty;
    this.ivEmpty = ivEmpty;
  }

  public static ReportMasteryItemBinding bind(View view) {
    int id;
    missingId: {
      // Required for bind to succeed, but only checked: the divider is not stored in any field.
      id = R.id.dividerMastery;
      MaterialDivider dividerMastery = ViewBindings.findChildViewById(view, id);
      if (dividerMastery == null) {
        break missingId;
      }

      id = R.id.ivMasteryArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(view, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivMasteryIcon;
      ImageView iconImage = ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
        break missingId;
      }

      // Handled like the divider: it must be present, and is then dropped.
      id = R.id.llMasteryDetails;
      LinearLayout llMasteryDetails = ViewBindings.findChildViewById(view, id);
      if (llMasteryDetails == null) {
        break missingId;
      }

      id = R.id.tvMasteryTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView studentCountText = ViewBindings.findChildViewById(view, id);
      if (studentCountText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(view, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.buttonArrow;
      MaterialButton buttonArrow = ViewBindings.findChildViewById(view, id);
      if (buttonArrow == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(view, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(view, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root cast runs after all ten lookups, so a wrong root type throws ClassCastException
      // only once every child was found.
      return new ReportMasteryItemBinding((ConstraintLayout) view, arrowImage, iconImage,
          titleText, studentCountText, tvCount, buttonArrow, tvEmpty, ivEmpty);
    }
    // id still holds the first id whose lookup failed. Its resource name becomes the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportMasteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMasteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only provides layout params. The addView below attaches, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.report_mastery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
