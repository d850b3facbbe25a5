package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only rootLayout is annotated non-null. The other eight fields store whatever was passed, null
 * included.
 */
public final class FragmentSubmissionHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public final ImageView emptyImage;
    public final ProgressBar progressBar;
    public final RecyclerView historyList;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;

    /**
     * Arguments bind by position. titleText, dateText, statusText and countText are all TextView,
     * so reordering them compiles yet binds each field to a different view.
     */
    public FragmentSubmissionHistoryBinding(@NonNull RelativeLayout rootLayout, ImageView emptyImage, ProgressBar progressBar, RecyclerView historyList, NestedScrollView scrollView, TextView titleText, TextView dateText, TextView statusText, TextView countText) {
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.historyList = historyList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
