/*
 * Gives a chapter-report detail screen typed access to the thirteen required views of
 * R.layout.fragment_chapter_report_detail. The inflate overloads inflate the layout without
 * attaching, add the root to the given parent if asked, and then call bind. bind finds each child
 * by id in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first missing id. The fields include a SwipeRefreshLayout and a RecyclerView that callers
 * use directly, a divider held as a plain View, and an ImageFilterView from ConstraintLayout's
 * utils package.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentChapterReportDetailBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one, or binding
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnWatchVideo;

    @NonNull
    public final TextView chipLite;

    @NonNull
    public final MaterialCardView cvProfile;

    /**
     * Held as a plain View, so whatever element carries this id passes the lookup, but callers can
     * use only View methods on it.
     */
    @NonNull
    public final View dividerChapterReportBottom;

    /**
     * The lookup assigns the result to ImageFilterView, so the layout element must be that class
     * or a subclass, or a ClassCastException is thrown.
     */
    @NonNull
    public final ImageFilterView ifvStudent;

    @NonNull
    public final ImageView ivBackChapterReport;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvReportMastery;

    /**
     * This and rvReportMastery are looked up independently from the root, and the binding records
     * no parent-child link between them.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshReportMastery;

    @NonNull
    public final TextView tvChapterReportTitle;

    @NonNull
    public final TextView tvNoDiagnosticReport;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvStudentNickName;

    /**
     * The constructor is private and is reached only from bind after all thirteen lookups returned
     * non-null views, so no field is ever null.
     */
    private FragmentChapterReportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnWatchVideo, @NonNull TextView chipLite, @NonNull MaterialCardView cvProfile, @NonNull View dividerChapterReportBottom, @NonNull ImageFilterView ifvStudent, @NonNull ImageView ivBackChapterReport, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReportMastery, @NonNull SwipeRefreshLayout swipeRefreshReportMastery, @NonNull TextView tvChapterReportTitle, @NonNull TextView tvNoDiagnosticReport, @NonNull TextView tvStudentName, @NonNull TextView tvStudentNickName) {
        this.rootView = rootView;
        this.btnWatchVideo = btnWatchVideo;
        this.chipLite = chipLite;
        this.cvProfile = cvProfile;
        this.dividerChapterReportBottom = dividerChapterReportBottom;
        this.ifvStudent = ifvStudent;
        this.ivBackChapterReport = ivBackChapterReport;
        this.progressBar = progressBar;
        this.rvReportMastery = rvReportMastery;
        this.swipeRefreshReportMastery = swipeRefreshReportMastery;
        this.tvChapterReportTitle = tvChapterReportTitle;
        this.tvNoDiagnosticReport = tvNoDiagnosticReport;
        this.tvStudentName = tvStudentName;
        this.tvStudentNickName = tvStudentNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChapterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not applied until a container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChapterReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below with addView instead of here, so bind always receives the
        // layout's own root rather than the parent. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_chapter_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChapterReportDetailBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when the labelled block is left early it still names
        // the view that was missing.
        int id;
        missingId: {
            // Lookups stop at the first absent view. For example, if both btnWatchVideo and
            // progressBar were removed, only btnWatchVideo would appear in the error.
            id = R.id.btnWatchVideo;
            MaterialButton btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchVideo == null) {
                break missingId;
            }

            id = R.id.chipLite;
            TextView chipLite = ViewBindings.findChildViewById(rootView, id);
            if (chipLite == null) {
                break missingId;
            }

            id = R.id.cvProfile;
            MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
            if (cvProfile == null) {
                break missingId;
            }

            id = R.id.dividerChapterReportBottom;
            // The divider is required even though it is only a plain View, so removing it from the
            // layout makes every bind of this screen throw.
            View dividerChapterReportBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerChapterReportBottom == null) {
                break missingId;
            }

            id = R.id.ifvStudent;
            ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
            if (ifvStudent == null) {
                break missingId;
            }

            id = R.id.ivBackChapterReport;
            ImageView ivBackChapterReport = ViewBindings.findChildViewById(rootView, id);
            if (ivBackChapterReport == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvReportMastery;
            RecyclerView rvReportMastery = ViewBindings.findChildViewById(rootView, id);
            if (rvReportMastery == null) {
                break missingId;
            }

            id = R.id.swipeRefreshReportMastery;
            // The swipe container is required, so callers can set refresh listeners on it without
            // a null check.
            SwipeRefreshLayout swipeRefreshReportMastery = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshReportMastery == null) {
                break missingId;
            }

            id = R.id.tvChapterReportTitle;
            TextView tvChapterReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterReportTitle == null) {
                break missingId;
            }

            id = R.id.tvNoDiagnosticReport;
            TextView tvNoDiagnosticReport = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDiagnosticReport == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all thirteen views exist.
            id = R.id.tvStudentNickName;
            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNickName == null) {
                break missingId;
            }

            // The arguments are positional, and the last four TextViews share a type, so
            // reordering them compiles but binds the wrong text fields.
            return new FragmentChapterReportDetailBinding((ConstraintLayout) rootView, btnWatchVideo, chipLite, cvProfile, dividerChapterReportBottom, ifvStudent, ivBackChapterReport, progressBar, rvReportMastery, swipeRefreshReportMastery, tvChapterReportTitle, tvNoDiagnosticReport, tvStudentName, tvStudentNickName);
        }
        // Reached only through a break. getResourceName gives the first missing id as
        // package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
