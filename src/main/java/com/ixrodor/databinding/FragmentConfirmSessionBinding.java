/*
 * Maps the views of the fragment_confirm_session layout onto typed public fields. Both inflate
 * methods build the view tree and pass its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks up 19 ids in a fixed order. It either builds the instance
 * from all of them or throws for the first one it cannot find. Each field is final and receives
 * the view found under the id of the same name.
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
 * Instances come only from the static factories, since the constructor is private, and each
 * instance covers exactly one inflated tree.
 */
public final class FragmentConfirmSessionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvClasses;

    @NonNull
    public final TextView tvClassesLabel;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvLinkNote;

    @NonNull
    public final TextView tvPasscodeLabel;

    @NonNull
    public final TextView tvReceivers;

    @NonNull
    public final TextView tvReceiversHead;

    @NonNull
    public final TextView tvRepeatDays;

    @NonNull
    public final TextView tvSessionDate;

    @NonNull
    public final TextView tvSessionHead;

    @NonNull
    public final TextView tvSessionLink;

    @NonNull
    public final TextView tvSessionMessage;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvSessionNameLabel;

    @NonNull
    public final TextView tvSessionRepeat;

    /**
     * Arguments are matched by position, and 15 of them share the TextView type, so swapping two
     * here or in bind compiles but attaches the wrong view to a field.
     */
    private FragmentConfirmSessionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout clMain, @NonNull ImageView ivBackButton, @NonNull ProgressBar progressBar, @NonNull TextView tvClasses, @NonNull TextView tvClassesLabel, @NonNull TextView tvLink, @NonNull TextView tvLinkNote, @NonNull TextView tvPasscodeLabel, @NonNull TextView tvReceivers, @NonNull TextView tvReceiversHead, @NonNull TextView tvRepeatDays, @NonNull TextView tvSessionDate, @NonNull TextView tvSessionHead, @NonNull TextView tvSessionLink, @NonNull TextView tvSessionMessage, @NonNull TextView tvSessionName, @NonNull TextView tvSessionNameLabel, @NonNull TextView tvSessionRepeat) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clMain = clMain;
        this.ivBackButton = ivBackButton;
        this.progressBar = progressBar;
        this.tvClasses = tvClasses;
        this.tvClassesLabel = tvClassesLabel;
        this.tvLink = tvLink;
        this.tvLinkNote = tvLinkNote;
        this.tvPasscodeLabel = tvPasscodeLabel;
        this.tvReceivers = tvReceivers;
        this.tvReceiversHead = tvReceiversHead;
        this.tvRepeatDays = tvRepeatDays;
        this.tvSessionDate = tvSessionDate;
        this.tvSessionHead = tvSessionHead;
        this.tvSessionLink = tvSessionLink;
        this.tvSessionMessage = tvSessionMessage;
        this.tvSessionName = tvSessionName;
        this.tvSessionNameLabel = tvSessionNameLabel;
        this.tvSessionRepeat = tvSessionRepeat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, so the returned root is detached and its XML
     * layout params are dropped.
     */
    @NonNull
    public static FragmentConfirmSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs.
        // Attaching, when asked for, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_confirm_session, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout at the top of this layout, because the constructor
     * call casts it.
     */
    @NonNull
    public static FragmentConfirmSessionBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id left on the missing view, skipping the
        // constructor. Checks run in field order, so only the first missing id is ever reported.
        missingId: {
            id = R.id.btnSubmit;
            // findChildViewById returns null when nothing below rootView has the id. A view with
            // the id but of another class fails the cast instead.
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

            id = R.id.tvClasses;
            TextView tvClasses = ViewBindings.findChildViewById(rootView, id);
            if (tvClasses == null) {
                break missingId;
            }

            id = R.id.tvClassesLabel;
            TextView tvClassesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClassesLabel == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tvLinkNote;
            TextView tvLinkNote = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkNote == null) {
                break missingId;
            }

            id = R.id.tvPasscodeLabel;
            TextView tvPasscodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPasscodeLabel == null) {
                break missingId;
            }

            id = R.id.tvReceivers;
            TextView tvReceivers = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivers == null) {
                break missingId;
            }

            id = R.id.tvReceiversHead;
            TextView tvReceiversHead = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiversHead == null) {
                break missingId;
            }

            id = R.id.tvRepeatDays;
            TextView tvRepeatDays = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatDays == null) {
                break missingId;
            }

            id = R.id.tvSessionDate;
            TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionDate == null) {
                break missingId;
            }

            id = R.id.tvSessionHead;
            TextView tvSessionHead = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionHead == null) {
                break missingId;
            }

            id = R.id.tvSessionLink;
            TextView tvSessionLink = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionLink == null) {
                break missingId;
            }

            id = R.id.tvSessionMessage;
            TextView tvSessionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionMessage == null) {
                break missingId;
            }

            id = R.id.tvSessionName;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tvSessionNameLabel;
            TextView tvSessionNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionNameLabel == null) {
                break missingId;
            }

            id = R.id.tvSessionRepeat;
            TextView tvSessionRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionRepeat == null) {
                break missingId;
            }

            // Reached only when all 19 lookups found a view.
            return new FragmentConfirmSessionBinding((ConstraintLayout) rootView, btnSubmit, clMain, ivBackButton, progressBar, tvClasses, tvClassesLabel, tvLink, tvLinkNote, tvPasscodeLabel, tvReceivers, tvReceiversHead, tvRepeatDays, tvSessionDate, tvSessionHead, tvSessionLink, tvSessionMessage, tvSessionName, tvSessionNameLabel, tvSessionRepeat);
        }
        // For example, with tvLinkNote absent, the checks pass btnSubmit through tvLink, break at
        // tvLinkNote, and the message ends in id/tvLinkNote.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
