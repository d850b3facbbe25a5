/*
 * Binds fragment_submission_history. bind checks nine required ids below a ConstraintLayout root,
 * starting with a RelativeLayout under R.id.rootLayout, and passes what it finds to the
 * constructor in the same order; the first absent id ends it with a NullPointerException naming
 * that id. getRoot returns the outer ConstraintLayout, while rootLayout is a public field for the
 * inner RelativeLayout.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubmissionHistoryBinding implements ViewBinding {
    /**
     * Typed RelativeLayout although getRoot is a ConstraintLayout: the two are different views,
     * since findChildViewById never matches the root.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public final ImageView ivBackButton;
    public final ProgressBar progressBar;
    /**
     * No adapter or layout manager is set here; the caller provides them.
     */
    public final RecyclerView rvHistory;
    public final NestedScrollView svMain;
    /**
     * Four TextViews in a row; swapping any two in a constructor call would compile, so bind's
     * order is what matches ids to fields.
     */
    public final TextView tvAssignmentHead;
    public final TextView tvAssignmentTitle;
    public final TextView tvAssignedDate;
    public final TextView tvDeadline;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the ten arguments without checks; non-null fields depend on the caller, which bind
     * satisfies.
     */
    public FragmentSubmissionHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rootLayout, ImageView ivBackButton, ProgressBar progressBar, RecyclerView rvHistory, NestedScrollView svMain, TextView tvAssignmentHead, TextView tvAssignmentTitle, TextView tvAssignedDate, TextView tvDeadline) {
        this.rootLayout = rootLayout;
        this.ivBackButton = ivBackButton;
        this.progressBar = progressBar;
        this.rvHistory = rvHistory;
        this.svMain = svMain;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvAssignedDate = tvAssignedDate;
        this.tvDeadline = tvDeadline;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentSubmissionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubmissionHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false so the returned view is the layout's root rather than parent; with
      // attachToParent true it is then added to parent, which therefore must not be null.
      View root = inflater.inflate(R.layout.fragment_submission_history, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSubmissionHistoryBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup leaves id at its own value and breaks to the throw; e.g. if rvHistory is
      // missing, the message ends in id/rvHistory and svMain onward are not searched.
      missingId: {
        id = R.id.rootLayout;
        RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
        if (ivBackButton == null) {
          break missingId;
        }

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

        id = R.id.svMain;
        NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
        if (svMain == null) {
          break missingId;
        }

        id = R.id.tvAssignmentHead;
        TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentHead == null) {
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

        // Runs only when all nine lookups found views; the cast needs the root to be a
        // ConstraintLayout.
        return new FragmentSubmissionHistoryBinding((ConstraintLayout) rootView, rootLayout, ivBackButton, progressBar, rvHistory, svMain, tvAssignmentHead, tvAssignmentTitle, tvAssignedDate, tvDeadline);
      }
      // Turns the failed id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
