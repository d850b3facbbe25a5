/*
 * Binds the fragment_platform_activities layout to typed fields: a details button, no-activity
 * texts and container, a title, two lists, a scroll container, two progress bars and two image
 * buttons. inflate produces the view tree and passes its root to bind. bind requires all eleven
 * ids to be present and checks them one at a time in declaration order. The result is a binding
 * whose final fields all refer to views inside the one root returned by getRoot. A missing id
 * raises a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlatformActivitiesBinding implements ViewBinding {

  /**
   * Private root returned by getRoot. bind obtains it by casting, so the layout must have a
   * ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowDetails;

  @NonNull
  public final TextView tvNoActivity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvRecentActivities;

  /**
   * A second list, resolved by its own id. The layout must define it as well as
   * rvRecentActivities, or bind fails.
   */
  @NonNull
  public final RecyclerView rvRecentDetailActivities;

  @NonNull
  public final NestedScrollView nvPlatformActivities;

  /**
   * Separate from progressBar, and each is found under its own id. Removing either from the layout
   * makes bind throw, even if the other remains.
   */
  @NonNull
  public final ProgressBar pbPaginationProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivBtnFilter;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llNoActivity;

  /**
   * Plain field assignment with no validation; callers other than bind must make sure every view
   * belongs to rootView.
   */
  public FragmentPlatformActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowDetails,
      @NonNull TextView tvNoActivity,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rvRecentActivities,
      @NonNull RecyclerView rvRecentDetailActivities,
      @NonNull NestedScrollView nvPlatformActivities,
      @NonNull ProgressBar pbPaginationProgress,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView ivBtnFilter,
      @NonNull ImageView ivBackButton,
      @NonNull LinearLayout llNoActivity) {
    this.rootView = rootView;
    this.btnShowDetails = btnShowDetails;
    this.tvNoActivity = tvNoActivity;
    this.tvTitle = tvTitle;
    this.rvRecentActivities = rvRecentActivities;
    this.rvRecentDetailActivities = rvRecentDetailActivities;
    this.nvPlatformActivities = nvPlatformActivities;
    this.pbPaginationProgress = pbPaginationProgress;
    this.progressBar = progressBar;
    this.ivBtnFilter = ivBtnFilter;
    this.ivBackButton = ivBackButton;
    this.llNoActivity = llNoActivity;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true, the explicit addView
   * does so, so parent must then be non-null. Binding happens after attaching, on the same root.
   */
  @NonNull
  public static FragmentPlatformActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_platform_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eleven ids from btnShowDetails to llNoActivity and leaves the labelled block at the
   * first null. For example, if pbPaginationProgress and ivBtnFilter are both absent, the
   * exception reports pbPaginationProgress, the earlier of the two.
   */
  @NonNull
  public static FragmentPlatformActivitiesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which after a break is the one that was not found.
    int id;
    missingId: {
      id = R.id.btnShowDetails;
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

      id = R.id.rvRecentActivities;
      RecyclerView rvRecentActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivities == null) {
        break missingId;
      }

      id = R.id.rvRecentDetailActivities;
      RecyclerView rvRecentDetailActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentDetailActivities == null) {
        break missingId;
      }

      id = R.id.nvPlatformActivities;
      NestedScrollView nvPlatformActivities = ViewBindings.findChildViewById(rootView, id);
      if (nvPlatformActivities == null) {
        break missingId;
      }

      id = R.id.pbPaginationProgress;
      ProgressBar pbPaginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPaginationProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.llNoActivity;
      LinearLayout llNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (llNoActivity == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new FragmentPlatformActivitiesBinding((ConstraintLayout) rootView, btnShowDetails, tvNoActivity, tvTitle, rvRecentActivities, rvRecentDetailActivities, nvPlatformActivities, pbPaginationProgress, progressBar, ivBtnFilter, ivBackButton, llNoActivity);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
