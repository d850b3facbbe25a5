/*
 * Binds the dialog_ivy_mathjax_download layout's cancel text, close container and progress, status
 * and title TextViews to typed final fields, plus a non-final progressIndicator field. bind
 * requires the five final views in order and throws, naming the first missing one.
 * progressIndicator is looked up only after the binding exists and without a null check. All three
 * inflate overloads funnel into the three-argument form and then into bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class DialogIvyMathjaxDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ConstraintLayout closeButton;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    // The download bar the dialogs' progress callbacks move; set in bind().
    public com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;

    /**
     * The constructor leaves progressIndicator null; only bind sets it, right after construction.
     */
    private DialogIvyMathjaxDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton, @NonNull ConstraintLayout closeButton, @NonNull TextView progressText, @NonNull TextView statusText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.progressText = progressText;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIvyMathjaxDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The two-argument form the MathJax dialogs call (not attached to the parent). */
    @NonNull
    public static DialogIvyMathjaxDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Same as passing attachToParent false: parent only supplies LayoutParams and the root is
        // returned detached.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogIvyMathjaxDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; attaching, when asked, is the explicit addView below,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ivy_mathjax_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIvyMathjaxDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Only these five ids are required; a null result from any of them breaks out with id set
        // to it for the error message.
        missingId: {
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            DialogIvyMathjaxDownloadBinding binding = new DialogIvyMathjaxDownloadBinding((ConstraintLayout) rootView, cancelButton, closeButton, progressText, statusText, titleText);
            // This lookup sits outside the null-check chain, so a layout without
            // R.id.progressIndicator still binds and this field is simply null.
            binding.progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
            return binding;
        }
        // For example, a missing statusText, with cancelButton, closeButton and progressText
        // found, produces a message ending in id/statusText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
