package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstChip;

/**
 * Holds the views of the ebook activity screen, whose root is a NestedScrollView.
 */
public final class FragmentActivityEbookBinding implements ViewBinding {
    public final NestedScrollView rootScrollView;
    public final MstChip firstChip;
    public final MstChip secondChip;
    public final ImageFilterView filterImage;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final ProgressBar progressBar;
    public final RecyclerView ebookRecyclerView;
    public final TextView headingText;
    /**
     * emptyText, detailText and actionText are typed AppCompatTextView, while headingText,
     * dateText and countText are plain TextView.
     */
    public final AppCompatTextView emptyText;
    public final TextView dateText;
    public final TextView countText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView actionText;

    public FragmentActivityEbookBinding(NestedScrollView rootScrollView, MstChip firstChip, MstChip secondChip, ImageFilterView filterImage, ImageView backImage, ImageView closeImage, ProgressBar progressBar, RecyclerView ebookRecyclerView, TextView headingText, AppCompatTextView emptyText, TextView dateText, TextView countText, AppCompatTextView detailText, AppCompatTextView actionText) {
        this.rootScrollView = rootScrollView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.filterImage = filterImage;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.ebookRecyclerView = ebookRecyclerView;
        this.headingText = headingText;
        this.emptyText = emptyText;
        this.dateText = dateText;
        this.countText = countText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

}
