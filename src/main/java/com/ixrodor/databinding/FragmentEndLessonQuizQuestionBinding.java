/*
 * Binds the fragment_end_lesson_quiz_question layout: a ConstraintLayout root with ten required
 * descendants. These are three MaterialButtons, an IvyWebView, a NestedScrollView, two
 * ProgressBars, a RecyclerView and two TextViews. inflate creates the tree and delegates to bind,
 * which looks each view up by id in constructor order and throws a NullPointerException naming the
 * first missing one. After construction the fields are fixed references that callers read
 * directly.
 */
package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.ivy.components.IvyWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentEndLessonQuizQuestionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final MaterialButton button2;
    public final MaterialButton button3;
    /**
     * Custom web view type; the lookup assignment throws ClassCastException if the view under id
     * ivyWebView is of another type.
     */
    public final IvyWebView ivyWebView;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBar;
    public final ProgressBar progressBar2;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final TextView textView2;

    /**
     * No validation here; bind is the path that guarantees every argument is non-null and of the
     * declared type.
     */
    public FragmentEndLessonQuizQuestionBinding(ConstraintLayout rootView, MaterialButton button, MaterialButton button2, MaterialButton button3, IvyWebView ivyWebView, NestedScrollView nestedScrollView, ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.ivyWebView = ivyWebView;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEndLessonQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is involved: the root keeps no parent layout parameters, and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEndLessonQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attaching is done by hand afterwards so
        // that bind works on the layout's own root.
        View root = inflater.inflate(R.layout.fragment_end_lesson_quiz_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEndLessonQuizQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed check breaks out with id already set to the view just
        // searched. For example, a missing button2 after button was found reports id/button2.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            // Looked up after the three buttons, so if a button is also absent, the error names
            // the button rather than ivyWebView.
            id = R.id.ivyWebView;
            IvyWebView ivyWebView = ViewBindings.findChildViewById(rootView, id);
            if (ivyWebView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // All ten lookups succeeded; the root is cast to ConstraintLayout here and throws
            // ClassCastException otherwise.
            return new FragmentEndLessonQuizQuestionBinding((ConstraintLayout) rootView, button, button2, button3, ivyWebView, nestedScrollView, progressBar, progressBar2, recyclerView, textView, textView2);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
