package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstSearchBar;

/**
 * A SwipeRefreshLayout is bound here, but getRoot returns rootLayout, not refreshLayout. Code
 * needing the refresh layout has to use the refreshLayout field.
 */
public final class FragmentStudentsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;
    public final RecyclerView studentList;
    public final MstSearchBar searchBar;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final TextView countText;
    public final TextView titleText;

    /**
     * Arguments bind by position. emptyText, countText and titleText share a type, so reordering
     * them compiles and silently swaps which view each field refers to.
     */
    public FragmentStudentsBinding(@NonNull ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView studentList, MstSearchBar searchBar, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, TextView emptyText, TextView countText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.studentList = studentList;
        this.searchBar = searchBar;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.countText = countText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
