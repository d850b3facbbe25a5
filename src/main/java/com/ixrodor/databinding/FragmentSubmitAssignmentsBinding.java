package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * rootLayout and contentLayout are both CoordinatorLayout. getRoot always returns rootLayout,
 * never contentLayout.
 */
public final class FragmentSubmitAssignmentsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    public final MaterialButton submitButton;
    public final CoordinatorLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final TextInputEditText answerInput;
    public final TextInputEditText commentInput;
    public final ImageView attachIcon;
    public final ImageView removeIcon;
    /**
     * A nested binding for one attachment item, held as a binding object. Its views are reached
     * through this field.
     */
    public final AnnouncementAttachmentItemLayoutBinding attachmentItem;
    public final MaterialCardView infoCard;
    public final MaterialCardView attachmentCard;
    public final ProgressBar progressBar;
    public final RecyclerView attachmentList;
    public final RecyclerView linkList;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView dueText;
    public final TextView statusText;
    public final TextView gradeText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView sizeText;
    public final TextView typeText;
    public final TextView hintText;
    public final TextView errorText;
    public final View divider;

    /**
     * Arguments bind by position, and many share a type. There are two CoordinatorLayouts, two
     * TextInputEditTexts, two ImageViews, two MaterialCardViews, two RecyclerViews and ten
     * TextViews. A swap inside any group compiles and misroutes the view.
     */
    public FragmentSubmitAssignmentsBinding(@NonNull CoordinatorLayout rootLayout, MaterialButton submitButton, CoordinatorLayout contentLayout, LinearLayout bottomLayout, TextInputEditText answerInput, TextInputEditText commentInput, ImageView attachIcon, ImageView removeIcon, AnnouncementAttachmentItemLayoutBinding attachmentItem, MaterialCardView infoCard, MaterialCardView attachmentCard, ProgressBar progressBar, RecyclerView attachmentList, RecyclerView linkList, NestedScrollView scrollView, TextView titleText, TextView dueText, TextView statusText, TextView gradeText, TextView nameText, TextView dateText, TextView sizeText, TextView typeText, TextView hintText, TextView errorText, View divider) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.answerInput = answerInput;
        this.commentInput = commentInput;
        this.attachIcon = attachIcon;
        this.removeIcon = removeIcon;
        this.attachmentItem = attachmentItem;
        this.infoCard = infoCard;
        this.attachmentCard = attachmentCard;
        this.progressBar = progressBar;
        this.attachmentList = attachmentList;
        this.linkList = linkList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.dueText = dueText;
        this.statusText = statusText;
        this.gradeText = gradeText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.typeText = typeText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.divider = divider;
    }

    /**
     * Non-null only as long as the first constructor argument was non-null. Nothing here checks
     * it.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

}
