package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.components.MstChip;

/**
 * Final view references for the resource review screen, each assigned once by the constructor.
 */
public final class FragmentTeacherReviewResourcesBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton actionButton;

    /**
     * This is typed as MstChip, so only a view of that type fits this slot.
     */
    public final MstChip filterChip;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final MaterialCardView thirdCard;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView subjectText;

    public final TextView dateText;

    public final TextView countText;

    public final TextView statusText;

    public final TextView actionText;

    /**
     * Three MaterialCardViews and seven TextViews share types. Argument order alone binds
     * firstCard, secondCard, thirdCard and each text field, and a swap within a type compiles
     * silently.
     */
    public FragmentTeacherReviewResourcesBinding(
            NestedScrollView scrollView,
            MaterialButton actionButton,
            MstChip filterChip,
            MaterialCardView firstCard,
            MaterialCardView secondCard,
            MaterialCardView thirdCard,
            ImageView iconImage,
            TextView titleText,
            TextView descriptionText,
            TextView subjectText,
            TextView dateText,
            TextView countText,
            TextView statusText,
            TextView actionText) {
        // No null checks are made here; whatever is passed in is stored.
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.filterChip = filterChip;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subjectText = subjectText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
}
