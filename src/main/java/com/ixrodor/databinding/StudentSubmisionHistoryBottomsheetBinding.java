/*
 * Binds student_submision_history_bottomsheet, whose root is a RelativeLayout. It has no bind
 * method: inflate inflates the layout with no parent, checks eleven ids in order and passes ten of
 * the found views to the constructor. The constructor then fills seven further fields as second
 * names for some of those views. Each alias therefore refers to the same object as its source
 * field, and the first missing id is reported as a NullPointerException.
 */
package com.ixrodor.databinding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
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

public final class StudentSubmisionHistoryBottomsheetBinding implements ViewBinding {

  /**
   * Public and also returned by getRoot.
   */
  public final RelativeLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView historyList;

  public final NestedScrollView scrollView;

  public final TextView assignedDateText;

  public final TextView timelineText;

  public final TextView assignmentTitleText;

  public final TextView deadlineText;
  /**
   * tvBottomTitle, clContent and llAssignmentInfo below have lookups of their own. Every later
   * field is assigned in the constructor from an earlier parameter.
   */
  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llAssignmentInfo;

  /**
   * The same ProgressBar as progressBar, so changes through either name affect one view.
   */
  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Both rvHistory and this field hold the historyList RecyclerView found under R.id.rvHistory.
   */
  @NonNull
  public final RecyclerView rvSubmissionHistory;

  @NonNull
  public final TextView tvAssignedDate;

  @NonNull
  public final TextView tvAssignmentTitle;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvTimelineTitle;


  /**
   * Takes eleven views and derives the seven alias fields from them. An alias is null exactly when
   * its source parameter is.
   */
  public StudentSubmisionHistoryBottomsheetBinding(RelativeLayout rootView,
      ProgressBar progressBar, RecyclerView historyList, NestedScrollView scrollView,
      TextView assignedDateText, TextView timelineText, TextView assignmentTitleText,
      TextView deadlineText, @NonNull TextView tvBottomTitle, @NonNull ConstraintLayout clContent, @NonNull LinearLayout llAssignmentInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.historyList = historyList;
    this.scrollView = scrollView;
    this.assignedDateText = assignedDateText;
    this.timelineText = timelineText;
    this.assignmentTitleText = assignmentTitleText;
    this.deadlineText = deadlineText;
    this.tvBottomTitle = tvBottomTitle;
    this.clContent = clContent;
    this.llAssignmentInfo = llAssignmentInfo;
    this.pbHistory = progressBar;
    this.rvHistory = historyList;
    this.rvSubmissionHistory = historyList;
    this.tvAssignedDate = assignedDateText;
    this.tvAssignmentTitle = assignmentTitleText;
    this.tvDeadline = deadlineText;
    this.tvTimelineTitle = timelineText;
  }

  /**
   * The one factory for this class. The null parent means the root gets no container layout
   * params.
   */
  public static StudentSubmisionHistoryBottomsheetBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.student_submision_history_bottomsheet, null, false);
    int id;
    missingId: {
      // ivHistory must be present for inflate to succeed, but it is not kept in any field.
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(view, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView historyList = ViewBindings.findChildViewById(view, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAssignedDate;
      TextView assignedDateText = ViewBindings.findChildViewById(view, id);
      if (assignedDateText == null) {
        break missingId;
      }

      // Found under tvAssignmentHistoryTimeline, stored as timelineText and exposed again as
      // tvTimelineTitle.
      id = R.id.tvAssignmentHistoryTimeline;
      TextView timelineText = ViewBindings.findChildViewById(view, id);
      if (timelineText == null) {
        break missingId;
      }

      id = R.id.tvAssignmentTitle;
      TextView assignmentTitleText = ViewBindings.findChildViewById(view, id);
      if (assignmentTitleText == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView deadlineText = ViewBindings.findChildViewById(view, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(view, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(view, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llAssignmentInfo;
      LinearLayout llAssignmentInfo = ViewBindings.findChildViewById(view, id);
      if (llAssignmentInfo == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all eleven lookups succeed, and throws
      // ClassCastException for another root type.
      return new StudentSubmisionHistoryBottomsheetBinding((RelativeLayout) view, progressBar,
          historyList, scrollView, assignedDateText, timelineText, assignmentTitleText,
          deadlineText, tvBottomTitle, clContent, llAssignmentInfo);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
