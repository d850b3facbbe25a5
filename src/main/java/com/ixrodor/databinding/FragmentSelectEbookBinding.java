/*
 * Holds the view tree of the fragment_select_ebook layout and gives typed access to nine of its
 * descendant views. Callers either use inflate, which inflates the layout and passes the root on
 * to bind, or call bind directly on a root they already have. bind looks up each required ID in a
 * fixed order and returns a new object only when every lookup succeeds. Otherwise it throws and
 * names the first ID that could not be found.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectEbookBinding implements ViewBinding {

  /**
   * Private and reachable only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialCardView cvChapters;

  @NonNull
  public final RecyclerView rvEbookChapters;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvGiveAssignment;

  @NonNull
  public final TextView tvSelectChapter;

  @NonNull
  public final TextView tvSelectIvyVideo;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Only stores the arguments and does not check them, so an object built here skips the lookups
   * and null checks that bind performs.
   */
  public FragmentSelectEbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull ImageView ivBack,
      @NonNull MaterialCardView cvChapters,
      @NonNull RecyclerView rvEbookChapters,
      @NonNull TextView tvChapterName,
      @NonNull TextView tvGiveAssignment,
      @NonNull TextView tvSelectChapter,
      @NonNull TextView tvSelectIvyVideo,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.cvChapters = cvChapters;
    this.rvEbookChapters = rvEbookChapters;
    this.tvChapterName = tvChapterName;
    this.tvGiveAssignment = tvGiveAssignment;
    this.tvSelectChapter = tvSelectChapter;
    this.tvSelectIvyVideo = tvSelectIvyVideo;
    this.tvSubjectName = tvSubjectName;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than the
    // parent, and any attaching is done by hand with addView. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEbookBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a null check breaks out of the labeled block it still
    // holds the ID that failed.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // The generic result is cast to the variable's type when it is assigned, so a view with this
      // ID but a different class throws ClassCastException here instead of reaching the null
      // check.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.cvChapters;
      MaterialCardView cvChapters = ViewBindings.findChildViewById(rootView, id);
      if (cvChapters == null) {
        break missingId;
      }

      id = R.id.rvEbookChapters;
      RecyclerView rvEbookChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvEbookChapters == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvGiveAssignment;
      TextView tvGiveAssignment = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAssignment == null) {
        break missingId;
      }

      id = R.id.tvSelectChapter;
      TextView tvSelectChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChapter == null) {
        break missingId;
      }

      id = R.id.tvSelectIvyVideo;
      TextView tvSelectIvyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIvyVideo == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentSelectEbookBinding((ConstraintLayout) rootView, btnContinue, ivBack, cvChapters, rvEbookChapters, tvChapterName, tvGiveAssignment, tvSelectChapter, tvSelectIvyVideo, tvSubjectName);
    }
    // Turns the failed numeric ID back into its resource name, so a missing rvEbookChapters view
    // gives a message ending in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
