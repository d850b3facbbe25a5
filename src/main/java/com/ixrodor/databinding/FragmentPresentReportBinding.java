/*
 * Binds the fragment_present_report layout to typed fields for a swipe-refresh container, a nested
 * scroll view, a present/absent text, an attendance list and a progress bar. inflate creates the
 * tree and passes its root to bind. bind checks the five ids in order and fails on the first one
 * that is missing. The resulting binding keeps the same view references for its whole life.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPresentReportBinding implements ViewBinding {

  /**
   * Returned by getRoot. The constructor receives it through a cast in bind, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvPresentAbsent;

  @NonNull
  public final RecyclerView rvAttendanceReport;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores references without checking them; bind is where their presence under rootView is
   * verified.
   */
  public FragmentPresentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NestedScrollView svMain,
      @NonNull TextView tvPresentAbsent,
      @NonNull RecyclerView rvAttendanceReport,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.svMain = svMain;
    this.tvPresentAbsent = tvPresentAbsent;
    this.rvAttendanceReport = rvAttendanceReport;
    this.progressBar = progressBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach. Attaching is done by addView only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static FragmentPresentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_present_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves swipeRefresh first and progressBar last. The first null leaves the block with id
   * pointing at it, so a missing svMain is reported even if rvAttendanceReport is missing too.
   */
  @NonNull
  public static FragmentPresentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvPresentAbsent;
      TextView tvPresentAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentAbsent == null) {
        break missingId;
      }

      id = R.id.rvAttendanceReport;
      RecyclerView rvAttendanceReport = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceReport == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only after every lookup found its view.
      return new FragmentPresentReportBinding((ConstraintLayout) rootView, swipeRefresh, svMain, tvPresentAbsent, rvAttendanceReport, progressBar);
    }
    // Looks up the readable resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
