package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds the views of the reset-password screen. The two ProgressBars are separate fields and are
 * shown independently.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton button;
    public final TextInputEditText passwordInput;
    public final ProgressBar firstProgressBar;
    public final ProgressBar secondProgressBar;
    public final ImageView imageView;
    public final TextView firstText;
    public final TextView secondText;
    public final MstTextInputLayout passwordInputLayout;

    /**
     * The two ProgressBars and two TextViews are positional pairs. Swapping either pair compiles
     * but binds the wrong view.
     */
    public ActivityResetPasswordBinding(ScrollView rootView, MaterialButton button, TextInputEditText passwordInput,
            ProgressBar firstProgressBar, ProgressBar secondProgressBar, ImageView imageView, TextView firstText,
            TextView secondText, MstTextInputLayout passwordInputLayout) {
        this.rootView = rootView;
        this.button = button;
        this.passwordInput = passwordInput;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.passwordInputLayout = passwordInputLayout;
    }
}
