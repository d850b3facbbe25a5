package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.utils.mstSingleOtp.MstSingleOtpTextView;

/**
 * Holds the views of the join-class screen around the single OTP input. The ScrollView is the
 * root, and fields never change after construction.
 */
public final class ActivityJoinClassBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton button;
    public final ImageView imageView;
    public final MstSingleOtpTextView otpTextView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Four TextViews are passed in a row. Swapping any two compiles but wires the wrong view.
     */
    public ActivityJoinClassBinding(ScrollView rootView, MaterialButton button, ImageView imageView,
            MstSingleOtpTextView otpTextView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.otpTextView = otpTextView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
