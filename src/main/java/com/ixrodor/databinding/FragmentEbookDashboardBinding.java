package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the e-book dashboard views, with a ConstraintLayout as root.
 */
public final class FragmentEbookDashboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final ProgressBar firstProgressBar;
    public final ProgressBar secondProgressBar;
    public final ProgressBar thirdProgressBar;
    public final RecyclerView recyclerView;
    public final AppCompatSpinner firstSpinner;
    public final AppCompatSpinner secondSpinner;
    public final NestedScrollView scrollView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;

    /**
     * Arguments are assigned in declaration order. Many share a type: three ImageViews, three
     * ProgressBars, two spinners and five TextViews. Passing them out of order still compiles but
     * wires each field to the wrong view, so callers must match the order the fields are declared
     * in.
     */
    public FragmentEbookDashboardBinding(ConstraintLayout rootView, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ProgressBar firstProgressBar, ProgressBar secondProgressBar, ProgressBar thirdProgressBar, RecyclerView recyclerView, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner, NestedScrollView scrollView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.thirdProgressBar = thirdProgressBar;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.scrollView = scrollView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }
}
