/*
 * Gives typed access to the fragment_new_assignment_report layout: the root ConstraintLayout, a
 * ComposeView, an ImageView, a TextView and a ProgressBar. bind checks the four children in order
 * and throws, naming the first missing id, before any holder exists, so an instance returned by
 * bind never has a null field. Both inflate overloads only build the tree and then call bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNewAssignmentReportBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cvAnnouncementReport;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentNewAssignmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvAnnouncementReport,
      @NonNull ImageView ivBackButton,
      @NonNull TextView tvAssignmentHead,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cvAnnouncementReport = cvAnnouncementReport;
    this.ivBackButton = ivBackButton;
    this.tvAssignmentHead = tvAssignmentHead;
    this.progressBar = progressBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAssignmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAssignmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_assignment_report, parent, false);
    // Attaching happens only here, after inflation with attach false; a true flag needs a non-null
    // parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAssignmentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these four lookups decides which id is reported when several are missing:
      // only the first absent one is named.
      id = R.id.cvAnnouncementReport;
      ComposeView cvAnnouncementReport = ViewBindings.findChildViewById(rootView, id);
      if (cvAnnouncementReport == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentNewAssignmentReportBinding((ConstraintLayout) rootView, cvAnnouncementReport, ivBackButton, tvAssignmentHead, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
