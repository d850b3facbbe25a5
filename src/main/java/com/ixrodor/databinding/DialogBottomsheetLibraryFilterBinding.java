/*
 * Binds the library filter bottom sheet: a ConstraintLayout holding three buttons, three card,
 * loader and spinner triples for assets, levels and subjects, and six text views. Either inflate
 * overload feeds the inflated root to bind. bind looks up all eighteen views grouped by type
 * (buttons, cards, loaders, spinners, then texts) and throws a NullPointerException naming the
 * first id it cannot find. The private constructor stores the views unchanged, so each public
 * field is set once and is never null afterward.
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
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class DialogBottomsheetLibraryFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.btnApply; tvApply has a different id and is looked up separately.
     */
    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final MaterialButton btnBack;

    /**
     * Found under R.id.btnResetFilters; tvResetFilters, found under its own id, is a separate
     * field.
     */
    @NonNull
    public final MaterialButton btnResetFilters;

    /**
     * The card, loader and spinner of each group are looked up in separate passes, so these fields
     * share a suffix with their group but sit apart in lookup order.
     */
    @NonNull
    public final MaterialCardView cardAssets;

    @NonNull
    public final MaterialCardView cardLevels;

    @NonNull
    public final MaterialCardView cardSubjects;

    /**
     * One ProgressBar per suffix group, each found under an id named like its field.
     */
    @NonNull
    public final ProgressBar loaderAssets;

    @NonNull
    public final ProgressBar loaderLevels;

    @NonNull
    public final ProgressBar loaderSubjects;

    /**
     * Declared as AppCompatSpinner, so the view under R.id.spinnerAssets must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatSpinner spinnerAssets;

    @NonNull
    public final AppCompatSpinner spinnerLevels;

    @NonNull
    public final AppCompatSpinner spinnerSubjects;

    /**
     * The six text views are looked up last, in alphabetical field order from tvApply to
     * tvSubject.
     */
    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvAssets;

    @NonNull
    public final TextView tvCourseLevel;

    @NonNull
    public final TextView tvFilters;

    @NonNull
    public final TextView tvResetFilters;

    @NonNull
    public final TextView tvSubject;

    /**
     * Parameter order must match the argument order at the end of bind; many parameters share a
     * type, so a swap would still compile and put the wrong view in a field.
     */
    private DialogBottomsheetLibraryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnResetFilters, @NonNull MaterialCardView cardAssets, @NonNull MaterialCardView cardLevels, @NonNull MaterialCardView cardSubjects, @NonNull ProgressBar loaderAssets, @NonNull ProgressBar loaderLevels, @NonNull ProgressBar loaderSubjects, @NonNull AppCompatSpinner spinnerAssets, @NonNull AppCompatSpinner spinnerLevels, @NonNull AppCompatSpinner spinnerSubjects, @NonNull TextView tvApply, @NonNull TextView tvAssets, @NonNull TextView tvCourseLevel, @NonNull TextView tvFilters, @NonNull TextView tvResetFilters, @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.btnResetFilters = btnResetFilters;
        this.cardAssets = cardAssets;
        this.cardLevels = cardLevels;
        this.cardSubjects = cardSubjects;
        this.loaderAssets = loaderAssets;
        this.loaderLevels = loaderLevels;
        this.loaderSubjects = loaderSubjects;
        this.spinnerAssets = spinnerAssets;
        this.spinnerLevels = spinnerLevels;
        this.spinnerSubjects = spinnerSubjects;
        this.tvApply = tvApply;
        this.tvAssets = tvAssets;
        this.tvCourseLevel = tvCourseLevel;
        this.tvFilters = tvFilters;
        this.tvResetFilters = tvResetFilters;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomsheetLibraryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomsheetLibraryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the sheet's own root comes back for bind, with layout params
        // from parent when one is given.
        View root = inflater.inflate(R.layout.dialog_bottomsheet_library_filter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomsheetLibraryFilterBinding bind(@NonNull View rootView) {
        // Set before every lookup, so the message after the block names whichever of the eighteen
        // views was missing.
        int id;
        // A break on any of the eighteen checks skips the remaining lookups and the return.
        missingId: {
            // First of the three button lookups; a missing btnApply is reported even if later
            // views are also missing.
            id = R.id.btnApply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnResetFilters;
            MaterialButton btnResetFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnResetFilters == null) {
                break missingId;
            }

            // Card lookups follow the buttons in assets, levels, subjects order, the same order
            // the loader and spinner passes use.
            id = R.id.cardAssets;
            MaterialCardView cardAssets = ViewBindings.findChildViewById(rootView, id);
            if (cardAssets == null) {
                break missingId;
            }

            id = R.id.cardLevels;
            MaterialCardView cardLevels = ViewBindings.findChildViewById(rootView, id);
            if (cardLevels == null) {
                break missingId;
            }

            id = R.id.cardSubjects;
            MaterialCardView cardSubjects = ViewBindings.findChildViewById(rootView, id);
            if (cardSubjects == null) {
                break missingId;
            }

            // The loader pass starts here; by this point all buttons and cards have been found.
            id = R.id.loaderAssets;
            ProgressBar loaderAssets = ViewBindings.findChildViewById(rootView, id);
            if (loaderAssets == null) {
                break missingId;
            }

            id = R.id.loaderLevels;
            ProgressBar loaderLevels = ViewBindings.findChildViewById(rootView, id);
            if (loaderLevels == null) {
                break missingId;
            }

            id = R.id.loaderSubjects;
            ProgressBar loaderSubjects = ViewBindings.findChildViewById(rootView, id);
            if (loaderSubjects == null) {
                break missingId;
            }

            // The spinner pass starts here; each result is cast to AppCompatSpinner on assignment.
            id = R.id.spinnerAssets;
            AppCompatSpinner spinnerAssets = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAssets == null) {
                break missingId;
            }

            id = R.id.spinnerLevels;
            AppCompatSpinner spinnerLevels = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLevels == null) {
                break missingId;
            }

            id = R.id.spinnerSubjects;
            AppCompatSpinner spinnerSubjects = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSubjects == null) {
                break missingId;
            }

            // The text pass starts here; tvSubject is the last lookup before the binding is built.
            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvAssets;
            TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
            if (tvAssets == null) {
                break missingId;
            }

            id = R.id.tvCourseLevel;
            TextView tvCourseLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseLevel == null) {
                break missingId;
            }

            id = R.id.tvFilters;
            TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
            if (tvFilters == null) {
                break missingId;
            }

            id = R.id.tvResetFilters;
            TextView tvResetFilters = ViewBindings.findChildViewById(rootView, id);
            if (tvResetFilters == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the cast requires the layout's root
            // to be a ConstraintLayout.
            return new DialogBottomsheetLibraryFilterBinding((ConstraintLayout) rootView, btnApply, btnBack, btnResetFilters, cardAssets, cardLevels, cardSubjects, loaderAssets, loaderLevels, loaderSubjects, spinnerAssets, spinnerLevels, spinnerSubjects, tvApply, tvAssets, tvCourseLevel, tvFilters, tvResetFilters, tvSubject);
        }
        // Example: if spinnerLevels is absent, every button, card and loader has already been
        // found, the spinner pass breaks on its second lookup, and the message names
        // R.id.spinnerLevels.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
