package com.ixrodor.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstSearchBar;

/**
 * Holds the views of the Ivy downloads screen. The root is a NestedScrollView, and getRoot returns
 * that type.
 */
public final class FragmentIvyDownloadsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final MstSearchBar searchBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * emptyText and countText are adjacent TextView parameters. Swapping them compiles but writes
   * the count into the empty message view.
   */
  public FragmentIvyDownloadsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton retryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout listLayout, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView downloadRecycler, @NonNull MstSearchBar searchBar,
      @NonNull TextView emptyText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.loadingBar = loadingBar;
    this.downloadRecycler = downloadRecycler;
    this.searchBar = searchBar;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

}
