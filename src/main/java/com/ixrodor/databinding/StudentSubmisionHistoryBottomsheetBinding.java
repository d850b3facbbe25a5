package com.ixrodor.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

/**
 * The root is a RelativeLayout. inflate requires eight children and keeps seven of them.
 */
public final class StudentSubmisionHistoryBottomsheetBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView rvHistory;

  public final NestedScrollView scrollView;

  public final TextView tvBottomTitle;

  public final TextView tvAssignmentTitle;

  public final TextView tvAssignedDate;

  public final TextView tvDeadline;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llAssignmentInfo;

  @NonNull
  public final TextView tvTimelineTitle;

  @NonNull
  public final RecyclerView rvSubmissionHistory;

  public StudentSubmisionHistoryBottomsheetBinding(RelativeLayout rootView,
      ProgressBar progressBar, RecyclerView rvHistory, NestedScrollView scrollView,
      TextView tvBottomTitle, TextView tvAssignmentTitle, TextView tvAssignedDate,
      TextView tvDeadline, @NonNull ProgressBar pbHistory, @NonNull ConstraintLayout clContent, @NonNull LinearLayout llAssignmentInfo, @NonNull TextView tvTimelineTitle, @NonNull RecyclerView rvSubmissionHistory) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.tvBottomTitle = tvBottomTitle;
    this.tvAssignmentTitle = tvAssignmentTitle;
    this.tvAssignedDate = tvAssignedDate;
    this.tvDeadline = tvDeadline;
    this.pbHistory = pbHistory;
    this.clContent = clContent;
    this.llAssignmentInfo = llAssignmentInfo;
    this.tvTimelineTitle = tvTimelineTitle;
    this.rvSubmissionHistory = rvSubmissionHistory;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and its
   * layout_ attributes are not applied. The caller must attach it.
   */
  public static StudentSubmisionHistoryBottomsheetBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.student_submision_history_bottomsheet, null, false);
    int id;
    missingId: {
      // The history image only has to be present. If it is absent, inflate throws before any other
      // child is checked.
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(view, id);
      if (ivHistory == null) {
        break missingId;
      }

      // progressBar is searched for among the children, so the root itself can never match this
      // ID.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(view, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAssignedDate;
      TextView tvBottomTitle = ViewBindings.findChildViewById(view, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHistoryTimeline;
      TextView tvAssignmentTitle = ViewBindings.findChildViewById(view, id);
      if (tvAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.tvAssignmentTitle;
      TextView tvAssignedDate = ViewBindings.findChildViewById(view, id);
      if (tvAssignedDate == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(view, id);
      if (tvDeadline == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, only after every child lookup has succeeded.
      return new StudentSubmisionHistoryBottomsheetBinding((RelativeLayout) view, progressBar,
          rvHistory, scrollView, tvBottomTitle, tvAssignmentTitle, tvAssignedDate,
          tvDeadline);
    }
    // The message carries the resource name, in package:type/entry form, of the ID that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSubmisionHistoryBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvAssignmentTitle;
      TextView tvAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.tvAssignedDate;
      TextView tvAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedDate == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.pbHistory;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llAssignmentInfo;
      LinearLayout llAssignmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAssignmentInfo == null) {
        break missingId;
      }

      id = R.id.tvTimelineTitle;
      TextView tvTimelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineTitle == null) {
        break missingId;
      }

      id = R.id.rvSubmissionHistory;
      RecyclerView rvSubmissionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmissionHistory == null) {
        break missingId;
      }

      return new StudentSubmisionHistoryBottomsheetBinding((RelativeLayout) rootView, progressBar, rvHistory, scrollView, tvBottomTitle, tvAssignmentTitle, tvAssignedDate, tvDeadline, pbHistory, clContent, llAssignmentInfo, tvTimelineTitle, rvSubmissionHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
