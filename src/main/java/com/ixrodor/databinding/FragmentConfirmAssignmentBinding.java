/*
 * Connects the views of the fragment_confirm_assignment layout to typed public fields, so a screen
 * can read and fill them without doing its own lookups. A caller either inflates the layout
 * through one of the inflate methods, which hand the new root to bind, or passes an inflated root
 * straight to bind. bind looks up each required id in a fixed order and stops at the first one
 * that is absent, reporting it through a NullPointerException. Only when all lookups succeed does
 * it build the instance. Three pairs of fields end up holding the same view object, so a write
 * through either name of a pair reaches one widget.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

/**
 * Holds final references only, so an instance stays tied to the single view tree it was built
 * from. Inflating again gives a new instance rather than refreshing this one.
 */
public final class FragmentConfirmAssignmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind passes the btnSubmit view here as well, so btnContinue and btnSubmit are the same
     * object. A listener, text or visibility change made through one name shows through the other.
     */
    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final TextView tvAvailableAt;

    /**
     * Filled with the view found under R.id.tvAvailableFromTitle, so this field and
     * tvAvailableFromTitle point at one TextView. If text is set through both, only the last write
     * stays visible.
     */
    @NonNull
    public final TextView tvAvailableAtLabel;

    @NonNull
    public final TextView tvClassName;

    /**
     * Filled with the view found under R.id.tvClassesTitle, so this field and tvClassesTitle are
     * one TextView, just as with the available-at heading pair.
     */
    @NonNull
    public final TextView tvClassNameLabel;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionLabel;

    @NonNull
    public final TextView tvGradingSystem;

    @NonNull
    public final TextView tvResourceLabel;

    @NonNull
    public final TextView tvResourceName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvAssignmentMessage;

    @NonNull
    public final TextView tvAssignmentNameLabel;

    @NonNull
    public final TextView tvAvailableFromTitle;

    @NonNull
    public final TextView tvClassesTitle;

    @NonNull
    public final TextView tvDeadlineLabel;

    @NonNull
    public final TextView tvGradingSystemLabel;

    @NonNull
    public final TextView tvMessageLabel;

    /**
     * Arguments are matched by position, and their order differs from the order of the assignments
     * below, so bind must pass views in exactly this parameter order. Swapping two arguments of
     * the same type still compiles but silently puts the wrong view in a field. The constructor is
     * private, so bind is the only way to get an instance.
     */
    private FragmentConfirmAssignmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout clMain, @NonNull ImageView ivBackButton, @NonNull ProgressBar progressBar, @NonNull TextView tvAssignmentMessage, @NonNull TextView tvAssignmentNameLabel, @NonNull TextView tvAvailableFromTitle, @NonNull TextView tvClassesTitle, @NonNull TextView tvDeadlineLabel, @NonNull TextView tvGradingSystemLabel, @NonNull TextView tvMessageLabel, @NonNull MaterialButton btnContinue, @NonNull TextView tvAvailableAt, @NonNull TextView tvAvailableAtLabel, @NonNull TextView tvClassName, @NonNull TextView tvClassNameLabel, @NonNull TextView tvDeadline, @NonNull TextView tvDescription, @NonNull TextView tvDescriptionLabel, @NonNull TextView tvGradingSystem, @NonNull TextView tvResourceLabel, @NonNull TextView tvResourceName, @NonNull TextView tvTitle, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.tvAvailableAt = tvAvailableAt;
        this.tvAvailableAtLabel = tvAvailableAtLabel;
        this.tvClassName = tvClassName;
        this.tvClassNameLabel = tvClassNameLabel;
        this.tvDeadline = tvDeadline;
        this.tvDescription = tvDescription;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvGradingSystem = tvGradingSystem;
        this.tvResourceLabel = tvResourceLabel;
        this.tvResourceName = tvResourceName;
        this.tvTitle = tvTitle;
        this.tvToolbarTitle = tvToolbarTitle;
        this.btnSubmit = btnSubmit;
        this.clMain = clMain;
        this.ivBackButton = ivBackButton;
        this.progressBar = progressBar;
        this.tvAssignmentMessage = tvAssignmentMessage;
        this.tvAssignmentNameLabel = tvAssignmentNameLabel;
        this.tvAvailableFromTitle = tvAvailableFromTitle;
        this.tvClassesTitle = tvClassesTitle;
        this.tvDeadlineLabel = tvDeadlineLabel;
        this.tvGradingSystemLabel = tvGradingSystemLabel;
        this.tvMessageLabel = tvMessageLabel;
    }

    /**
     * Returns the top ConstraintLayout, the same object that was handed to bind and cast there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied and the
     * root stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentConfirmAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called
     * directly and a null parent throws NullPointerException there.
     */
    @NonNull
    public static FragmentConfirmAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, which is the view bind needs. With a parent given, the root
        // still takes its layout params from that parent, and the next lines attach it by hand.
        View root = inflater.inflate(R.layout.fragment_confirm_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout at the top of this layout, or the cast in the
     * constructor call throws ClassCastException.
     */
    @NonNull
    public static FragmentConfirmAssignmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skipping the constructor, with id
        // still set to the view that was not found. The 21 checks run in the order listed, so when
        // several views are missing only the first one is named.
        missingId: {
            id = R.id.btnSubmit;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id, which is what every null check here relies on. A view that has the
            // id but a different class fails the generic cast instead.
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvAssignmentMessage;
            TextView tvAssignmentMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentMessage == null) {
                break missingId;
            }

            id = R.id.tvAssignmentNameLabel;
            TextView tvAssignmentNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentNameLabel == null) {
                break missingId;
            }

            id = R.id.tvAvailableFromTitle;
            TextView tvAvailableFromTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableFromTitle == null) {
                break missingId;
            }

            id = R.id.tvClassesTitle;
            TextView tvClassesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClassesTitle == null) {
                break missingId;
            }

            id = R.id.tvDeadlineLabel;
            TextView tvDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadlineLabel == null) {
                break missingId;
            }

            id = R.id.tvGradingSystemLabel;
            TextView tvGradingSystemLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGradingSystemLabel == null) {
                break missingId;
            }

            id = R.id.tvMessageLabel;
            TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageLabel == null) {
                break missingId;
            }

            // Each id from here to tvToolbarTitle is required just like those above, and a layout
            // lacking any one of them cannot be bound at all.
            id = R.id.tvAvailableAt;

            TextView tvAvailableAt = ViewBindings.findChildViewById(rootView, id);

            if (tvAvailableAt == null) {

                break missingId;

            }


            id = R.id.tvClassName;

            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);

            if (tvClassName == null) {

                break missingId;

            }


            id = R.id.tvDeadline;

            TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);

            if (tvDeadline == null) {

                break missingId;

            }


            id = R.id.tvDescription;

            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);

            if (tvDescription == null) {

                break missingId;

            }


            id = R.id.tvDescriptionLabel;

            TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);

            if (tvDescriptionLabel == null) {

                break missingId;

            }


            id = R.id.tvGradingSystem;

            TextView tvGradingSystem = ViewBindings.findChildViewById(rootView, id);

            if (tvGradingSystem == null) {

                break missingId;

            }


            id = R.id.tvResourceLabel;

            TextView tvResourceLabel = ViewBindings.findChildViewById(rootView, id);

            if (tvResourceLabel == null) {

                break missingId;

            }


            id = R.id.tvResourceName;

            TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);

            if (tvResourceName == null) {

                break missingId;

            }


            id = R.id.tvTitle;

            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

            if (tvTitle == null) {

                break missingId;

            }


            id = R.id.tvToolbarTitle;

            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);

            if (tvToolbarTitle == null) {

                break missingId;

            }


            // The presenter's names for the class and available-at headings and the button (hidden or titled for an
            // extension) stand for the views that the fragment fills: one heading, one button each.
            return new FragmentConfirmAssignmentBinding((ConstraintLayout) rootView, btnSubmit, clMain, ivBackButton, progressBar, tvAssignmentMessage, tvAssignmentNameLabel, tvAvailableFromTitle, tvClassesTitle, tvDeadlineLabel, tvGradingSystemLabel, tvMessageLabel, btnSubmit, tvAvailableAt, tvAvailableFromTitle, tvClassName, tvClassesTitle, tvDeadline, tvDescription, tvDescriptionLabel, tvGradingSystem, tvResourceLabel, tvResourceName, tvTitle, tvToolbarTitle);
        }
        // Reached only through a break, with id holding the first missing view's id, which
        // getResourceName turns into its package:id/name form. For example, if tvDeadline were
        // absent, the first 13 checks pass, the break comes at R.id.tvDeadline, and the message
        // ends in id/tvDeadline.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so no caller ever receives one with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
