package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds the views of the forgot-password screen. The ScrollView is the root, and every field is
 * set once in the constructor.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView firstText;
    public final MaterialButton button;
    public final TextInputEditText emailInput;
    public final ImageView imageView;
    public final TextView secondText;
    public final TextView thirdText;
    public final MstTextInputLayout emailInputLayout;

    /**
     * Arguments are positional. Three TextViews sit side by side, so swapping two of them still
     * compiles but binds the wrong view.
     */
    public ActivityForgotPasswordBinding(ScrollView rootView, TextView firstText, MaterialButton button,
            TextInputEditText emailInput, ImageView imageView, TextView secondText, TextView thirdText,
            MstTextInputLayout emailInputLayout) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.button = button;
        this.emailInput = emailInput;
        this.imageView = imageView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.emailInputLayout = emailInputLayout;
    }
}
