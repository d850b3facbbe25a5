/*
 * A view binding for activity_set_password: a ScrollView root plus eleven required views,
 * including a NestedScrollView and two fields whose names end in Unused. bind checks the eleven
 * ids in constructor order and throws a NullPointerException with the first missing id's resource
 * name. Otherwise, it passes every view to the constructor.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextInputEditText passwordInput;
    /**
     * Despite the Unused suffix, bind requires both passwordInputUnused and
     * passwordInputLayoutUnused, so removing either view from the layout makes bind throw.
     */
    public final TextInputEditText passwordInputUnused;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final MaterialButton submitButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MstTextInputLayout passwordInputLayoutUnused;
    public final ImageView imageView;
    public final MstTextInputLayout passwordInputLayout;
    /**
     * A NestedScrollView found among the root's descendants and kept apart from rootView; getRoot
     * returns the outer ScrollView.
     */
    public final NestedScrollView scrollView;

    /**
     * The paired TextInputEditText and MstTextInputLayout parameters share types, so swapping a
     * plain argument with its Unused counterpart compiles without complaint.
     */
    public ActivitySetPasswordBinding(ScrollView rootView, TextInputEditText passwordInput, TextInputEditText passwordInputUnused,
            ProgressBar progressBar, ProgressBar secondaryProgressBar, MaterialButton submitButton, TextView subtitleText,
            TextView titleText, MstTextInputLayout passwordInputLayoutUnused, ImageView imageView, MstTextInputLayout passwordInputLayout, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.passwordInputUnused = passwordInputUnused;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.passwordInputLayoutUnused = passwordInputLayoutUnused;
        this.imageView = imageView;
        this.passwordInputLayout = passwordInputLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the root; addView then attaches it, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the missing view.
        int id;
        missingId: {
            // passwordInput is checked before passwordInputUnused, so if both are missing, the
            // message names passwordInput.
            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.passwordInputUnused;
            TextInputEditText passwordInputUnused = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputUnused == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.secondaryProgressBar;
            ProgressBar secondaryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProgressBar == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Cast to MstTextInputLayout on assignment; a different input-layout class at this id
            // throws ClassCastException instead of taking the missing-view path.
            id = R.id.passwordInputLayoutUnused;
            MstTextInputLayout passwordInputLayoutUnused = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayoutUnused == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.passwordInputLayout;
            MstTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            // The last required lookup; getting past it means all eleven ids were found.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // NestedScrollView does not extend ScrollView, so the layout root cannot be a
            // NestedScrollView; the root cast here would fail.
            return new ActivitySetPasswordBinding((ScrollView) rootView, passwordInput, passwordInputUnused, progressBar, secondaryProgressBar, submitButton, subtitleText, titleText, passwordInputLayoutUnused, imageView, passwordInputLayout, scrollView);
        }
        // Example: with titleText missing, the six lookups from passwordInput to subtitleText
        // pass, id is left at R.id.titleText, and the message ends in a name of the form
        // package:id/titleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
