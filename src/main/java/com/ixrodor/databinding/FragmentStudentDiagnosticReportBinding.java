/*
 * Holds the view tree of the fragment_student_diagnostic_report layout and gives typed access to
 * five of its descendant views. inflate inflates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind checks each ID in turn and builds the object only when
 * all five are present. Otherwise it throws, naming the first ID that is missing.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStudentDiagnosticReportBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDiagnosticReportTitle;

  @NonNull
  public final ViewPager2 vpStudentReports;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlDiagnosticReport;

  public FragmentStudentDiagnosticReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvDiagnosticReportTitle,
      @NonNull ViewPager2 vpStudentReports,
      @NonNull ProgressBar progressBar,
      @NonNull TabLayout tlDiagnosticReport) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDiagnosticReportTitle = tvDiagnosticReportTitle;
    this.vpStudentReports = vpStudentReports;
    this.progressBar = progressBar;
    this.tlDiagnosticReport = tlDiagnosticReport;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentDiagnosticReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentDiagnosticReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is this layout's root; the
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_diagnostic_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentDiagnosticReportBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it still holds the failing ID when a check breaks out
    // of missingId.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDiagnosticReportTitle;
      TextView tvDiagnosticReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosticReportTitle == null) {
        break missingId;
      }

      id = R.id.vpStudentReports;
      // The assignment casts the lookup result, so a view with this ID that is not a ViewPager2
      // fails here with ClassCastException rather than returning null.
      ViewPager2 vpStudentReports = ViewBindings.findChildViewById(rootView, id);
      if (vpStudentReports == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlDiagnosticReport;
      TabLayout tlDiagnosticReport = ViewBindings.findChildViewById(rootView, id);
      if (tlDiagnosticReport == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The constructor receives the arguments in the same
      // order as its fields, after the root has been cast to ConstraintLayout.
      return new FragmentStudentDiagnosticReportBinding((ConstraintLayout) rootView, ivBack, tvDiagnosticReportTitle, vpStudentReports, progressBar, tlDiagnosticReport);
    }
    // If, for example, tlDiagnosticReport is absent, id still holds that ID here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
