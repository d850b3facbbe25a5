/*
 * A view binding for activity_reset_password: a ScrollView root with a reset button, one password
 * edit text, two progress bars, an image, two text views and an MstTextInputLayout field named
 * tilEmail. Both inflate paths funnel into bind, which needs all eight ids and reports the first
 * missing one by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton btnReset;
    public final TextInputEditText etPassword;
    /**
     * Two separate ProgressBars, each a required lookup, so bind fails if either id is absent.
     */
    public final ProgressBar primaryProgressBar;
    public final ProgressBar progressBarCreatePassword;
    public final ImageView recoverImage;
    public final TextView textView;
    public final TextView textView2;
    /**
     * The field is tied to the id R.id.tilEmail used in bind; if the layout id is renamed, that
     * R.id reference in bind no longer compiles.
     */
    public final MstTextInputLayout tilEmail;

    public ActivityResetPasswordBinding(ScrollView rootView, MaterialButton btnReset, TextInputEditText etPassword,
            ProgressBar primaryProgressBar, ProgressBar progressBarCreatePassword, ImageView recoverImage, TextView textView,
            TextView textView2, MstTextInputLayout tilEmail) {
        // Stores references only; a binding built here directly can hold nulls that bind would
        // have rejected.
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.etPassword = etPassword;
        this.primaryProgressBar = primaryProgressBar;
        this.progressBarCreatePassword = progressBarCreatePassword;
        this.recoverImage = recoverImage;
        this.textView = textView;
        this.textView2 = textView2;
        this.tilEmail = tilEmail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the root; addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path below can name it.
        int id;
        missingId: {
            id = R.id.btnReset;
            MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // primaryProgressBar is checked before progressBarCreatePassword, so if both are
            // absent, the message names primaryProgressBar.
            id = R.id.primaryProgressBar;
            ProgressBar primaryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (primaryProgressBar == null) {
                break missingId;
            }

            id = R.id.progressBarCreatePassword;
            ProgressBar progressBarCreatePassword = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCreatePassword == null) {
                break missingId;
            }

            id = R.id.recoverImage;
            ImageView recoverImage = ViewBindings.findChildViewById(rootView, id);
            if (recoverImage == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The last required lookup; it runs only after the seven before it succeed.
            id = R.id.tilEmail;
            MstTextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException even though
            // every child was found.
            return new ActivityResetPasswordBinding((ScrollView) rootView, btnReset, etPassword, primaryProgressBar, progressBarCreatePassword, recoverImage, textView, textView2, tilEmail);
        }
        // Example: with recoverImage missing, btnReset, etPassword and both progress bars pass, id
        // is left at R.id.recoverImage, and the message ends in a name of the form
        // package:id/recoverImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
