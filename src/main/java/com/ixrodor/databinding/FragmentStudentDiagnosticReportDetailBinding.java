/*
 * Binds fragment_student_diagnostic_report_detail: bind looks up rootLayout, rvStudents and
 * tvReportStatus below the ConstraintLayout root in that order and throws a NullPointerException
 * naming the first absent one. The constructor is public and only stores references, so a binding
 * made by bind is the form whose fields are known to be non-null.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentStudentDiagnosticReportDetailBinding implements ViewBinding {
    /**
     * A ConstraintLayout child under R.id.rootLayout, not the root returned by getRoot;
     * findChildViewById never matches the root itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This class sets no adapter or layout manager; the caller attaches them.
     */
    public final RecyclerView rvStudents;
    public final TextView tvReportStatus;

    @NonNull
    private final ConstraintLayout rootView;

    public FragmentStudentDiagnosticReportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, RecyclerView rvStudents, TextView tvReportStatus) {
        this.rootLayout = rootLayout;
        this.rvStudents = rvStudents;
        this.tvReportStatus = tvReportStatus;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentStudentDiagnosticReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentDiagnosticReportDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_student_diagnostic_report_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentStudentDiagnosticReportDetailBinding bind(@NonNull View rootView) {
      int id;
      // Order matters only for the error: with rvStudents and tvReportStatus both absent, the
      // message names rvStudents and tvReportStatus is never searched.
      missingId: {
        id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.rvStudents;
        RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
        if (rvStudents == null) {
          break missingId;
        }

        id = R.id.tvReportStatus;
        TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvReportStatus == null) {
          break missingId;
        }

        // Needs the root to be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentStudentDiagnosticReportDetailBinding((ConstraintLayout) rootView, rootLayout, rvStudents, tvReportStatus);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
