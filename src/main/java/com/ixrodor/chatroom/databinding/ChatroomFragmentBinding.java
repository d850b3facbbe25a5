package com.ixrodor.chatroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.chatroom.utils.MstSearchBar;

/**
 * Holds the views of the chatroom fragment layout. It has no inflate method, so the caller must
 * find and pass every view.
 */
public final class ChatroomFragmentBinding implements ViewBinding {
    public final ImageFilterView firstImageFilter;
    public final ImageView firstImageView;
    public final TextView firstTextView;
    public final LinearLayout secondLinearLayout;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final RecyclerView firstRecyclerView;
    public final LinearLayout firstLinearLayout;
    public final ImageView thirdImageView;
    public final TextView fourthTextView;
    public final ImageFilterView secondImageFilter;
    public final TextView secondTextView;
    public final MstSearchBar searchBar;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final View dividerView;
    public final ImageView secondImageView;
    public final TextView seventhTextView;
    public final ConstraintLayout constraintRoot;
    public final RecyclerView secondRecyclerView;
    public final CoordinatorLayout coordinatorRoot;
    public final TextView thirdTextView;

    /**
     * The order of the 23 arguments differs from the order of the fields. Most TextViews,
     * ImageViews and ImageFilterViews share a type, so a swap compiles silently.
     */
    public ChatroomFragmentBinding(CoordinatorLayout coordinatorRoot, ConstraintLayout constraintRoot, ImageFilterView firstImageFilter, ImageFilterView secondImageFilter, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, TextView firstTextView, TextView secondTextView, ProgressBar progressBar, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, MstSearchBar searchBar, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, View dividerView) {
        this.coordinatorRoot = coordinatorRoot;
        this.constraintRoot = constraintRoot;
        this.firstImageFilter = firstImageFilter;
        this.secondImageFilter = secondImageFilter;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.progressBar = progressBar;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.searchBar = searchBar;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.dividerView = dividerView;
    }

}
