package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Only rootLayout is annotated non-null. Every other field stores its argument as given, with no
 * null check.
 */
public final class FragmentSelectIvyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final View divider;
    public final MaterialButton submitButton;
    public final MaterialCardView infoCard;
    public final ImageView iconImage;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;
    public final RecyclerView ivyList;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView summaryText;
    public final TextView footerText;
    public final TextView hintText;

    /**
     * Arguments bind by position. progressBar and loadingBar are both ProgressBar and sit side by
     * side, as do the five trailing TextViews. A swapped pair compiles and wires each field to the
     * other widget.
     */
    public FragmentSelectIvyBinding(@NonNull ConstraintLayout rootLayout, View divider, MaterialButton submitButton, MaterialCardView infoCard, ImageView iconImage, NestedScrollView scrollView, ProgressBar progressBar, ProgressBar loadingBar, RecyclerView ivyList, TextView titleText, TextView detailText, TextView summaryText, TextView footerText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.submitButton = submitButton;
        this.infoCard = infoCard;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.ivyList = ivyList;
        this.titleText = titleText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    /**
     * Returns the same ConstraintLayout that was passed first to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
