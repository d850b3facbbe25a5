/*
 * Binds the fragment_diagnostic_report layout to fourteen required entries. Three are included
 * card layouts exposed through their own bindings; the rest are plain views such as a
 * RecyclerView, a ProgressBar and a HorizontalScrollView. inflate creates the tree and passes its
 * root to bind, which looks each ID up in a fixed order. For each card, it checks that the
 * included root view exists and wraps it with that card's own bind before moving on. Any ID that
 * cannot be found makes bind throw with the ID's resource name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentDiagnosticReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSubjectDetail;

    /**
     * Holds a nested binding for the included report card, so its inner views are reached as
     * fields of cvReportCard rather than as a single view.
     */
    @NonNull
    public final DiagnosticReportReportCardBinding cvReportCard;

    @NonNull
    public final DiagnosticReportStatsCardBinding cvStatsCard;

    @NonNull
    public final DiagnosticReportSubjectCardBinding cvSubjectCard;

    /**
     * Declared and looked up as a TextView; the element under this ID must be a TextView or
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final TextView chipSubjectSummary;

    /**
     * Kept as a plain View, so any view type under this ID satisfies the lookup.
     */
    @NonNull
    public final View dividerOverview;

    @NonNull
    public final HorizontalScrollView hsvReport;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvSubjectDiagnostic;

    @NonNull
    public final TextView tvNoSubjectData;

    @NonNull
    public final TextView tvOverview;

    @NonNull
    public final TextView tvSubjectReport;

    @NonNull
    public final TextView tvSubjectName;

    @NonNull
    public final TextView tvSubjectDetail;

    /**
     * Receives the three card bindings already wrapped, in the same positions as their lookups in
     * bind.
     */
    private FragmentDiagnosticReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSubjectDetail, @NonNull DiagnosticReportReportCardBinding cvReportCard, @NonNull DiagnosticReportStatsCardBinding cvStatsCard, @NonNull DiagnosticReportSubjectCardBinding cvSubjectCard, @NonNull TextView chipSubjectSummary, @NonNull View dividerOverview, @NonNull HorizontalScrollView hsvReport, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSubjectDiagnostic, @NonNull TextView tvNoSubjectData, @NonNull TextView tvOverview, @NonNull TextView tvSubjectReport, @NonNull TextView tvSubjectName, @NonNull TextView tvSubjectDetail) {
        this.rootView = rootView;
        this.clSubjectDetail = clSubjectDetail;
        this.cvReportCard = cvReportCard;
        this.cvStatsCard = cvStatsCard;
        this.cvSubjectCard = cvSubjectCard;
        this.chipSubjectSummary = chipSubjectSummary;
        this.dividerOverview = dividerOverview;
        this.hsvReport = hsvReport;
        this.progressBar = progressBar;
        this.rvSubjectDiagnostic = rvSubjectDiagnostic;
        this.tvNoSubjectData = tvNoSubjectData;
        this.tvOverview = tvOverview;
        this.tvSubjectReport = tvSubjectReport;
        this.tvSubjectName = tvSubjectName;
        this.tvSubjectDetail = tvSubjectDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiagnosticReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiagnosticReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater does not attach, it returns this layout's root, which is the tree
        // bind then searches.
        View root = inflater.inflate(R.layout.fragment_diagnostic_report, parent, false);
        if (attachToParent) {
            // Manual attachment, performed only on request; a parent is required here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiagnosticReportBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, on failure, it names the ID whose lookup returned
        // null.
        int id;
        // Any null result breaks out of this block to the reporting code. The return is reached
        // only if every lookup succeeds, so a partly bound object is never returned.
        missingId: {
            id = R.id.clSubjectDetail;
            ConstraintLayout clSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (clSubjectDetail == null) {
                break missingId;
            }

            id = R.id.cvReportCard;
            // The trailing underscore separates the raw included view from the binding built from
            // it below; the raw view itself is not stored.
            View cvReportCard_ = ViewBindings.findChildViewById(rootView, id);
            if (cvReportCard_ == null) {
                break missingId;
            }
            // Wrapping happens right after the null check and before the next lookup, so whatever
            // this call throws surfaces before cvStatsCard is checked.
            DiagnosticReportReportCardBinding cvReportCard = DiagnosticReportReportCardBinding.bind(cvReportCard_);

            id = R.id.cvStatsCard;
            View cvStatsCard_ = ViewBindings.findChildViewById(rootView, id);
            if (cvStatsCard_ == null) {
                break missingId;
            }
            DiagnosticReportStatsCardBinding cvStatsCard = DiagnosticReportStatsCardBinding.bind(cvStatsCard_);

            id = R.id.cvSubjectCard;
            View cvSubjectCard_ = ViewBindings.findChildViewById(rootView, id);
            if (cvSubjectCard_ == null) {
                break missingId;
            }
            // After this, the remaining lookups are plain views with no nested wrapping.
            DiagnosticReportSubjectCardBinding cvSubjectCard = DiagnosticReportSubjectCardBinding.bind(cvSubjectCard_);

            id = R.id.chipSubjectSummary;
            TextView chipSubjectSummary = ViewBindings.findChildViewById(rootView, id);
            if (chipSubjectSummary == null) {
                break missingId;
            }

            id = R.id.dividerOverview;
            View dividerOverview = ViewBindings.findChildViewById(rootView, id);
            if (dividerOverview == null) {
                break missingId;
            }

            id = R.id.hsvReport;
            HorizontalScrollView hsvReport = ViewBindings.findChildViewById(rootView, id);
            if (hsvReport == null) {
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

            id = R.id.tvNoSubjectData;
            TextView tvNoSubjectData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSubjectData == null) {
                break missingId;
            }

            id = R.id.tvOverview;
            TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
            if (tvOverview == null) {
                break missingId;
            }

            id = R.id.tvSubjectReport;
            TextView tvSubjectReport = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectReport == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            id = R.id.tvSubjectDetail;
            TextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectDetail == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // after all fourteen lookups pass.
            return new FragmentDiagnosticReportBinding((ConstraintLayout) rootView, clSubjectDetail, cvReportCard, cvStatsCard, cvSubjectCard, chipSubjectSummary, dividerOverview, hsvReport, progressBar, rvSubjectDiagnostic, tvNoSubjectData, tvOverview, tvSubjectReport, tvSubjectName, tvSubjectDetail);
        }
        // For example, if tvSubjectDetail, the last ID checked, were missing, the other thirteen
        // would be found first and this line would resolve id to a name ending in
        // id/tvSubjectDetail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
