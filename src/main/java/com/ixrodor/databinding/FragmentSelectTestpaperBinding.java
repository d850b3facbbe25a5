package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.components.MstSearchBar;

/**
 * Only rootLayout is marked non-null. Every other field keeps its argument unchecked.
 */
public final class FragmentSelectTestpaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final MaterialButton nextButton;
    public final MaterialCardView paperCard;
    public final ImageView thumbnailImage;
    public final ImageView iconImage;
    public final LinearLayout filterLayout;
    public final LinearLayout listLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout emptyLayout;
    public final RecyclerView paperList;
    /**
     * Typed to MstSearchBar rather than a framework widget. A layout change to another view type
     * must change this field and its parameter together.
     */
    public final MstSearchBar searchBar;
    public final TextView titleText;
    public final TextView countText;
    public final TextView hintText;

    /**
     * Arguments bind by position. thumbnailImage and iconImage are adjacent ImageViews,
     * filterLayout and listLayout are adjacent LinearLayouts, and three TextViews close the list.
     * Swapping any such pair compiles but points each field at the other view.
     */
    public FragmentSelectTestpaperBinding(@NonNull ConstraintLayout rootLayout, MaterialButton nextButton, MaterialCardView paperCard, ImageView thumbnailImage, ImageView iconImage, LinearLayout filterLayout, LinearLayout listLayout, ProgressBar progressBar, RelativeLayout emptyLayout, RecyclerView paperList, MstSearchBar searchBar, TextView titleText, TextView countText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.paperCard = paperCard;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.filterLayout = filterLayout;
        this.listLayout = listLayout;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.paperList = paperList;
        this.searchBar = searchBar;
        this.titleText = titleText;
        this.countText = countText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
