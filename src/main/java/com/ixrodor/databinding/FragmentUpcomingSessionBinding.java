/*
 * Gives typed access to the views of the fragment_upcoming_session layout. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or they call bind on a root
 * they already inflated. bind looks up the ten child views by ID in a fixed order and throws on
 * the first one it cannot find, so a binding returned by bind holds no null view. All fields are
 * final and set once in the constructor, and getRoot hands back the ConstraintLayout that contains
 * the rest.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUpcomingSessionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarPagination;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAssignments;

  @NonNull
  public final ExtendedFloatingActionButton fabFilter;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llNoUpcoming;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvUpcomingAssignments;

  @NonNull
  public final TextView tvNoUpcoming;

  /**
   * The constructor is public and checks nothing: it stores whatever views it is given, so only
   * instances built through bind are known to hold every view non-null.
   */
  public FragmentUpcomingSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarPagination,
      @NonNull NestedScrollView svMain,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAssignments,
      @NonNull ExtendedFloatingActionButton fabFilter,
      @NonNull ImageView ivBackButton,
      @NonNull LinearLayout llNoUpcoming,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvUpcomingAssignments,
      @NonNull TextView tvNoUpcoming) {
    this.rootView = rootView;
    this.progressBarPagination = progressBarPagination;
    this.svMain = svMain;
    this.progressBar = progressBar;
    this.rvAssignments = rvAssignments;
    this.fabFilter = fabFilter;
    this.ivBackButton = ivBackButton;
    this.llNoUpcoming = llNoUpcoming;
    this.swipeRefresh = swipeRefresh;
    this.tvUpcomingAssignments = tvUpcomingAssignments;
    this.tvNoUpcoming = tvNoUpcoming;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because when attaching it would return the parent
    // instead of the layout root. Attaching is done by hand below, and passing parent still lets
    // the root take its layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_upcoming_session, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingSessionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; the return at its
    // end is reached only when all ten views were found.
    missingId: {
      id = R.id.progressBarPagination;
      // Searches the views under rootView, not rootView itself, and returns null when no view
      // carries the ID.
      ProgressBar progressBarPagination = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPagination == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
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

      id = R.id.fabFilter;
      ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentUpcomingSessionBinding((ConstraintLayout) rootView, progressBarPagination, svMain, progressBar, rvAssignments, fabFilter, ivBackButton, llNoUpcoming, swipeRefresh, tvUpcomingAssignments, tvNoUpcoming);
    }
    // Example: if progressBarPagination, svMain and progressBar are found but rvAssignments is
    // not, id still equals R.id.rvAssignments, and the message ends with that ID's full resource
    // name in the form package:id/rvAssignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
