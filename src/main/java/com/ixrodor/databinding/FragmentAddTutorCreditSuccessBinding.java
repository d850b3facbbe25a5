package com.ixrodor.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the credit-purchase success screen; the ScrollView root is kept as
 * rootScrollView.
 */
public final class FragmentAddTutorCreditSuccessBinding implements ViewBinding {
    public final ScrollView rootScrollView;
    public final Button doneButton;
    public final ConstraintLayout contentLayout;
    public final ImageView successImage;
    public final RelativeLayout footerLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView referenceText;
    public final TextView balanceText;
    public final TextView noteText;
    public final TextView supportText;

    /**
     * Eight TextViews in a row are matched to fields only by position, so reordering arguments
     * compiles but swaps the displayed values.
     */
    public FragmentAddTutorCreditSuccessBinding(@NonNull ScrollView rootView,
            @NonNull Button doneButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView successImage,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView amountText,
            @NonNull TextView dateText,
            @NonNull TextView referenceText,
            @NonNull TextView balanceText,
            @NonNull TextView noteText,
            @NonNull TextView supportText) { 
        this.rootScrollView = rootView;
        this.doneButton = doneButton;
        this.contentLayout = contentLayout;
        this.successImage = successImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.balanceText = balanceText;
        this.noteText = noteText;
        this.supportText = supportText;
    }
}
