/*
 * Binds component_subject_report_item. bind casts the root to ConstraintLayout, requires two
 * children found by ivReportArrow and tvReportName, and builds a binding holding the root and the
 * TextView. The arrow ImageView is checked for presence, and the text view is kept as a field.
 * inflate builds the tree and goes through the same bind.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ComponentSubjectReportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvReportName;

  public ComponentSubjectReportItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvReportName) {
    this.root = root;
    this.tvReportName = tvReportName;
  }

  @NonNull
  public static ComponentSubjectReportItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a wrong root type fails with ClassCastException
    // before a missing child would be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout lacking both children reports ivReportArrow.
      id = R.id.ivReportArrow;
      ImageView reportArrowIcon = ViewBindings.findChildViewById(rootView, R.id.ivReportArrow);
      if (reportArrowIcon == null) {
        break missingId;
      }

      id = R.id.tvReportName;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, R.id.tvReportName);
      if (tvReportName == null) {
        break missingId;
      }

      return new ComponentSubjectReportItemBinding(root, tvReportName);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentSubjectReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ComponentSubjectReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_subject_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
