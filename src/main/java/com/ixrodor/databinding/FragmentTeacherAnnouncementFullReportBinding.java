package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds eight lists, five divider views and thirteen text views under a ConstraintLayout root.
 * Only the root is annotated non-null.
 */
public final class FragmentTeacherAnnouncementFullReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ImageButton backButton;
    public final ImageView headerImage;
    public final LinearLayout contentLayout;
    public final RecyclerView readList;
    public final ProgressBar progressBar;
    public final RecyclerView viewsList;
    public final RecyclerView replyList;
    public final RecyclerView likesList;
    public final RecyclerView shareList;
    public final RecyclerView bookmarkList;
    public final RecyclerView tagList;
    public final RecyclerView mentionList;
    /**
     * A plain field. getRoot returns rootLayout, not this SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView authorText;
    public final TextView summaryText;
    public final TextView countText;
    public final TextView readCountText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView footerText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    public final View fifthDivider;

    /**
     * Arguments bind by position. progressBar sits between readList and the other seven lists. A
     * reordering among the lists, the thirteen TextViews or the five divider Views compiles yet
     * binds each field to another view.
     */
    public FragmentTeacherAnnouncementFullReportBinding(@NonNull ConstraintLayout rootLayout, ImageButton backButton, ImageView headerImage, LinearLayout contentLayout, RecyclerView readList, ProgressBar progressBar, RecyclerView viewsList, RecyclerView replyList, RecyclerView likesList, RecyclerView shareList, RecyclerView bookmarkList, RecyclerView tagList, RecyclerView mentionList, SwipeRefreshLayout refreshLayout, TextView titleText, TextView dateText, TextView authorText, TextView summaryText, TextView countText, TextView readCountText, TextView statusText, TextView subtitleText, TextView emptyText, TextView footerText, TextView labelText, TextView valueText, TextView hintText, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.readList = readList;
        this.progressBar = progressBar;
        this.viewsList = viewsList;
        this.replyList = replyList;
        this.likesList = likesList;
        this.shareList = shareList;
        this.bookmarkList = bookmarkList;
        this.tagList = tagList;
        this.mentionList = mentionList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.countText = countText;
        this.readCountText = readCountText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
    }

    /**
     * Returns the ConstraintLayout passed first. The non-null contract depends on the caller,
     * since nothing here checks it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
