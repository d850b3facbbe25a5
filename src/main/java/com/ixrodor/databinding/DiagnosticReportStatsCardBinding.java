package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class DiagnosticReportStatsCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chipLite;

    @NonNull
    public final TextView chipSubjectSummary;

    @NonNull
    public final MaterialCardView cvReportCard;

    @NonNull
    public final MaterialCardView cvStatsCard;

    @NonNull
    public final MaterialCardView cvSubjectCard;

    @NonNull
    public final HorizontalScrollView hsvReport;

    @NonNull
    public final ImageFilterView ifvStudent;

    @NonNull
    public final ImageView ivDropdownSubject;

    @NonNull
    public final ImageView ivIvyBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvSubjectDiagnostic;

    @NonNull
    public final TextView tvIvyTitle;

    @NonNull
    public final TextView tvOverview;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvStudentNickName;

    @NonNull
    public final TextView tvSubjectDetail;

    @NonNull
    public final TextView tvSubjectName;

    @NonNull
    public final TextView tvSubjectReport;

    private DiagnosticReportStatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipLite, @NonNull TextView chipSubjectSummary, @NonNull MaterialCardView cvReportCard, @NonNull MaterialCardView cvStatsCard, @NonNull MaterialCardView cvSubjectCard, @NonNull HorizontalScrollView hsvReport, @NonNull ImageFilterView ifvStudent, @NonNull ImageView ivDropdownSubject, @NonNull ImageView ivIvyBack, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSubjectDiagnostic, @NonNull TextView tvIvyTitle, @NonNull TextView tvOverview, @NonNull TextView tvStudentName, @NonNull TextView tvStudentNickName, @NonNull TextView tvSubjectDetail, @NonNull TextView tvSubjectName, @NonNull TextView tvSubjectReport) {
        this.rootView = rootView;
        this.chipLite = chipLite;
        this.chipSubjectSummary = chipSubjectSummary;
        this.cvReportCard = cvReportCard;
        this.cvStatsCard = cvStatsCard;
        this.cvSubjectCard = cvSubjectCard;
        this.hsvReport = hsvReport;
        this.ifvStudent = ifvStudent;
        this.ivDropdownSubject = ivDropdownSubject;
        this.ivIvyBack = ivIvyBack;
        this.progressBar = progressBar;
        this.rvSubjectDiagnostic = rvSubjectDiagnostic;
        this.tvIvyTitle = tvIvyTitle;
        this.tvOverview = tvOverview;
        this.tvStudentName = tvStudentName;
        this.tvStudentNickName = tvStudentNickName;
        this.tvSubjectDetail = tvSubjectDetail;
        this.tvSubjectName = tvSubjectName;
        this.tvSubjectReport = tvSubjectReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosticReportStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagnosticReportStatsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diagnostic_report_stats_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagnosticReportStatsCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chipLite;
            TextView chipLite = ViewBindings.findChildViewById(rootView, id);
            if (chipLite == null) {
                break missingId;
            }

            id = R.id.chipSubjectSummary;
            TextView chipSubjectSummary = ViewBindings.findChildViewById(rootView, id);
            if (chipSubjectSummary == null) {
                break missingId;
            }

            id = R.id.cvReportCard;
            MaterialCardView cvReportCard = ViewBindings.findChildViewById(rootView, id);
            if (cvReportCard == null) {
                break missingId;
            }

            id = R.id.cvStatsCard;
            MaterialCardView cvStatsCard = ViewBindings.findChildViewById(rootView, id);
            if (cvStatsCard == null) {
                break missingId;
            }

            id = R.id.cvSubjectCard;
            MaterialCardView cvSubjectCard = ViewBindings.findChildViewById(rootView, id);
            if (cvSubjectCard == null) {
                break missingId;
            }

            id = R.id.hsvReport;
            HorizontalScrollView hsvReport = ViewBindings.findChildViewById(rootView, id);
            if (hsvReport == null) {
                break missingId;
            }

            id = R.id.ifvStudent;
            ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
            if (ifvStudent == null) {
                break missingId;
            }

            id = R.id.ivDropdownSubject;
            ImageView ivDropdownSubject = ViewBindings.findChildViewById(rootView, id);
            if (ivDropdownSubject == null) {
                break missingId;
            }

            id = R.id.ivIvyBack;
            ImageView ivIvyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyBack == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvSubjectDiagnostic;
            RecyclerView rvSubjectDiagnostic = ViewBindings.findChildViewById(rootView, id);
            if (rvSubjectDiagnostic == null) {
                break missingId;
            }

            id = R.id.tvIvyTitle;
            TextView tvIvyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvyTitle == null) {
                break missingId;
            }

            id = R.id.tvOverview;
            TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
            if (tvOverview == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tvStudentNickName;
            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNickName == null) {
                break missingId;
            }

            id = R.id.tvSubjectDetail;
            TextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectDetail == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            id = R.id.tvSubjectReport;
            TextView tvSubjectReport = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectReport == null) {
                break missingId;
            }

            return new DiagnosticReportStatsCardBinding((ConstraintLayout) rootView, chipLite, chipSubjectSummary, cvReportCard, cvStatsCard, cvSubjectCard, hsvReport, ifvStudent, ivDropdownSubject, ivIvyBack, progressBar, rvSubjectDiagnostic, tvIvyTitle, tvOverview, tvStudentName, tvStudentNickName, tvSubjectDetail, tvSubjectName, tvSubjectReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
