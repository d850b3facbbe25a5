/*
 * Binds the fragment_library layout, a ConstraintLayout root. It holds three RecyclerViews, a
 * refresh container, a SyncSubjectsComponent, a progress bar, three text views, a button, and two
 * sections that each get their own binding. bind resolves twelve ids in field order and wraps the
 * errorView and subscribeLayout subtrees with their nested bind methods. It stops with a
 * NullPointerException naming the first absent id.
 */
package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.SyncSubjectsComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A nested binding, not a view: the subtree under R.id.errorView is bound by
   * LibraryErrorViewBinding.bind.
   */
  @NonNull
  public final LibraryErrorViewBinding errorView;

  /**
   * The same arrangement as errorView, using LibrarySubscribeResourceLayoutBinding for the subtree
   * under R.id.subscribeLayout.
   */
  @NonNull
  public final LibrarySubscribeResourceLayoutBinding subscribeLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * subjectRecycler, resourceRecycler and bookRecycler share the RecyclerView type, so swapping
   * them in the constructor compiles; only their ids separate them.
   */
  @NonNull
  public final RecyclerView subjectRecycler;

  @NonNull
  public final RecyclerView resourceRecycler;

  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A custom component; the view under R.id.syncSubjects must be a SyncSubjectsComponent or a
   * subclass.
   */
  @NonNull
  public final SyncSubjectsComponent syncSubjects;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  public FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LibraryErrorViewBinding errorView,
      @NonNull LibrarySubscribeResourceLayoutBinding subscribeLayout,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView subjectRecycler,
      @NonNull RecyclerView resourceRecycler, @NonNull RecyclerView bookRecycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SyncSubjectsComponent syncSubjects,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorView = errorView;
    this.subscribeLayout = subscribeLayout;
    this.loadingBar = loadingBar;
    this.subjectRecycler = subjectRecycler;
    this.resourceRecycler = resourceRecycler;
    this.bookRecycler = bookRecycler;
    this.refreshLayout = refreshLayout;
    this.syncSubjects = syncSubjects;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so bind is given the ConstraintLayout root, not the parent
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, breaking on the first null. Example: if subscribeLayout is
    // missing, errorView has already been found and bound by its nested bind when the break fires;
    // the message names subscribeLayout.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View; the concrete views inside it are resolved by the nested bind that
      // follows.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups. If it throws, that exception
      // replaces this method's own message.
      LibraryErrorViewBinding binding_errorView = LibraryErrorViewBinding.bind(errorView);

      id = R.id.subscribeLayout;
      View subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }
      LibrarySubscribeResourceLayoutBinding binding_subscribeLayout = LibrarySubscribeResourceLayoutBinding.bind(subscribeLayout);

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.subjectRecycler;
      RecyclerView subjectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecycler == null) {
        break missingId;
      }

      id = R.id.resourceRecycler;
      RecyclerView resourceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resourceRecycler == null) {
        break missingId;
      }

      id = R.id.bookRecycler;
      RecyclerView bookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.syncSubjects;
      SyncSubjectsComponent syncSubjects = ViewBindings.findChildViewById(rootView, id);
      if (syncSubjects == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all twelve lookups; any other root type throws
      // a ClassCastException.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, actionButton, binding_errorView, binding_subscribeLayout, loadingBar, subjectRecycler, resourceRecycler, bookRecycler, refreshLayout, syncSubjects, titleText, subtitleText, emptyText);
    }
    // Reached only by a break; the id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
