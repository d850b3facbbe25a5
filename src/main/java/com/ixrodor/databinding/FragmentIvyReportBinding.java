/*
 * Binds the report layout's ConstraintLayout root and seven required child views to typed final
 * fields. These include two buttons, a progress bar, a list, a swipe-refresh container and two
 * text views. Both inflate overloads inflate R.layout.fragment_ivy_report and delegate to bind.
 * bind either returns a complete binding or throws on the first ID it cannot find. Callers read
 * the fields directly after creation, and each field keeps the same view for the binding's
 * lifetime.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so no field is ever
 * seen null.
 */
public final class FragmentIvyReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both this button and btnTakeEndOfLesson are required, so a layout that drops either one
     * fails in bind rather than leaving a field null.
     */
    @NonNull
    public final MaterialButton btnDisabledTakeEndOfLesson;

    @NonNull
    public final MaterialButton btnTakeEndOfLesson;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvReportMastery;

    /**
     * slIvyReport is found like any other descendant of the root. It need not be the root itself,
     * since the root is typed separately as a ConstraintLayout.
     */
    @NonNull
    public final SwipeRefreshLayout slIvyReport;

    @NonNull
    public final TextView tvNoReports;

    @NonNull
    public final TextView tvReportTitle;

    private FragmentIvyReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDisabledTakeEndOfLesson, @NonNull MaterialButton btnTakeEndOfLesson, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReportMastery, @NonNull SwipeRefreshLayout slIvyReport, @NonNull TextView tvNoReports, @NonNull TextView tvReportTitle) {
        this.rootView = rootView;
        this.btnDisabledTakeEndOfLesson = btnDisabledTakeEndOfLesson;
        this.btnTakeEndOfLesson = btnTakeEndOfLesson;
        this.progressBar = progressBar;
        this.rvReportMastery = rvReportMastery;
        this.slIvyReport = slIvyReport;
        this.tvNoReports = tvNoReports;
        this.tvReportTitle = tvReportTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // parent, which bind depends on.
        View root = inflater.inflate(R.layout.fragment_ivy_report, parent, false);
        // With attachToParent true, parent must be non-null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyReportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed null check jump straight to the error path without
        // nesting seven conditionals.
        missingId: {
            id = R.id.btnDisabledTakeEndOfLesson;
            MaterialButton btnDisabledTakeEndOfLesson = ViewBindings.findChildViewById(rootView, id);
            if (btnDisabledTakeEndOfLesson == null) {
                break missingId;
            }

            id = R.id.btnTakeEndOfLesson;
            MaterialButton btnTakeEndOfLesson = ViewBindings.findChildViewById(rootView, id);
            if (btnTakeEndOfLesson == null) {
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

            id = R.id.slIvyReport;
            SwipeRefreshLayout slIvyReport = ViewBindings.findChildViewById(rootView, id);
            if (slIvyReport == null) {
                break missingId;
            }

            id = R.id.tvNoReports;
            TextView tvNoReports = ViewBindings.findChildViewById(rootView, id);
            if (tvNoReports == null) {
                break missingId;
            }

            id = R.id.tvReportTitle;
            TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views. The root cast throws
            // ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new FragmentIvyReportBinding((ConstraintLayout) rootView, btnDisabledTakeEndOfLesson, btnTakeEndOfLesson, progressBar, rvReportMastery, slIvyReport, tvNoReports, tvReportTitle);
        }
        // Example: if btnDisabledTakeEndOfLesson and progressBar are both absent, the walk stops
        // at the first check. id is R.id.btnDisabledTakeEndOfLesson, so only that name reaches the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
