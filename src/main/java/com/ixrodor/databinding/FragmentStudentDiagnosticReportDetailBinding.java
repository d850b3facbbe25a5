package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one list and one summary text under a ConstraintLayout root. Only the root is annotated
 * non-null, and no argument is null-checked.
 */
public final class FragmentStudentDiagnosticReportDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final RecyclerView reportList;
    public final TextView summaryText;

    public FragmentStudentDiagnosticReportDetailBinding(@NonNull ConstraintLayout rootLayout, RecyclerView reportList, TextView summaryText) {
        this.rootLayout = rootLayout;
        this.reportList = reportList;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
