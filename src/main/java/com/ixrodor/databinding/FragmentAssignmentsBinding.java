/*
 * Binds the fragment_assignments layout. bind resolves twenty-one required children by id and
 * hands them, with the ConstraintLayout root, to the constructor. The constructor stores each view
 * under its own field and also under a second set of alias names, so several widgets are reachable
 * through two fields that hold one reference. A missing id ends bind with a NullPointerException
 * naming it.
 */
package com.ixrodor.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrodor.components.RecyclerViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentAssignmentsBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; rootLayout is the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root, assigned from the same parameter.
     */
    public final ConstraintLayout rootLayout;
    public final MaterialButton btnJoinClass;
    public final MaterialButton btnNewAssignment;
    public final MaterialButton btnUpcomingAssignments;
    /**
     * fabDownloadReport and fabUpcomingAssignment are also reachable as addFab and uploadFab
     * respectively.
     */
    public final FloatingActionButton fabDownloadReport;
    public final FloatingActionButton fabUpcomingAssignment;
    public final LinearLayout llMain;
    /**
     * Found under summaryCard, unlike the two mc-prefixed cards beside it.
     */
    public final MaterialCardView summaryCard;
    public final MaterialCardView mcNoClosedAssignments;
    public final MaterialCardView mcNoOpenAssignments;
    public final ProgressBar progressBar;
    /**
     * rvClosedAssignments is a RecyclerViewComponent, held separately from the plain RecyclerView field
     * below it.
     */
    public final RecyclerViewComponent rvClosedAssignments;
    /**
     * Filled from the constructor parameter named rvOpenAssignments, not from a parameter named
     * recyclerView.
     */
    public final RecyclerView recyclerView;
    /**
     * svMain and swipeRefresh are separate required views; this binding does not tell which one
     * contains the other.
     */
    public final NestedScrollView svMain;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvCloseAssignmentCardTitle;
    public final TextView tvClosedAssignments;
    public final TextView tvNoCloseAssignments;
    public final TextView tvNoNotice;
    public final TextView tvNoOfClosedAssignment;
    public final TextView tvNoOpenAssignments;
    public final TextView tvOpenAssignments;

    // The screen's buttons under the names its click map reads.
    public final TextView subtitleText;
    /**
     * Same object as btnNewAssignment.
     */
    public final MaterialButton sortButton;
    /**
     * Same object as fabDownloadReport.
     */
    public final FloatingActionButton addFab;
    /**
     * Same object as btnUpcomingAssignments.
     */
    public final MaterialButton reportButton;
    /**
     * Same object as fabUpcomingAssignment.
     */
    public final FloatingActionButton uploadFab;
    /**
     * Same object as btnJoinClass.
     */
    public final MaterialButton filterButton;
    /**
     * Same object as recyclerView; both are filled from the rvOpenAssignments parameter.
     */
    public final RecyclerView rvOpenAssignments;

    /**
     * Twenty-two positional parameters. Three MaterialButton, two FloatingActionButton and seven
     * TextView parameters share types, so a misordered call compiles and silently remaps widgets
     * and their aliases.
     */
    public FragmentAssignmentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnJoinClass,
            @NonNull MaterialButton btnNewAssignment,
            @NonNull MaterialButton btnUpcomingAssignments,
            @NonNull FloatingActionButton fabDownloadReport,
            @NonNull FloatingActionButton fabUpcomingAssignment,
            @NonNull LinearLayout llMain,
            @NonNull MaterialCardView summaryCard,
            @NonNull MaterialCardView mcNoClosedAssignments,
            @NonNull MaterialCardView mcNoOpenAssignments,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerViewComponent rvClosedAssignments,
            @NonNull RecyclerView rvOpenAssignments,
            @NonNull NestedScrollView svMain,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvCloseAssignmentCardTitle,
            @NonNull TextView tvClosedAssignments,
            @NonNull TextView tvNoCloseAssignments,
            @NonNull TextView tvNoNotice,
            @NonNull TextView tvNoOfClosedAssignment,
            @NonNull TextView tvNoOpenAssignments,
            @NonNull TextView tvOpenAssignments) { 
        this.rootView = rootView;
        // rootView and rootLayout receive the same reference.
        this.rootLayout = rootView;
        this.btnJoinClass = btnJoinClass;
        this.btnNewAssignment = btnNewAssignment;
        this.btnUpcomingAssignments = btnUpcomingAssignments;
        this.fabDownloadReport = fabDownloadReport;
        this.fabUpcomingAssignment = fabUpcomingAssignment;
        this.llMain = llMain;
        this.summaryCard = summaryCard;
        this.mcNoClosedAssignments = mcNoClosedAssignments;
        this.mcNoOpenAssignments = mcNoOpenAssignments;
        this.progressBar = progressBar;
        this.rvClosedAssignments = rvClosedAssignments;
        // The parameter rvOpenAssignments is stored under the field name recyclerView.
        this.recyclerView = rvOpenAssignments;
        this.svMain = svMain;
        this.swipeRefresh = swipeRefresh;
        this.tvCloseAssignmentCardTitle = tvCloseAssignmentCardTitle;
        this.tvClosedAssignments = tvClosedAssignments;
        this.tvNoCloseAssignments = tvNoCloseAssignments;
        this.tvNoNotice = tvNoNotice;
        this.tvNoOfClosedAssignment = tvNoOfClosedAssignment;
        this.tvNoOpenAssignments = tvNoOpenAssignments;
        this.tvOpenAssignments = tvOpenAssignments;
        // Alias block. Each alias reuses a parameter already stored above, so an alias and its
        // original field hold the same view. For example, subtitleText is tvClosedAssignments and
        // sortButton is btnNewAssignment. Editing one assignment without the other makes the two
        // names refer to different widgets.
        this.subtitleText = tvClosedAssignments;
        this.sortButton = btnNewAssignment;
        this.addFab = fabDownloadReport;
        this.reportButton = btnUpcomingAssignments;
        this.uploadFab = fabUpcomingAssignment;
        this.filterButton = btnJoinClass;
        // Second field for the same list already stored as recyclerView.
        this.rvOpenAssignments = rvOpenAssignments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, so bind searches this layout and not parent.
        View root = inflater.inflate(R.layout.fragment_assignments, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAssignmentsBinding bind(@NonNull View rootView) {
        // Held outside the block so that the failing id is known after a break.
        int id;
        // Every step sets id, searches the children of rootView and breaks on null; full success
        // returns from inside.
        missingId: {
            id = R.id.btnJoinClass;
            MaterialButton btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.btnNewAssignment;
            MaterialButton btnNewAssignment = ViewBindings.findChildViewById(rootView, id);
            if (btnNewAssignment == null) {
                break missingId;
            }

            id = R.id.btnUpcomingAssignments;
            MaterialButton btnUpcomingAssignments = ViewBindings.findChildViewById(rootView, id);
            if (btnUpcomingAssignments == null) {
                break missingId;
            }

            id = R.id.fabDownloadReport;
            FloatingActionButton fabDownloadReport = ViewBindings.findChildViewById(rootView, id);
            if (fabDownloadReport == null) {
                break missingId;
            }

            id = R.id.fabUpcomingAssignment;
            FloatingActionButton fabUpcomingAssignment = ViewBindings.findChildViewById(rootView, id);
            if (fabUpcomingAssignment == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.summaryCard;
            MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = R.id.mcNoClosedAssignments;
            MaterialCardView mcNoClosedAssignments = ViewBindings.findChildViewById(rootView, id);
            if (mcNoClosedAssignments == null) {
                break missingId;
            }

            id = R.id.mcNoOpenAssignments;
            MaterialCardView mcNoOpenAssignments = ViewBindings.findChildViewById(rootView, id);
            if (mcNoOpenAssignments == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvClosedAssignments;
            // Must be the custom RecyclerViewComponent. A stock RecyclerView under
            // rvClosedAssignments fails the cast at this assignment.
            RecyclerViewComponent rvClosedAssignments = ViewBindings.findChildViewById(rootView, id);
            if (rvClosedAssignments == null) {
                break missingId;
            }

            id = R.id.rvOpenAssignments;
            // Typed as a plain RecyclerView, so any RecyclerView subclass under rvOpenAssignments
            // is accepted.
            RecyclerView rvOpenAssignments = ViewBindings.findChildViewById(rootView, id);
            if (rvOpenAssignments == null) {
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

            id = R.id.tvCloseAssignmentCardTitle;
            TextView tvCloseAssignmentCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseAssignmentCardTitle == null) {
                break missingId;
            }

            id = R.id.tvClosedAssignments;
            TextView tvClosedAssignments = ViewBindings.findChildViewById(rootView, id);
            if (tvClosedAssignments == null) {
                break missingId;
            }

            id = R.id.tvNoCloseAssignments;
            TextView tvNoCloseAssignments = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCloseAssignments == null) {
                break missingId;
            }

            id = R.id.tvNoNotice;
            TextView tvNoNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNotice == null) {
                break missingId;
            }

            id = R.id.tvNoOfClosedAssignment;
            TextView tvNoOfClosedAssignment = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfClosedAssignment == null) {
                break missingId;
            }

            id = R.id.tvNoOpenAssignments;
            TextView tvNoOpenAssignments = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOpenAssignments == null) {
                break missingId;
            }

            id = R.id.tvOpenAssignments;
            TextView tvOpenAssignments = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenAssignments == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Argument order matches the constructor only by
            // position, since many arguments share types.
            return new FragmentAssignmentsBinding((ConstraintLayout) rootView, btnJoinClass, btnNewAssignment, btnUpcomingAssignments, fabDownloadReport, fabUpcomingAssignment, llMain, summaryCard, mcNoClosedAssignments, mcNoOpenAssignments, progressBar, rvClosedAssignments, rvOpenAssignments, svMain, swipeRefresh, tvCloseAssignmentCardTitle, tvClosedAssignments, tvNoCloseAssignments, tvNoNotice, tvNoOfClosedAssignment, tvNoOpenAssignments, tvOpenAssignments);
        }
        // For example, if summaryCard is absent, the seven earlier lookups pass and the message
        // names summaryCard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
