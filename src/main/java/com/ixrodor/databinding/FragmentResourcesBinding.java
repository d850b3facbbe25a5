package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds final references to this layout's views. Each field is set once in the constructor and
 * never checked for null, so a null argument stays null for the life of the binding.
 */
public final class FragmentResourcesBinding implements ViewBinding {
    /**
     * This is the root, not the swipeRefreshLayout field below. Both are SwipeRefreshLayout, so
     * only argument order tells them apart.
     */
    public final SwipeRefreshLayout rootRefreshLayout;
    public final MaterialButton actionButton;
    public final ComponentNoInternetViewDownloadsBinding noInternetView;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialCardView thirdCard;
    public final LibraryErrorViewBinding errorView;
    public final LibrarySubscribeResourceLayoutBinding subscribeLayout;
    public final ProgressBar progressBar;
    public final MstToolbarBinding toolbar;
    public final RelativeLayout contentLayout;
    public final RecyclerView resourcesList;
    public final RecyclerView folderList;
    public final RecyclerView fileList;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView countText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView sizeText;
    public final TextView typeText;
    public final TextView statusText;
    public final TextView actionText;

    /**
     * Arguments are matched purely by position. Many share a type: two refresh layouts, three
     * cards, three lists and ten text views. Swapping two of the same type compiles cleanly yet
     * binds the wrong view.
     */
    public FragmentResourcesBinding(SwipeRefreshLayout rootRefreshLayout, MaterialButton actionButton, ComponentNoInternetViewDownloadsBinding noInternetView, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, LibraryErrorViewBinding errorView, LibrarySubscribeResourceLayoutBinding subscribeLayout, ProgressBar progressBar, MstToolbarBinding toolbar, RelativeLayout contentLayout, RecyclerView resourcesList, RecyclerView folderList, RecyclerView fileList, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, TextView titleText, TextView subtitleText, TextView emptyText, TextView countText, TextView nameText, TextView dateText, TextView sizeText, TextView typeText, TextView statusText, TextView actionText) {
        this.rootRefreshLayout = rootRefreshLayout;
        this.actionButton = actionButton;
        this.noInternetView = noInternetView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.errorView = errorView;
        this.subscribeLayout = subscribeLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.resourcesList = resourcesList;
        this.folderList = folderList;
        this.fileList = fileList;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * The non-null return holds only if the caller passed a non-null rootRefreshLayout, since that
     * field carries no annotation or check.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootRefreshLayout;
    }

}
