/*
 * Gives typed access to the eleven child views of the fragment_user_notifications layout plus its
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves each view by ID in the order the fields
 * are declared and stops with an exception at the first lookup that returns null. As a result, a
 * binding that bind returns has every field filled, and the fields never change after
 * construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUserNotificationsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotificationStatus;

  @NonNull
  public final TextView tvNotificationAction;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final MaterialCardView cvNotification;

  @NonNull
  public final ImageView ivNotificationBack;

  @NonNull
  public final SwipeRefreshLayout slNotifications;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvYouHaveNoNotifications;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final LinearLayout llNoNotifications;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The constructor is public and performs no checks, so a binding made here directly, rather than
   * through bind, may hold views that bind would have rejected.
   */
  public FragmentUserNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNotificationStatus,
      @NonNull TextView tvNotificationAction,
      @NonNull TextView tvNotificationCount,
      @NonNull MaterialCardView cvNotification,
      @NonNull ImageView ivNotificationBack,
      @NonNull SwipeRefreshLayout slNotifications,
      @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvYouHaveNoNotifications,
      @NonNull RecyclerView rvNotifications,
      @NonNull LinearLayout llNoNotifications,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvNotificationStatus = tvNotificationStatus;
    this.tvNotificationAction = tvNotificationAction;
    this.tvNotificationCount = tvNotificationCount;
    this.cvNotification = cvNotification;
    this.ivNotificationBack = ivNotificationBack;
    this.slNotifications = slNotifications;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvYouHaveNoNotifications = tvYouHaveNoNotifications;
    this.rvNotifications = rvNotifications;
    this.llNoNotifications = llNoNotifications;
    this.progressBar = progressBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no container to take layout
    // parameters from and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the layout root that bind needs. Attachment happens by hand in the next step,
    // while passing parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_notifications, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNotificationsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names exactly the view whose lookup failed.
    int id;
    // Every null lookup jumps past the end of this labeled block to the exception below; only when
    // all eleven views are found does the block return a binding.
    missingId: {
      id = R.id.tvNotificationStatus;
      // Looks only among the views under rootView, never rootView itself, and yields null when no
      // view has the ID.
      TextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tvNotificationAction;
      TextView tvNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAction == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.cvNotification;
      MaterialCardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationBack;
      ImageView ivNotificationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBack == null) {
        break missingId;
      }

      id = R.id.slNotifications;
      SwipeRefreshLayout slNotifications = ViewBindings.findChildViewById(rootView, id);
      if (slNotifications == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvYouHaveNoNotifications;
      TextView tvYouHaveNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHaveNoNotifications == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.llNoNotifications;
      LinearLayout llNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotifications == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentUserNotificationsBinding((ConstraintLayout) rootView, tvNotificationStatus, tvNotificationAction, tvNotificationCount, cvNotification, ivNotificationBack, slNotifications, tvNotificationTitle, tvYouHaveNoNotifications, rvNotifications, llNoNotifications, progressBar);
    }
    // Example: if the first six views resolve but tvNotificationTitle does not, the break happens
    // with id equal to R.id.tvNotificationTitle. The message therefore names that view, even if
    // later views such as rvNotifications are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
