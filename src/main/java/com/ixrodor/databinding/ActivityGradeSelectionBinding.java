/*
 * Holds typed references to the views of the activity_grade_selection layout, so screen code reads
 * fields instead of looking up views one by one. Both inflate overloads build the layout,
 * optionally attach it to a parent, and pass the root to bind. bind finds each required child by
 * id, in a fixed order, and either builds the binding or throws an error naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a binding never
 * changes after it is built.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

public final class ActivityGradeSelectionBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final TextInputEditText etPhoneNumber;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarGradeSelection;

    @NonNull
    public final AppCompatSpinner spinnerGradeSelection;

    @NonNull
    public final TextInputLayout tilPhoneNumber;

    @NonNull
    public final TextView tvAssignmentHead;

    @NonNull
    public final View vTopDivider;

    /**
     * Only bind calls this, and only after all nine lookups have succeeded, so no field ever holds
     * null.
     */
    private ActivityGradeSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clBody, @NonNull TextInputEditText etPhoneNumber, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarGradeSelection, @NonNull AppCompatSpinner spinnerGradeSelection, @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView tvAssignmentHead, @NonNull View vTopDivider) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clBody = clBody;
        this.etPhoneNumber = etPhoneNumber;
        this.progressBar = progressBar;
        this.progressBarGradeSelection = progressBarGradeSelection;
        this.spinnerGradeSelection = spinnerGradeSelection;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tvAssignmentHead = tvAssignmentHead;
        this.vTopDivider = vTopDivider;
    }

    /**
     * Returns the inflated layout itself, not any parent it was added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGradeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the returned view is detached and no parent
        // layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGradeSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false so the root comes back as the inflated view rather
        // than the parent. The parent is still used here to work out layout params. Attaching, if
        // asked for, happens on the next line.
        View root = inflater.inflate(R.layout.activity_grade_selection, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGradeSelectionBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the block can name it if the
        // lookup fails.
        int id;
        // Any lookup that returns null breaks out of this labeled block and skips the return.
        // Control then falls through to the throw, so only the first missing id in this order is
        // reported.
        missingId: {
            id = R.id.btnContinue;
            // The lookup searches the views under rootView for the id, and gives null if none has
            // it.
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.clBody;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarGradeSelection;
            ProgressBar progressBarGradeSelection = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGradeSelection == null) {
                break missingId;
            }

            id = R.id.spinnerGradeSelection;
            AppCompatSpinner spinnerGradeSelection = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGradeSelection == null) {
                break missingId;
            }

            id = R.id.tilPhoneNumber;
            TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvAssignmentHead;
            TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentHead == null) {
                break missingId;
            }

            id = R.id.vTopDivider;
            View vTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTopDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityGradeSelectionBinding((ConstraintLayout) rootView, btnContinue, clBody, etPhoneNumber, progressBar, progressBarGradeSelection, spinnerGradeSelection, tilPhoneNumber, tvAssignmentHead, vTopDivider);
        }
        // getResourceName turns the numeric id into its readable package:type/name form, which is
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly bound
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
