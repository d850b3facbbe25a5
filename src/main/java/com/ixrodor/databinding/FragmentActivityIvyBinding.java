/*
 * Binds the fragment_activity_ivy layout. bind resolves fifteen plain children plus three views
 * under cvReportCard, cvStatsCard and cvSubjectCard. Each of those three is wrapped in its own
 * nested binding class before the constructor stores everything with the NestedScrollView root.
 * The public fields, including the nested bindings, are read through the object that inflate or
 * bind returns. A missing id stops the chain in lookup order and raises a NullPointerException
 * naming that id.
 */
package com.ixrodor.databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstChip;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentActivityIvyBinding implements ViewBinding {
    /**
     * Public root reference; getRoot returns this same object.
     */
    public final NestedScrollView rootScrollView;
    public final MstChip chipLite;
    public final MstChip chipSubjectSummary;
    /**
     * cvReportCard, cvStatsCard and cvSubjectCard hold binding objects, not views. Reach a card's
     * widgets through the nested binding's own fields.
     */
    public final DiagnosticReportReportCardBinding cvReportCard;
    public final DiagnosticReportStatsCardBinding cvStatsCard;
    public final DiagnosticReportSubjectCardBinding cvSubjectCard;
    /**
     * HorizontalScrollView found under hsvReport; a view of another type there fails the cast in
     * bind.
     */
    public final HorizontalScrollView hsvReport;
    public final ImageFilterView ifvStudent;
    public final ImageView ivDropdownSubject;
    public final ImageView ivIvyBack;
    public final ProgressBar progressBar;
    /**
     * List under rvSubjectDiagnostic; the binding only exposes it.
     */
    public final RecyclerView rvSubjectDiagnostic;
    public final AppCompatTextView tvIvyTitle;
    public final TextView tvOverview;
    public final TextView tvStudentName;
    public final TextView tvStudentNickName;
    /**
     * tvSubjectDetail and tvSubjectName are AppCompatTextView here, whereas tvSubjectReport is a plain TextView;
     * in the ebook binding these types differ.
     */
    public final AppCompatTextView tvSubjectDetail;
    public final AppCompatTextView tvSubjectName;
    public final TextView tvSubjectReport;

    /**
     * Nineteen positional parameters with no nullness annotations. The three nested bindings have
     * different types, but the TextView and AppCompatTextView parameters can be swapped without a
     * compile error.
     */
    public FragmentActivityIvyBinding(NestedScrollView rootScrollView, MstChip chipLite, MstChip chipSubjectSummary, DiagnosticReportReportCardBinding cvReportCard, DiagnosticReportStatsCardBinding cvStatsCard, DiagnosticReportSubjectCardBinding cvSubjectCard, HorizontalScrollView hsvReport, ImageFilterView ifvStudent, ImageView ivDropdownSubject, ImageView ivIvyBack, ProgressBar progressBar, RecyclerView rvSubjectDiagnostic, AppCompatTextView tvIvyTitle, TextView tvOverview, TextView tvStudentName, TextView tvStudentNickName, AppCompatTextView tvSubjectDetail, AppCompatTextView tvSubjectName, TextView tvSubjectReport) {
        this.rootScrollView = rootScrollView;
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
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentActivityIvyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityIvyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, so bind searches this
        // layout and not parent.
        View root = inflater.inflate(R.layout.fragment_activity_ivy, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityIvyBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that the failing id survives a break.
        int id;
        // Each step sets id, searches and breaks on null; a full run returns from inside the
        // block.
        missingId: {
            id = R.id.chipLite;
            MstChip chipLite = ViewBindings.findChildViewById(rootView, id);
            if (chipLite == null) {
                break missingId;
            }

            id = R.id.chipSubjectSummary;
            MstChip chipSubjectSummary = ViewBindings.findChildViewById(rootView, id);
            if (chipSubjectSummary == null) {
                break missingId;
            }

            id = R.id.cvReportCard;
            // Fetched as a plain View because the nested binding, not this class, decides what
            // that subtree must contain.
            View cvReportCard = ViewBindings.findChildViewById(rootView, id);
            if (cvReportCard == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so if it throws, cvStatsCard and every
            // later id go unchecked.
            DiagnosticReportReportCardBinding binding_reportCard = DiagnosticReportReportCardBinding.bind(cvReportCard);

            id = R.id.cvStatsCard;
            View cvStatsCard = ViewBindings.findChildViewById(rootView, id);
            if (cvStatsCard == null) {
                break missingId;
            }
            // Same pattern: the view under cvStatsCard is turned into
            // DiagnosticReportStatsCardBinding before hsvReport is looked up.
            DiagnosticReportStatsCardBinding binding_statsCard = DiagnosticReportStatsCardBinding.bind(cvStatsCard);

            id = R.id.cvSubjectCard;
            View cvSubjectCard = ViewBindings.findChildViewById(rootView, id);
            if (cvSubjectCard == null) {
                break missingId;
            }
            // Third nested binding, built from the view under cvSubjectCard.
            DiagnosticReportSubjectCardBinding binding_subjectCard = DiagnosticReportSubjectCardBinding.bind(cvSubjectCard);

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
            AppCompatTextView tvIvyTitle = ViewBindings.findChildViewById(rootView, id);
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
            AppCompatTextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectDetail == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            id = R.id.tvSubjectReport;
            TextView tvSubjectReport = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectReport == null) {
                break missingId;
            }

            // Root cast to NestedScrollView. The binding_ locals go into the cv fields in the
            // order report, stats, subject.
            return new FragmentActivityIvyBinding((NestedScrollView) rootView, chipLite, chipSubjectSummary, binding_reportCard, binding_statsCard, binding_subjectCard, hsvReport, ifvStudent, ivDropdownSubject, ivIvyBack, progressBar, rvSubjectDiagnostic, tvIvyTitle, tvOverview, tvStudentName, tvStudentNickName, tvSubjectDetail, tvSubjectName, tvSubjectReport);
        }
        // For example, if cvReportCard and cvStatsCard exist but cvSubjectCard does not, id is
        // R.id.cvSubjectCard when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
