/*
 * Binds the select-add-child dialog, whose required views are a FrameLayout and a close ImageView
 * under a ConstraintLayout root. Every inflate path ends in bind, and bind throws naming the first
 * of the two views it cannot find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class DialogSelectAddChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSelectDialog;

    @NonNull
    public final ImageView ivCloseDialog;

    private DialogSelectAddChildBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSelectDialog, @NonNull ImageView ivCloseDialog) {
        this.rootView = rootView;
        this.flSelectDialog = flSelectDialog;
        this.ivCloseDialog = ivCloseDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAddChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectAddChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind sees the layout root. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_select_add_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAddChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up before ivCloseDialog, so if both are missing the error names
            // flSelectDialog.
            id = R.id.flSelectDialog;
            FrameLayout flSelectDialog = ViewBindings.findChildViewById(rootView, id);
            if (flSelectDialog == null) {
                break missingId;
            }

            id = R.id.ivCloseDialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            // Both views were found; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new DialogSelectAddChildBinding((ConstraintLayout) rootView, flSelectDialog, ivCloseDialog);
        }
        // id holds whichever lookup broke out, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
