/*
 * Binds the fragment_chapter layout. bind resolves twenty-two required ids in order and passes
 * them, with the ConstraintLayout root, to the constructor. The root is kept privately for getRoot
 * and publicly as rootLayout. Some fields are typed only as View, so any view type under those ids
 * passes the lookup. A missing id raises a NullPointerException naming the first one absent.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentChapterBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; rootLayout is the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root, assigned from the same parameter.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView ivBackButton;
    public final ImageView ivSubjectSpinner;
    public final ProgressBar pbClass;
    /**
     * pbClass, pbSubject and progressBar are all ProgressBar, and only their position in
     * the constructor tells them apart.
     */
    public final ProgressBar pbSubject;
    public final ProgressBar progressBar;
    public final RecyclerView rvChapters;
    /**
     * spinnerClass and spinnerSubject must be AppCompatSpinner; a plain Spinner under those ids
     * fails the cast in bind.
     */
    public final AppCompatSpinner spinnerClass;
    public final AppCompatSpinner spinnerSubject;
    public final NestedScrollView svMain;
    public final TextView tvChapterTitle;
    public final TextView tvClassSpinner;
    public final TextView tvHead;
    public final TextView tvSubjectSpinner;

    /**
     * Typed View, so whatever view sits under backButton is accepted; this is a separate field
     * from the ImageView ivBackButton.
     */
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView classText;
    /**
     * Typed View, so any view type under contentView passes the lookup.
     */
    @NonNull
    public final View contentView;
    /**
     * Typed View despite its name, so the view under coverImage need not be an ImageView.
     */
    @NonNull
    public final View coverImage;
    /**
     * Fourth ProgressBar field, after pbClass, pbSubject and progressBar. Same-typed arguments
     * make its constructor position the only thing that tells it apart.
     */
    @NonNull
    public final ProgressBar loadingView;
    /**
     * Typed View; any view under placeholderView is accepted.
     */
    @NonNull
    public final View placeholderView;
    @NonNull
    public final TextView subjectNameText;
    @NonNull
    public final TextView subjectTitle;
    @NonNull
    public final TextView titleText;

    /**
     * Twenty-three positional parameters without compile-time protection among same-typed ones:
     * four ProgressBar, nine TextView and four View. A misordered call compiles and silently swaps
     * widgets.
     */
    public FragmentChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBackButton,
            @NonNull ImageView ivSubjectSpinner,
            @NonNull ProgressBar pbClass,
            @NonNull ProgressBar pbSubject,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvChapters,
            @NonNull AppCompatSpinner spinnerClass,
            @NonNull AppCompatSpinner spinnerSubject,
            @NonNull NestedScrollView svMain,
            @NonNull TextView tvChapterTitle,
            @NonNull TextView tvClassSpinner,
            @NonNull TextView tvHead,
            @NonNull TextView tvSubjectSpinner, @NonNull View backButton, @NonNull TextView classText, @NonNull View contentView, @NonNull View coverImage, @NonNull ProgressBar loadingView, @NonNull View placeholderView, @NonNull TextView subjectNameText, @NonNull TextView subjectTitle, @NonNull TextView titleText) { 
        this.rootView = rootView;
        // rootView and rootLayout receive one reference.
        this.rootLayout = rootView;
        this.ivBackButton = ivBackButton;
        this.ivSubjectSpinner = ivSubjectSpinner;
        this.pbClass = pbClass;
        this.pbSubject = pbSubject;
        this.progressBar = progressBar;
        this.rvChapters = rvChapters;
        this.spinnerClass = spinnerClass;
        this.spinnerSubject = spinnerSubject;
        this.svMain = svMain;
        this.tvChapterTitle = tvChapterTitle;
        this.tvClassSpinner = tvClassSpinner;
        this.tvHead = tvHead;
        this.tvSubjectSpinner = tvSubjectSpinner;
        this.backButton = backButton;
        this.classText = classText;
        this.contentView = contentView;
        this.coverImage = coverImage;
        this.loadingView = loadingView;
        this.placeholderView = placeholderView;
        this.subjectNameText = subjectNameText;
        this.subjectTitle = subjectTitle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, so bind searches this layout and not parent.
        View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChapterBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id so that a break can report it.
        int id;
        // Every step sets id and breaks on null; only when all twenty-two are found does the
        // constructor call run.
        missingId: {
            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.ivSubjectSpinner;
            ImageView ivSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ivSubjectSpinner == null) {
                break missingId;
            }

            // The three ProgressBar lookups run in the order pbClass, pbSubject, progressBar,
            // matching the constructor.
            id = R.id.pbClass;
            ProgressBar pbClass = ViewBindings.findChildViewById(rootView, id);
            if (pbClass == null) {
                break missingId;
            }

            id = R.id.pbSubject;
            ProgressBar pbSubject = ViewBindings.findChildViewById(rootView, id);
            if (pbSubject == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvChapters;
            RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
            if (rvChapters == null) {
                break missingId;
            }

            id = R.id.spinnerClass;
            AppCompatSpinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
            if (spinnerClass == null) {
                break missingId;
            }

            id = R.id.spinnerSubject;
            AppCompatSpinner spinnerSubject = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSubject == null) {
                break missingId;
            }

            id = R.id.svMain;
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.tvChapterTitle;
            TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterTitle == null) {
                break missingId;
            }

            id = R.id.tvClassSpinner;
            TextView tvClassSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSpinner == null) {
                break missingId;
            }

            id = R.id.tvHead;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = R.id.tvSubjectSpinner;
            TextView tvSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectSpinner == null) {
                break missingId;
            }

            id = R.id.backButton;
            // A plain View lookup: the only requirement on backButton is that some view has this
            // id.
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.classText;
            TextView classText = ViewBindings.findChildViewById(rootView, id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.coverImage;
            View coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // Typed ProgressBar at assignment, so a non-ProgressBar under loadingView throws
            // ClassCastException.
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.subjectNameText;
            TextView subjectNameText = ViewBindings.findChildViewById(rootView, id);
            if (subjectNameText == null) {
                break missingId;
            }

            id = R.id.subjectTitle;
            TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (subjectTitle == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The View-typed arguments follow
            // tvSubjectSpinner, as in the constructor.
            return new FragmentChapterBinding((ConstraintLayout) rootView, ivBackButton, ivSubjectSpinner, pbClass, pbSubject, progressBar, rvChapters, spinnerClass, spinnerSubject, svMain, tvChapterTitle, tvClassSpinner, tvHead, tvSubjectSpinner, backButton, classText, contentView, coverImage, loadingView, placeholderView, subjectNameText, subjectTitle, titleText);
        }
        // For example, if all views through tvSubjectSpinner exist but backButton does not, id is
        // R.id.backButton and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
