package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the second step of the test paper generator. getRoot returns rootView only,
 * never contentLayout.
 */
public final class FragmentGenerateTestpaperStep2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton backButton;

    /**
     * This is a second ConstraintLayout, separate from rootView. Constraint changes meant for the
     * inner content must target this one.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout sectionList;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final RelativeLayout emptyStateLayout;

    @NonNull
    public final RecyclerView sectionRecycler;

    /**
     * Held as a binding object rather than a view. Its views are reached through that object's own
     * fields.
     */
    @NonNull
    public final GenerateTestpaperSectionItemLayoutBinding sectionItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    /**
     * nextButton and backButton are both MaterialButton and come first. Swapping them compiles and
     * attaches each click handler to the other button. The same applies to leftIcon and rightIcon,
     * and to the three trailing TextViews.
     */
    public FragmentGenerateTestpaperStep2Binding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton nextButton, @NonNull MaterialButton backButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull LinearLayout sectionList,
            @NonNull MaterialCardView summaryCard, @NonNull RelativeLayout emptyStateLayout,
            @NonNull RecyclerView sectionRecycler,
            @NonNull GenerateTestpaperSectionItemLayoutBinding sectionItem,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView footerText, @NonNull View divider) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.sectionList = sectionList;
        this.summaryCard = summaryCard;
        this.emptyStateLayout = emptyStateLayout;
        this.sectionRecycler = sectionRecycler;
        this.sectionItem = sectionItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
