package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.ivy.components.IvyWebView;

/**
 * Holds the quiz question screen's views, including an IvyWebView and a RecyclerView, under a
 * ConstraintLayout root.
 */
public final class FragmentEndLessonQuizQuestionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final IvyWebView webView;
    public final NestedScrollView scrollView;
    public final ProgressBar firstProgressBar;
    public final ProgressBar secondProgressBar;
    public final RecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    /**
     * Arguments are assigned in declaration order. Three buttons, two progress bars and two text
     * views share types, so a reordered call still compiles but binds the wrong views.
     */
    public FragmentEndLessonQuizQuestionBinding(ConstraintLayout rootView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, IvyWebView webView, NestedScrollView scrollView, ProgressBar firstProgressBar, ProgressBar secondProgressBar, RecyclerView recyclerView, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.webView = webView;
        this.scrollView = scrollView;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
