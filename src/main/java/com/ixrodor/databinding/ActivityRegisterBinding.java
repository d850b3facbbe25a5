package com.ixrodor.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds every view of the registration screen, rooted at a ScrollView. All fields are final and
 * set only in the constructor.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialTextView firstMaterialText;
    public final TextView firstText;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AutoCompleteTextView countryDropdown;
    /**
     * Confirm-password has a layout field, but no matching TextInputEditText field sits among the
     * inputs below.
     */
    public final MstTextInputLayout confirmPasswordInputLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    /**
     * Gender and role are each a spinner paired with a card wrapping it.
     */
    public final AppCompatSpinner genderSpinner;
    public final MaterialCardView genderCard;
    public final ImageView imageView;
    public final MstLanguageSwitcher languageSwitcher;
    public final LinearLayout linearLayout;
    /**
     * Two ProgressBars are kept as separate fields, so show and hide each one on its own.
     */
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final Space spacer;
    public final AppCompatSpinner roleSpinner;
    public final MaterialCardView roleCard;
    public final MstTextInputLayout emailInputLayout;
    public final MstTextInputLayout nameInputLayout;
    public final MstTextInputLayout passwordInputLayout;
    public final MstTextInputLayout phoneInputLayout;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final MaterialTextView secondMaterialText;
    /**
     * The divider fields are View, not a subclass, so only base View methods apply without a cast.
     */
    public final View bottomDivider;
    public final View topDivider;

    /**
     * Thirty-four positional arguments. Runs of TextInputEditText, MstTextInputLayout and TextView
     * compile in any order within each run, so the argument order must match the field order or
     * views bind to the wrong fields.
     */
    public ActivityRegisterBinding(ScrollView rootView, MaterialTextView firstMaterialText, TextView firstText,
            MaterialButton firstButton, MaterialButton secondButton, AutoCompleteTextView countryDropdown,
            MstTextInputLayout confirmPasswordInputLayout, TextInputEditText emailInput, TextInputEditText nameInput,
            TextInputEditText passwordInput, TextInputEditText phoneInput, AppCompatSpinner genderSpinner,
            MaterialCardView genderCard, ImageView imageView, MstLanguageSwitcher languageSwitcher,
            LinearLayout linearLayout, ProgressBar progressBar, ProgressBar secondaryProgressBar, Space spacer,
            AppCompatSpinner roleSpinner, MaterialCardView roleCard, MstTextInputLayout emailInputLayout,
            MstTextInputLayout nameInputLayout, MstTextInputLayout passwordInputLayout,
            MstTextInputLayout phoneInputLayout, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, MaterialTextView secondMaterialText,
            View bottomDivider, View topDivider) {
        this.rootView = rootView;
        this.firstMaterialText = firstMaterialText;
        this.firstText = firstText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.countryDropdown = countryDropdown;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.genderSpinner = genderSpinner;
        this.genderCard = genderCard;
        this.imageView = imageView;
        this.languageSwitcher = languageSwitcher;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.spacer = spacer;
        this.roleSpinner = roleSpinner;
        this.roleCard = roleCard;
        this.emailInputLayout = emailInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.secondMaterialText = secondMaterialText;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }
}
