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

/**
 * Holds the views of the chapter screen, including three progress bars and two spinners.
 */
public final class FragmentChapterBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backImage;
    public final ImageView filterImage;
    public final ProgressBar progressBar;
    /**
     * progressBar, loadingBar and emptyProgressBar are all ProgressBar, and only their position in
     * the constructor tells them apart.
     */
    public final ProgressBar loadingBar;
    public final ProgressBar emptyProgressBar;
    public final RecyclerView chapterRecyclerView;
    public final AppCompatSpinner subjectSpinner;
    public final AppCompatSpinner classSpinner;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView countText;

    /**
     * Same-typed pairs and groups, such as the two ImageViews, the two spinners and the four
     * TextViews, are matched to fields only by position. A swap compiles but binds the wrong view.
     */
    public FragmentChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImage,
            @NonNull ImageView filterImage,
            @NonNull ProgressBar progressBar,
            @NonNull ProgressBar loadingBar,
            @NonNull ProgressBar emptyProgressBar,
            @NonNull RecyclerView chapterRecyclerView,
            @NonNull AppCompatSpinner subjectSpinner,
            @NonNull AppCompatSpinner classSpinner,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView emptyText,
            @NonNull TextView countText) { 
        this.rootLayout = rootView;
        this.backImage = backImage;
        this.filterImage = filterImage;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.emptyProgressBar = emptyProgressBar;
        this.chapterRecyclerView = chapterRecyclerView;
        this.subjectSpinner = subjectSpinner;
        this.classSpinner = classSpinner;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.countText = countText;
    }

}
