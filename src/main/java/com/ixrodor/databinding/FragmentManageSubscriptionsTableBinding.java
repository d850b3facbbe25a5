/*
 * Binds the fragment_manage_subscriptions_table layout, whose root is a MaterialCardView, to a
 * scroll view, a progress bar, a table container, a RecyclerView and three text views. It has no
 * single-argument inflate. The three-argument form calls a two-argument inflate that inflates the
 * layout and resolves the seven children itself, then attaches the root if asked. bind runs the
 * same seven lookups on a view built elsewhere. Field names differ from the ids they are read
 * from.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentManageSubscriptionsTableBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Read from R.id.nsvManageSubscriptions; the id, not this field name, is what has to match the
   * layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Read from R.id.progressBar.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Read from R.id.rlManageSubscriptionTable.
   */
  @NonNull
  public final RelativeLayout tableLayout;

  @NonNull
  public final RecyclerView rvManageSubscription;

  /**
   * emptyText, statusText and subjectText are read from R.id.tvManageSubscriptionEmpty,
   * R.id.tvStatus and R.id.tvSubject respectively.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subjectText;

  /**
   * emptyText, statusText and subjectText are adjacent TextView parameters; both factory paths
   * pass them in that order, and a swap would still compile.
   */
  public FragmentManageSubscriptionsTableBinding(@NonNull MaterialCardView rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout tableLayout,
      @NonNull RecyclerView rvManageSubscription, @NonNull TextView emptyText,
      @NonNull TextView statusText, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.loadingBar = loadingBar;
    this.tableLayout = tableLayout;
    this.rvManageSubscription = rvManageSubscription;
    this.emptyText = emptyText;
    this.statusText = statusText;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates inflation and all lookups, then attaches the binding's root. Because attaching
    // comes after the lookups, a missing id throws before the parent is changed.
    FragmentManageSubscriptionsTableBinding binding = inflate(inflater, parent);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static FragmentManageSubscriptionsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passes parent only for layout params and never attaches, so this two-argument form returns a
    // detached tree even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_manage_subscriptions_table, parent, false);
    int id;
    // The same labeled-block pattern as bind, applied to the freshly inflated root. The ids and
    // their order here are identical to bind's, so both entry points accept and reject the same
    // layouts and report the same id.
    missingId: {
      id = R.id.nsvManageSubscriptions;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rlManageSubscriptionTable;
      RelativeLayout tableLayout = ViewBindings.findChildViewById(root, id);
      if (tableLayout == null) {
        break missingId;
      }
      id = R.id.rvManageSubscription;
      RecyclerView rvManageSubscription = ViewBindings.findChildViewById(root, id);
      if (rvManageSubscription == null) {
        break missingId;
      }
      id = R.id.tvManageSubscriptionEmpty;
      TextView emptyText = ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.tvSubject;
      TextView subjectText = ViewBindings.findChildViewById(root, id);
      if (subjectText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after the seven lookups; another root type throws a
      // ClassCastException.
      return new FragmentManageSubscriptionsTableBinding((MaterialCardView) root,
          scrollView, loadingBar, tableLayout, rvManageSubscription, emptyText, statusText,
          subjectText);
    }
    // Reached only by a break; the message names the first id that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @NonNull
  public static FragmentManageSubscriptionsTableBinding bind(@NonNull View rootView) {
    int id;
    // For views inflated elsewhere. Example: if only tvStatus is missing, five lookups succeed,
    // the sixth breaks, and the message names tvStatus, the same as the inflate path would report.
    missingId: {
      id = R.id.nsvManageSubscriptions;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rlManageSubscriptionTable;
      RelativeLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.rvManageSubscription;
      RecyclerView rvManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvManageSubscription == null) {
        break missingId;
      }

      id = R.id.tvManageSubscriptionEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only once all seven children are found.
      return new FragmentManageSubscriptionsTableBinding((MaterialCardView) rootView, scrollView, loadingBar, tableLayout, rvManageSubscription, emptyText, statusText, subjectText);
    }
    // Only reached after a break; getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
