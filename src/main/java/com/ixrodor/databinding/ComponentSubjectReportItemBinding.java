package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

public final class ComponentSubjectReportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView reportNameText;

  public ComponentSubjectReportItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView reportNameText) {
    this.root = root;
    this.reportNameText = reportNameText;
  }

  @NonNull
  public static ComponentSubjectReportItemBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root of the wrong type throws ClassCastException before any
    // child is looked up.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The arrow icon must exist for binding to succeed, though only the report name text is kept
      // in the binding.
      id = R.id.ivReportArrow;
      ImageView reportArrowIcon = ViewBindings.findChildViewById(rootView, R.id.ivReportArrow);
      if (reportArrowIcon == null) {
        break missingId;
      }

      id = R.id.tvReportName;
      TextView reportNameText = ViewBindings.findChildViewById(rootView, R.id.tvReportName);
      if (reportNameText == null) {
        break missingId;
      }

      return new ComponentSubjectReportItemBinding(root, reportNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
