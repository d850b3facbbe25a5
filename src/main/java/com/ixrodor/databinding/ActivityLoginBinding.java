package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds every view of the login screen, rooted at a CoordinatorLayout. All fields are final and
 * assigned only in the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root and coordinatorLayout are separate fields of the same type. Neither stands in for
     * the other in this class.
     */
    public final CoordinatorLayout rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final ImageView seventhImage;
    public final ImageView eighthImage;
    /**
     * Seven MaterialButtons follow. Their roles are given only by their position in the
     * constructor.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final MaterialButton seventhButton;
    public final CoordinatorLayout coordinatorLayout;
    public final View firstView;
    /**
     * The two input fields pair with the two MstTextInputLayout fields further down.
     */
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView ninthImage;
    public final MstLanguageSwitcher languageSwitcher;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    /**
     * This Space comes from androidx.legacy, not from android.widget.
     */
    public final Space spacer;
    public final TextView firstText;
    public final MstTextInputLayout firstInputLayout;
    public final MstTextInputLayout secondInputLayout;
    public final TextView secondText;
    /**
     * MaterialTextView and plain TextView fields alternate, so keep each one's type when
     * reordering.
     */
    public final MaterialTextView firstMaterialText;
    public final MaterialTextView secondMaterialText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final MaterialTextView thirdMaterialText;
    public final MaterialTextView fourthMaterialText;
    public final View secondView;
    public final View thirdView;

    /**
     * Forty positional arguments with long runs of the same type: nine ImageViews, seven buttons
     * and five LinearLayouts. A swap inside a run still compiles but binds the wrong view, so the
     * argument order must match the field order exactly.
     */
    public ActivityLoginBinding(CoordinatorLayout rootView, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
            ImageView seventhImage, ImageView eighthImage, MaterialButton firstButton, MaterialButton secondButton,
            MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton,
            MaterialButton sixthButton, MaterialButton seventhButton, CoordinatorLayout coordinatorLayout,
            View firstView, TextInputEditText firstInput, TextInputEditText secondInput, ImageView ninthImage,
            MstLanguageSwitcher languageSwitcher, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, Space spacer,
            TextView firstText, MstTextInputLayout firstInputLayout, MstTextInputLayout secondInputLayout,
            TextView secondText, MaterialTextView firstMaterialText, MaterialTextView secondMaterialText,
            TextView thirdText, TextView fourthText, MaterialTextView thirdMaterialText,
            MaterialTextView fourthMaterialText, View secondView, View thirdView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.coordinatorLayout = coordinatorLayout;
        this.firstView = firstView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.ninthImage = ninthImage;
        this.languageSwitcher = languageSwitcher;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.spacer = spacer;
        this.firstText = firstText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.secondText = secondText;
        this.firstMaterialText = firstMaterialText;
        this.secondMaterialText = secondMaterialText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdMaterialText = thirdMaterialText;
        this.fourthMaterialText = fourthMaterialText;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
