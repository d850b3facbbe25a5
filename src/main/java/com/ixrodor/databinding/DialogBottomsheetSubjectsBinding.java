/*
 * Binds the views of the dialog_bottomsheet_subjects layout to typed fields, so callers reach its
 * buttons, close controls, four RecyclerViews and labels without repeated findViewById calls. Both
 * inflate overloads inflate the layout and hand its root to bind. Callers that already hold an
 * inflated root can call bind directly. bind resolves fourteen ids in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. Once built, every field is
 * final and refers to a view under the root that getRoot returns; subjectText and
 * selectSubjectTitle refer to the same TextView as selectSubjectText.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing the concrete layout type.
 */
public final class DialogBottomsheetSubjectsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout closeButton;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView continueText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseBottomDialog;

    /**
     * rvIvySubjects, rvSubjects, subjectRecycler and subjectRecyclerView are four separate
     * required RecyclerViews; bind fails unless the layout has a view for each id.
     */
    @NonNull
    public final RecyclerView rvIvySubjects;

    @NonNull
    public final RecyclerView rvSubjects;

    @NonNull
    public final TextView selectSubjectText;

    @NonNull
    public final RecyclerView subjectRecycler;

    @NonNull
    public final RecyclerView subjectRecyclerView;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvSelectSubject;

    @NonNull
    public final TextView tvTitle;

    /** ActivityEbookFragment's name for the select-subject title (the selectSubjectText view). */
    @NonNull
    public final TextView subjectText;

    /** DiagnosticReportFragment's name for the select-subject title (the selectSubjectText view). */
    @NonNull
    public final TextView selectSubjectTitle;

    private DialogBottomsheetSubjectsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout closeButton, @NonNull TextView continueButton, @NonNull TextView continueText, @NonNull ImageView ivClose, @NonNull ImageView ivCloseBottomDialog, @NonNull RecyclerView rvIvySubjects, @NonNull RecyclerView rvSubjects, @NonNull TextView selectSubjectText, @NonNull RecyclerView subjectRecycler, @NonNull RecyclerView subjectRecyclerView, @NonNull TextView tvContinue, @NonNull TextView tvSelectSubject, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.continueText = continueText;
        this.ivClose = ivClose;
        this.ivCloseBottomDialog = ivCloseBottomDialog;
        this.rvIvySubjects = rvIvySubjects;
        this.rvSubjects = rvSubjects;
        this.selectSubjectText = selectSubjectText;
        this.subjectRecycler = subjectRecycler;
        this.subjectRecyclerView = subjectRecyclerView;
        this.tvContinue = tvContinue;
        this.tvSelectSubject = tvSelectSubject;
        this.tvTitle = tvTitle;
        // Both aliases take the selectSubjectText argument instead of a lookup of their own, so
        // the three fields name one TextView and text set through any of them lands on the same
        // label.
        this.subjectText = selectSubjectText;
        this.selectSubjectTitle = selectSubjectText;
    }

    /**
     * Typed as ConstraintLayout because bind casts the inflated root to that type before
     * constructing the binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static DialogBottomsheetSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomsheetSubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so parent only supplies LayoutParams; attaching, when
        // asked, happens through the explicit addView below, and bind runs in both cases.
        View root = inflater.inflate(R.layout.dialog_bottomsheet_subjects, parent, false);
        // attachToParent true needs a non-null parent, or parent.addView throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in a fixed order and the labelled block is left at the first one absent, so
     * id then holds exactly that id; a view found under the right id but of another type instead
     * fails with ClassCastException at its assignment.
     */
    @NonNull
    public static DialogBottomsheetSubjectsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.continueText;
            TextView continueText = ViewBindings.findChildViewById(rootView, id);
            if (continueText == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivCloseBottomDialog;
            ImageView ivCloseBottomDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBottomDialog == null) {
                break missingId;
            }

            id = R.id.rvIvySubjects;
            RecyclerView rvIvySubjects = ViewBindings.findChildViewById(rootView, id);
            if (rvIvySubjects == null) {
                break missingId;
            }

            id = R.id.rvSubjects;
            RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
            if (rvSubjects == null) {
                break missingId;
            }

            id = R.id.selectSubjectText;
            TextView selectSubjectText = ViewBindings.findChildViewById(rootView, id);
            if (selectSubjectText == null) {
                break missingId;
            }

            id = R.id.subjectRecycler;
            RecyclerView subjectRecycler = ViewBindings.findChildViewById(rootView, id);
            if (subjectRecycler == null) {
                break missingId;
            }

            id = R.id.subjectRecyclerView;
            RecyclerView subjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (subjectRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvSelectSubject;
            TextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSubject == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException here, after all fourteen lookups have passed.
            return new DialogBottomsheetSubjectsBinding((ConstraintLayout) rootView, btnContinue, closeButton, continueButton, continueText, ivClose, ivCloseBottomDialog, rvIvySubjects, rvSubjects, selectSubjectText, subjectRecycler, subjectRecyclerView, tvContinue, tvSelectSubject, tvTitle);
        }
        // getResourceName turns the numeric id back into its package:type/name form; for example,
        // with btnContinue found but closeButton absent, the message ends in id/closeButton.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception, so callers never get a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
