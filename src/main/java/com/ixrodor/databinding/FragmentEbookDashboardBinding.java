/*
 * Binds the fragment_ebook_dashboard layout: a ConstraintLayout root and sixteen required
 * descendants. These are three ImageViews, three ProgressBars, a RecyclerView, two
 * AppCompatSpinners, two NestedScrollViews and five TextViews. bind resolves them one by one in
 * constructor order and aborts with a NullPointerException naming the first id it cannot find.
 * Both inflate overloads end in bind, so a newly inflated tree is checked the same way. The public
 * final fields are the only state and never change after construction.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentEbookDashboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ProgressBar progressBar;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final RecyclerView recyclerView;
    /**
     * spinner2 and spinnerClass are both AppCompatSpinner; they differ only in the id each was
     * found by.
     */
    public final AppCompatSpinner spinner2;
    public final AppCompatSpinner spinnerClass;
    /**
     * Two NestedScrollViews are bound: scrollView from id scrollView and nestedScrollView from id
     * nestedScrollView. They are distinct views, so code must pick the field that matches the id
     * it means.
     */
    public final NestedScrollView scrollView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final NestedScrollView nestedScrollView;

    /**
     * Keeps each argument as it is, with no checks. Several neighbours share a type, such as the
     * five TextViews, so they could be swapped without a type error; bind's argument order
     * therefore decides which field holds which view.
     */
    public FragmentEbookDashboardBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, RecyclerView recyclerView, AppCompatSpinner spinner2, AppCompatSpinner spinnerClass, NestedScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.recyclerView = recyclerView;
        this.spinner2 = spinner2;
        this.spinnerClass = spinnerClass;
        this.scrollView = scrollView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEbookDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent. attachToParent must stay false here, since true with no parent would
        // call addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEbookDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate for layout parameters only; the addView that follows is
        // the sole attach step, so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.fragment_ebook_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEbookDashboardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it identifies the missing view. For
        // example, with imageView and imageView2 present but imageView3 absent, the message names
        // id/imageView3 and no later lookups run.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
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

            id = R.id.progressBar3;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.spinner2;
            AppCompatSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.spinnerClass;
            AppCompatSpinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
            if (spinnerClass == null) {
                break missingId;
            }

            // Although the root is a ConstraintLayout, scrollView must be a descendant, because
            // findChildViewById never matches the root itself.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // Reachable only once all sixteen lookups succeed; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentEbookDashboardBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, progressBar, progressBar2, progressBar3, recyclerView, spinner2, spinnerClass, scrollView, textView, textView2, textView3, textView4, textView5, nestedScrollView);
        }
        // getResourceName expands the bare integer id into its full package:type/name form for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
