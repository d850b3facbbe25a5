/*
 * Binds the parent_activity_recent_card layout, whose root is a MaterialCardView, to four typed
 * child fields. The private constructor leaves bind as the only way to build an instance, so every
 * instance has passed all four lookups. inflate inflates the layout and calls bind, and a view
 * that cannot be found stops bind with an exception naming it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

/**
 * The recent activities card of the child activity tab: its title, the list of the latest events and the text shown while it is empty.
 */
public final class ParentActivityRecentCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvRecentTitle;
  @NonNull
  public final RecyclerView rvRecentActivities;
  @NonNull
  public final TextView tvNoActivity;
  /**
   * Required by bind just like the other three views; it is looked up last, so if it alone is
   * absent, the exception names recentProgress.
   */
  @NonNull
  public final ProgressBar recentProgress;

  private ParentActivityRecentCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvRecentTitle, @NonNull RecyclerView rvRecentActivities, @NonNull TextView tvNoActivity, @NonNull ProgressBar recentProgress) {
    this.rootView = rootView;
    this.tvRecentTitle = tvRecentTitle;
    this.rvRecentActivities = rvRecentActivities;
    this.tvNoActivity = tvNoActivity;
    this.recentProgress = recentProgress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentActivityRecentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentActivityRecentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching would make the inflater return the parent
    // instead of the card. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.parent_activity_recent_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentActivityRecentCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves the error path with the ID of
    // the first view that could not be found.
    missingId: {
      id = R.id.tvRecentTitle;
      TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      id = R.id.rvRecentActivities;
      RecyclerView rvRecentActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivities == null) {
        break missingId;
      }

      id = R.id.tvNoActivity;
      TextView tvNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivity == null) {
        break missingId;
      }

      id = R.id.recentProgress;
      ProgressBar recentProgress = ViewBindings.findChildViewById(rootView, id);
      if (recentProgress == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a MaterialCardView.
      return new ParentActivityRecentCardBinding((MaterialCardView) rootView, tvRecentTitle, rvRecentActivities, tvNoActivity, recentProgress);
    }
    // Example: if tvRecentTitle resolves but rvRecentActivities does not, id equals
    // R.id.rvRecentActivities, and the message names that view without trying the last two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
