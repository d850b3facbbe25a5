/*
 * Binds the fragment_ivy_downloads layout, a NestedScrollView root with a download list, a search
 * bar component, a progress bar, an empty-state group, a button and two text views. bind looks up
 * eight children by id in field order and fails on the first missing one. The finished object only
 * holds those references for its callers.
 */
package com.ixrodor.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstSearchBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentIvyDownloadsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGoToSubjects;

  /**
   * A ConstraintLayout found among the root's descendants; getRoot returns the NestedScrollView,
   * not this.
   */
  @NonNull
  public final ConstraintLayout clIvyDownloads;

  @NonNull
  public final LinearLayout llNoDownloads;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvIvyDownloads;

  /**
   * A custom MstSearchBar; bind requires that class or a subclass under R.id.searchDownloads.
   */
  @NonNull
  public final MstSearchBar searchDownloads;

  @NonNull
  public final TextView tvResultNotFound;

  @NonNull
  public final TextView tvYouHaveNoDownloads;

  /**
   * tvResultNotFound and tvYouHaveNoDownloads are adjacent TextView parameters. Swapping them compiles but writes
   * the count into the empty message view.
   */
  public FragmentIvyDownloadsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGoToSubjects, @NonNull ConstraintLayout clIvyDownloads,
      @NonNull LinearLayout llNoDownloads, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvIvyDownloads, @NonNull MstSearchBar searchDownloads,
      @NonNull TextView tvResultNotFound, @NonNull TextView tvYouHaveNoDownloads) {
    this.rootView = rootView;
    this.btnGoToSubjects = btnGoToSubjects;
    this.clIvyDownloads = clIvyDownloads;
    this.llNoDownloads = llNoDownloads;
    this.progressBar = progressBar;
    this.rvIvyDownloads = rvIvyDownloads;
    this.searchDownloads = searchDownloads;
    this.tvResultNotFound = tvResultNotFound;
    this.tvYouHaveNoDownloads = tvYouHaveNoDownloads;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIvyDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIvyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own NestedScrollView, the type bind
    // casts the root to.
    View root = inflater.inflate(R.layout.fragment_ivy_downloads, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIvyDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and breaks on null. Example: with searchDownloads absent, five lookups
    // succeed, the sixth breaks, and the two TextViews after it are never searched.
    missingId: {
      id = R.id.btnGoToSubjects;
      MaterialButton btnGoToSubjects = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSubjects == null) {
        break missingId;
      }

      id = R.id.clIvyDownloads;
      ConstraintLayout clIvyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (clIvyDownloads == null) {
        break missingId;
      }

      id = R.id.llNoDownloads;
      LinearLayout llNoDownloads = ViewBindings.findChildViewById(rootView, id);
      if (llNoDownloads == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvIvyDownloads;
      RecyclerView rvIvyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvIvyDownloads == null) {
        break missingId;
      }

      id = R.id.searchDownloads;
      // The assignment casts to MstSearchBar, so a stock search widget under this id throws a
      // ClassCastException rather than breaking out.
      MstSearchBar searchDownloads = ViewBindings.findChildViewById(rootView, id);
      if (searchDownloads == null) {
        break missingId;
      }

      id = R.id.tvResultNotFound;
      TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNotFound == null) {
        break missingId;
      }

      id = R.id.tvYouHaveNoDownloads;
      TextView tvYouHaveNoDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHaveNoDownloads == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found; any other root type
      // throws a ClassCastException.
      return new FragmentIvyDownloadsBinding((NestedScrollView) rootView, btnGoToSubjects, clIvyDownloads, llNoDownloads, progressBar, rvIvyDownloads, searchDownloads, tvResultNotFound, tvYouHaveNoDownloads);
    }
    // Runs only after a break, naming the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
