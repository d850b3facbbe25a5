package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds one reference per view of the registration screen, with a ScrollView as root. All fields
 * are final and set only in the constructor.
 */
public final class ActivityNewIndoRegisterBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialTextView firstMaterialTextView;
    public final TextView firstTextView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialCheckBox checkBox;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    public final TextInputEditText firstEditText;
    public final TextInputEditText secondEditText;
    public final TextInputEditText thirdEditText;
    public final ImageView imageView;
    public final MstLanguageSwitcher languageSwitcher;
    public final LinearLayout linearLayout;
    public final MstTextInputLayout firstInputLayout;
    public final MstTextInputLayout secondInputLayout;
    public final MstTextInputLayout thirdInputLayout;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final MaterialTextView secondMaterialTextView;
    public final TextView eighthTextView;

    /**
     * Takes 25 arguments and assigns each one to the field of the same name. Many share a type:
     * eight TextViews, two MaterialTextViews, two buttons, three edit texts and three input
     * layouts. A reordered call therefore compiles and silently binds the wrong view. Keep the
     * parameter order in step with the field names when adding or removing a view.
     */
    public ActivityNewIndoRegisterBinding(ScrollView rootView, MaterialTextView firstMaterialTextView, TextView firstTextView, MaterialButton firstButton, MaterialButton secondButton, MaterialCheckBox checkBox, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, TextInputEditText firstEditText, TextInputEditText secondEditText, TextInputEditText thirdEditText, ImageView imageView, MstLanguageSwitcher languageSwitcher, LinearLayout linearLayout, MstTextInputLayout firstInputLayout, MstTextInputLayout secondInputLayout, MstTextInputLayout thirdInputLayout, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, MaterialTextView secondMaterialTextView, TextView eighthTextView) {
        this.rootView = rootView;
        this.firstMaterialTextView = firstMaterialTextView;
        this.firstTextView = firstTextView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.coordinatorLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.imageView = imageView;
        this.languageSwitcher = languageSwitcher;
        this.linearLayout = linearLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.secondMaterialTextView = secondMaterialTextView;
        this.eighthTextView = eighthTextView;
    }
}
