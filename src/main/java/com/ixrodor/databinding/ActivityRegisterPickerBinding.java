package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the register picker screen: one button, two cards, three images and six texts
 * under a ScrollView.
 */
public final class ActivityRegisterPickerBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton button;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    /**
     * All arguments are positional. The three ImageViews and six TextViews can be swapped within
     * their run without a compile error, which binds the wrong view.
     */
    public ActivityRegisterPickerBinding(ScrollView rootView, MaterialButton button, MaterialCardView firstCard,
            MaterialCardView secondCard, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
            TextView sixthText) {
        this.rootView = rootView;
        this.button = button;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
}
