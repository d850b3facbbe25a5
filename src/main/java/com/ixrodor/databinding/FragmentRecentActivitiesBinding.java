/*
 * Binds the recent-activities layout: the inflate overloads build the tree from
 * R.layout.fragment_recent_activities, then bind resolves eight required children by ID in field
 * order. It passes them, with the root cast to ConstraintLayout, to the constructor. The first ID
 * whose lookup returns null aborts binding with a NullPointerException carrying that ID's resource
 * name, so every field of a returned instance is non-null. Each call to inflate or bind yields a
 * fresh instance over the views it found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRecentActivitiesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecentActivities;

  @NonNull
  public final MaterialButton btnShowDetails;

  @NonNull
  public final TextView tvNoActivity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivBtnFilter;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout llNoActivity;

  /**
   * Assigns references only. A caller using it directly skips the presence checks that bind
   * performs.
   */
  public FragmentRecentActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecentActivities,
      @NonNull MaterialButton btnShowDetails,
      @NonNull TextView tvNoActivity,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivBtnFilter,
      @NonNull ImageView ivBackButton,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout llNoActivity) {
    this.rootView = rootView;
    this.rvRecentActivities = rvRecentActivities;
    this.btnShowDetails = btnShowDetails;
    this.tvNoActivity = tvNoActivity;
    this.tvTitle = tvTitle;
    this.ivBtnFilter = ivBtnFilter;
    this.ivBackButton = ivBackButton;
    this.progressBar = progressBar;
    this.llNoActivity = llNoActivity;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_recent_activities, parent, false);
    if (attachToParent) {
      // Attaching is done separately; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentActivitiesBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path can report it.
    int id;
    // The labelled block gives a single exit for all lookups: a break from any check skips the
    // rest and falls through to the throw below.
    missingId: {
      id = R.id.rvRecentActivities;
      RecyclerView rvRecentActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivities == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      // The lookup is typed, so a view with this ID of an unrelated class fails with a
      // ClassCastException on assignment rather than reaching the null check.
      MaterialButton btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.tvNoActivity;
      TextView tvNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivBtnFilter;
      ImageView ivBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnFilter == null) {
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

      id = R.id.llNoActivity;
      LinearLayout llNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (llNoActivity == null) {
        break missingId;
      }

      return new FragmentRecentActivitiesBinding((ConstraintLayout) rootView, rvRecentActivities, btnShowDetails, tvNoActivity, tvTitle, ivBtnFilter, ivBackButton, progressBar, llNoActivity);
    }
    // Example: if every view but llNoActivity is found, id is R.id.llNoActivity, and the message
    // ends with a name of the form package:id/llNoActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
