/*
 * Gives typed access to the views of the fragment_closed_assignments layout, including the
 * project's MstSearchBar component and two separate progress bars. The layout is inflated without
 * the inflater attaching it, added to a parent when requested, and passed to bind. bind finds
 * twelve required ids under the root one at a time and stops at the first absent one with a
 * NullPointerException naming it. The instance then holds those views in final fields and returns
 * the ConstraintLayout root from getRoot.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.components.MstSearchBar;
import com.ixrodor.nepal.R;

/**
 * bind is the only path that builds an instance, whether it is called directly or through inflate.
 */
public final class FragmentClosedAssignmentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the lookup for this id accepts any view whose class is TextView or
     * extends it.
     */
    @NonNull
    public final TextView fabFilter;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNoResults;

    @NonNull
    public final LinearLayout llNoUpcoming;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A separate ProgressBar from progressBar; bind requires both ids, so neither can be left out
     * of the layout.
     */
    @NonNull
    public final ProgressBar progressBarPagination;

    @NonNull
    public final RecyclerView rvClosedAssignments;

    /**
     * The project's own MstSearchBar; the view under searchAssignments must be of that class, or
     * the typed assignment in bind fails.
     */
    @NonNull
    public final MstSearchBar searchAssignments;

    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvAssignmentHead;

    @NonNull
    public final TextView tvNoResults;

    /**
     * Assigns the arguments as given; every value comes from a successful lookup in bind.
     */
    private FragmentClosedAssignmentsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fabFilter, @NonNull ImageView ivBack, @NonNull ImageView ivNoResults, @NonNull LinearLayout llNoUpcoming, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarPagination, @NonNull RecyclerView rvClosedAssignments, @NonNull MstSearchBar searchAssignments, @NonNull NestedScrollView svMain, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAssignmentHead, @NonNull TextView tvNoResults) {
        this.rootView = rootView;
        this.fabFilter = fabFilter;
        this.ivBack = ivBack;
        this.ivNoResults = ivNoResults;
        this.llNoUpcoming = llNoUpcoming;
        this.progressBar = progressBar;
        this.progressBarPagination = progressBarPagination;
        this.rvClosedAssignments = rvClosedAssignments;
        this.searchAssignments = searchAssignments;
        this.svMain = svMain;
        this.swipeRefresh = swipeRefresh;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvNoResults = tvNoResults;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and no container-based layout parameters
     * are applied.
     */
    @NonNull
    public static FragmentClosedAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards through addView, which requires a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentClosedAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_closed_assignments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClosedAssignmentsBinding bind(@NonNull View rootView) {
        // Always set to the id about to be looked up, so the code after the block knows which
        // lookup broke out.
        int id;
        missingId: {
            id = R.id.fabFilter;
            // Returns null when no descendant of rootView carries this id, which sends control
            // straight to the error path.
            TextView fabFilter = ViewBindings.findChildViewById(rootView, id);
            if (fabFilter == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNoResults;
            ImageView ivNoResults = ViewBindings.findChildViewById(rootView, id);
            if (ivNoResults == null) {
                break missingId;
            }

            id = R.id.llNoUpcoming;
            LinearLayout llNoUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (llNoUpcoming == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarPagination;
            ProgressBar progressBarPagination = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPagination == null) {
                break missingId;
            }

            id = R.id.rvClosedAssignments;
            RecyclerView rvClosedAssignments = ViewBindings.findChildViewById(rootView, id);
            if (rvClosedAssignments == null) {
                break missingId;
            }

            id = R.id.searchAssignments;
            // The generic result is cast to MstSearchBar at this assignment, so a view of another
            // class under this id throws ClassCastException rather than leaving the block.
            MstSearchBar searchAssignments = ViewBindings.findChildViewById(rootView, id);
            if (searchAssignments == null) {
                break missingId;
            }

            id = R.id.svMain;
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvAssignmentHead;
            TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentHead == null) {
                break missingId;
            }

            id = R.id.tvNoResults;
            TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResults == null) {
                break missingId;
            }

            // Runs only when all twelve lookups found views, and requires rootView to be a
            // ConstraintLayout.
            return new FragmentClosedAssignmentsBinding((ConstraintLayout) rootView, fabFilter, ivBack, ivNoResults, llNoUpcoming, progressBar, progressBarPagination, rvClosedAssignments, searchAssignments, svMain, swipeRefresh, tvAssignmentHead, tvNoResults);
        }
        // Resolves the failing id to its package:type/entry name; a missing tvNoResults, for
        // instance, yields a message ending in id/tvNoResults.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
