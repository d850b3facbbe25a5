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

/**
 * Holds the views of the assignments list screen, with its ConstraintLayout root kept as
 * rootLayout.
 */
public final class FragmentAssignmentsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton filterButton;
    public final MaterialButton sortButton;
    public final MaterialButton reportButton;
    public final FloatingActionButton addFab;
    public final FloatingActionButton uploadFab;
    public final LinearLayout emptyLayout;
    public final MaterialCardView summaryCard;
    public final MaterialCardView pendingCard;
    public final MaterialCardView completedCard;
    public final ProgressBar progressBar;
    /**
     * assignmentList is a RecyclerViewComponent, held separately from the plain RecyclerView field
     * below it.
     */
    public final RecyclerViewComponent assignmentList;
    /**
     * Filled from the constructor parameter named options, not from a parameter named
     * recyclerView.
     */
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView emptyText;
    public final TextView actionText;

    /**
     * Takes twenty-two arguments. The three buttons, two FABs, three cards and seven TextViews
     * each share a type, so each group depends on argument order alone.
     */
    public FragmentAssignmentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton filterButton,
            @NonNull MaterialButton sortButton,
            @NonNull MaterialButton reportButton,
            @NonNull FloatingActionButton addFab,
            @NonNull FloatingActionButton uploadFab,
            @NonNull LinearLayout emptyLayout,
            @NonNull MaterialCardView summaryCard,
            @NonNull MaterialCardView pendingCard,
            @NonNull MaterialCardView completedCard,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerViewComponent assignmentList,
            @NonNull RecyclerView options,
            @NonNull NestedScrollView scrollView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView countText,
            @NonNull TextView dateText,
            @NonNull TextView statusText,
            @NonNull TextView emptyText,
            @NonNull TextView actionText) { 
        this.rootLayout = rootView;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.reportButton = reportButton;
        this.addFab = addFab;
        this.uploadFab = uploadFab;
        this.emptyLayout = emptyLayout;
        this.summaryCard = summaryCard;
        this.pendingCard = pendingCard;
        this.completedCard = completedCard;
        this.progressBar = progressBar;
        this.assignmentList = assignmentList;
        // The parameter options is stored under the field name recyclerView.
        this.recyclerView = options;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.emptyText = emptyText;
        this.actionText = actionText;
    }
}
