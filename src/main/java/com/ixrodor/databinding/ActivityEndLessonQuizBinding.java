/*
 * Holds typed references to the views of the activity_end_lesson_quiz layout, so callers read them
 * as fields instead of searching the tree again. Either inflate overload creates the layout and
 * passes its root to bind. bind finds eight required descendants by id in a fixed order and fails
 * on the first one that is absent; called on its own, it wraps a view tree inflated elsewhere. All
 * fields are final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
package com.ixrodor.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityEndLessonQuizBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind only works on a tree whose root is a
     * CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;
    public final ImageView ibFilter;
    public final ImageButton ivClose;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final MaterialTextView tvConnectionStatus;
    public final TextView tvQuestionCount;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public ActivityEndLessonQuizBinding(CoordinatorLayout rootView, ImageView ibFilter, ImageButton ivClose, LinearLayout linearLayout, ProgressBar progressBar, MaterialTextView tvConnectionStatus, TextView tvQuestionCount, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.ibFilter = ibFilter;
        this.ivClose = ivClose;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvQuestionCount = tvQuestionCount;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEndLessonQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEndLessonQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching inside inflate would make it return the parent instead of the layout root that
        // bind needs, so attaching is done separately. A true attachToParent with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_end_lesson_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEndLessonQuizBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id naming the first view not found. For example, if ibFilter is found but ivClose
        // is not, the exception message ends in id/ivClose. findChildViewById searches the root's
        // descendants, not the root itself.
        missingId: {
            id = R.id.ibFilter;
            ImageView ibFilter = ViewBindings.findChildViewById(rootView, id);
            if (ibFilter == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvConnectionStatus;
            MaterialTextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionStatus == null) {
                break missingId;
            }

            id = R.id.tvQuestionCount;
            TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCount == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight views were found; a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            return new ActivityEndLessonQuizBinding((CoordinatorLayout) rootView, ibFilter, ivClose, linearLayout, progressBar, tvConnectionStatus, tvQuestionCount, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
