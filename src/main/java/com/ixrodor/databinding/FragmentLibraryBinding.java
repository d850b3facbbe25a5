package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.SyncSubjectsComponent;

/**
 * Holds the views of the library screen. errorView and subscribeLayout are binding objects rather
 * than views, so their views are reached through their own fields.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LibraryErrorViewBinding errorView;

  @NonNull
  public final LibrarySubscribeResourceLayoutBinding subscribeLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView subjectRecycler;

  @NonNull
  public final RecyclerView resourceRecycler;

  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SyncSubjectsComponent syncSubjects;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  /**
   * subjectRecycler, resourceRecycler and bookRecycler are three adjacent RecyclerView parameters.
   * A swap compiles but hands each list's adapter to the wrong view. The same holds for the three
   * trailing TextViews.
   */
  public FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LibraryErrorViewBinding errorView,
      @NonNull LibrarySubscribeResourceLayoutBinding subscribeLayout,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView subjectRecycler,
      @NonNull RecyclerView resourceRecycler, @NonNull RecyclerView bookRecycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SyncSubjectsComponent syncSubjects,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorView = errorView;
    this.subscribeLayout = subscribeLayout;
    this.loadingBar = loadingBar;
    this.subjectRecycler = subjectRecycler;
    this.resourceRecycler = resourceRecycler;
    this.bookRecycler = bookRecycler;
    this.refreshLayout = refreshLayout;
    this.syncSubjects = syncSubjects;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
