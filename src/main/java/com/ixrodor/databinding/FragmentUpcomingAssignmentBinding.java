package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one inflated layout. Every field is final and non-null, so each view must
 * exist when the binding is built.
 */
public final class FragmentUpcomingAssignmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  /**
   * Stores each argument unchanged and looks nothing up, so the caller must pass views taken from
   * the same layout.
   */
  public FragmentUpcomingAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView titleText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

}
