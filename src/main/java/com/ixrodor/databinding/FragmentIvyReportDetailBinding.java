/*
 * Binds the report detail layout to typed fields. These are four image views, one list and four
 * text views, all under a ConstraintLayout root. The inflate overloads inflate
 * R.layout.fragment_ivy_report_detail, optionally add the result to a parent, and then pass it to
 * bind. bind resolves the nine IDs one after another and constructs the binding only when all are
 * present. The first missing ID ends the walk with a NullPointerException carrying that ID's
 * resource name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/**
 * Construction is private and reached only from bind, so every public field of an instance refers
 * to a view that was found in the tree.
 */
public final class FragmentIvyReportDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivBack and ivReportDetailBack are separate required IDs. A layout holding only one of them
     * fails bind at the other.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivNoReport;

    @NonNull
    public final ImageView ivReportDetailBack;

    @NonNull
    public final RecyclerView rvMasteryList;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNoStudents;

    @NonNull
    public final TextView tvPaymentTransactionTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments arrive in the same order bind looked them up, and each is stored unchanged.
     */
    private FragmentIvyReportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivNoReport, @NonNull ImageView ivReportDetailBack, @NonNull RecyclerView rvMasteryList, @NonNull TextView tvMessage, @NonNull TextView tvNoStudents, @NonNull TextView tvPaymentTransactionTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivNoReport = ivNoReport;
        this.ivReportDetailBack = ivReportDetailBack;
        this.rvMasteryList = rvMasteryList;
        this.tvMessage = tvMessage;
        this.tvNoStudents = tvNoStudents;
        this.tvPaymentTransactionTitle = tvPaymentTransactionTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvyReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the flag, so inflate returns the layout's own
        // root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_ivy_report_detail, parent, false);
        // A true attachToParent with a null parent fails at addView, so attaching callers must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyReportDetailBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw. Later
        // lookups are never attempted, which keeps the reported ID the first missing one.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ivNoReport;
            ImageView ivNoReport = ViewBindings.findChildViewById(rootView, id);
            if (ivNoReport == null) {
                break missingId;
            }

            id = R.id.ivReportDetailBack;
            ImageView ivReportDetailBack = ViewBindings.findChildViewById(rootView, id);
            if (ivReportDetailBack == null) {
                break missingId;
            }

            id = R.id.rvMasteryList;
            RecyclerView rvMasteryList = ViewBindings.findChildViewById(rootView, id);
            if (rvMasteryList == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNoStudents;
            TextView tvNoStudents = ViewBindings.findChildViewById(rootView, id);
            if (tvNoStudents == null) {
                break missingId;
            }

            id = R.id.tvPaymentTransactionTitle;
            TextView tvPaymentTransactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTransactionTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException after all nine children were found.
            return new FragmentIvyReportDetailBinding((ConstraintLayout) rootView, ivBack, ivEmpty, ivNoReport, ivReportDetailBack, rvMasteryList, tvMessage, tvNoStudents, tvPaymentTransactionTitle, tvTitle);
        }
        // Example: if the first four image views resolve but rvMasteryList is absent, id is
        // R.id.rvMasteryList. The message names that entry, not any later view that may also be
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
