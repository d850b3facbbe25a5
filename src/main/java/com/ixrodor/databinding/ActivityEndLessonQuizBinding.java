package com.ixrodor.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds direct references to the end-of-lesson quiz screen's views, with a CoordinatorLayout as
 * root. Every field is final, so the set of views is fixed once the binding is built.
 */
public final class ActivityEndLessonQuizBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView imageView;
    public final ImageButton imageButton;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final MaterialTextView materialTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * Arguments are stored in the order given. Three of them are TextViews, so swapping two of
     * them still compiles but binds the wrong view.
     */
    public ActivityEndLessonQuizBinding(CoordinatorLayout rootView, ImageView imageView, ImageButton imageButton, LinearLayout linearLayout, ProgressBar progressBar, MaterialTextView materialTextView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.materialTextView = materialTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
