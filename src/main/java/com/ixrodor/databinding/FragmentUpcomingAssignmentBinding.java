/*
 * Holds typed references to the views of the fragment_upcoming_assignment layout, so callers reach
 * them without their own id lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind finds each required child by id and builds the binding through the
 * constructor, and it can also be used alone on a view inflated elsewhere. The root must be a
 * ConstraintLayout, and the public final fields never change after construction.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrodor.nepal.R;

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

public final class FragmentUpcomingAssignmentBinding implements ViewBinding {

  /**
   * The layout's root, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llNoUpcoming;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAssignments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUpcomingAssignments;

  @NonNull
  public final TextView tvNoUpcoming;

  @NonNull
  public final ExtendedFloatingActionButton fabFilter;

  public FragmentUpcomingAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView ivBackButton,
      @NonNull LinearLayout llNoUpcoming, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAssignments, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvUpcomingAssignments, @NonNull TextView tvNoUpcoming, @NonNull ExtendedFloatingActionButton fabFilter) {
    this.rootView = rootView;
    this.button = button;
    this.ivBackButton = ivBackButton;
    this.llNoUpcoming = llNoUpcoming;
    this.progressBar = progressBar;
    this.rvAssignments = rvAssignments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUpcomingAssignments = tvUpcomingAssignments;
    this.tvNoUpcoming = tvNoUpcoming;
    this.fabFilter = fabFilter;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to take its layout parameters and never lets the inflater attach.
   * The addView call does the attaching instead, so attachToParent true needs a non-null parent or
   * the call throws NullPointerException.
   */
  @NonNull
  public static FragmentUpcomingAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcoming_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingAssignmentBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so when a lookup fails the break leaves it naming the first
    // missing view. For example, with ivBackButton absent, id is R.id.ivBackButton and the message
    // ends in its resource name.
    int id;
    // Each lookup jumps out of this labeled block on null; the return inside it runs only when all
    // nine children are found.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.llNoUpcoming;
      LinearLayout llNoUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (llNoUpcoming == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAssignments;
      RecyclerView rvAssignments = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignments == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvUpcomingAssignments;
      TextView tvUpcomingAssignments = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingAssignments == null) {
        break missingId;
      }

      id = R.id.tvNoUpcoming;
      TextView tvNoUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUpcoming == null) {
        break missingId;
      }

      id = R.id.fabFilter;
      ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUpcomingAssignmentBinding((ConstraintLayout) rootView, button, ivBackButton, llNoUpcoming, progressBar, rvAssignments, swipeRefreshLayout, tvUpcomingAssignments, tvNoUpcoming, fabFilter);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and the method
    // then fails with NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
