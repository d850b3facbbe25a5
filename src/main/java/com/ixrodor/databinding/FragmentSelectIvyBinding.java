/*
 * Binds the fragment_select_ivy layout. inflate builds the tree from that resource and passes its
 * root to bind, which finds fourteen required children by id, one after another, and hands them to
 * the constructor in the same order. The first one missing ends bind with a NullPointerException
 * naming its id; otherwise the result exposes each view as a public final field and getRoot
 * returns the ConstraintLayout root.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSelectIvyBinding implements ViewBinding {
    /**
     * A ConstraintLayout child under R.id.bottomDiv, distinct from the root ConstraintLayout that
     * getRoot returns; it is the first id bind checks.
     */
    @NonNull
    public final ConstraintLayout bottomDiv;

    /**
     * Typed as plain View, so any view class under R.id.divider passes the lookup.
     */
    public final View divider;
    public final MaterialButton btnContinue;
    public final MaterialCardView cvChapters;
    public final ImageView ivBack;
    public final NestedScrollView nsvSelectIvy;
    /**
     * Two ProgressBars sit side by side; because they share a type, the constructor would accept
     * them in either order.
     */
    public final ProgressBar progressBar;
    public final ProgressBar progressBarPagination;
    public final RecyclerView rvIvyTopics;
    public final TextView tvChapterName;
    public final TextView tvSubjectName;
    public final TextView tvSelectChapter;
    public final TextView tvSelectIvyVideo;
    public final TextView tvGiveAssignment;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public and unchecked: it stores its fifteen arguments as given. bind is the caller that
     * passes only non-null views; anyone else calling it must keep the same positional order, as
     * the five TextViews at the end could be swapped without a compile error.
     */
    public FragmentSelectIvyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomDiv, View divider, MaterialButton btnContinue, MaterialCardView cvChapters, ImageView ivBack, NestedScrollView nsvSelectIvy, ProgressBar progressBar, ProgressBar progressBarPagination, RecyclerView rvIvyTopics, TextView tvChapterName, TextView tvSubjectName, TextView tvSelectChapter, TextView tvSelectIvyVideo, TextView tvGiveAssignment) {
        this.bottomDiv = bottomDiv;
        this.divider = divider;
        this.btnContinue = btnContinue;
        this.cvChapters = cvChapters;
        this.ivBack = ivBack;
        this.nsvSelectIvy = nsvSelectIvy;
        this.progressBar = progressBar;
        this.progressBarPagination = progressBarPagination;
        this.rvIvyTopics = rvIvyTopics;
        this.tvChapterName = tvChapterName;
        this.tvSubjectName = tvSubjectName;
        this.tvSelectChapter = tvSelectChapter;
        this.tvSelectIvyVideo = tvSelectIvyVideo;
        this.tvGiveAssignment = tvGiveAssignment;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentSelectIvyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectIvyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the returned view is the layout's own root rather
      // than parent; parent then gets it through addView when attachToParent is true, which needs
      // parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_select_ivy, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelectIvyBinding bind(@NonNull View rootView) {
      int id;
      // Each break jumps out of this block to the throw below; id keeps the value of the failed
      // lookup, e.g. R.id.cvChapters when the card is missing, so the message ends in
      // id/cvChapters.
      missingId: {
        id = R.id.bottomDiv;
        ConstraintLayout bottomDiv = ViewBindings.findChildViewById(rootView, id);
        if (bottomDiv == null) {
          break missingId;
        }

        id = R.id.divider;
        // findChildViewById does not match rootView itself, only views below it.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.btnContinue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
          break missingId;
        }

        id = R.id.cvChapters;
        MaterialCardView cvChapters = ViewBindings.findChildViewById(rootView, id);
        if (cvChapters == null) {
          break missingId;
        }

        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.nsvSelectIvy;
        NestedScrollView nsvSelectIvy = ViewBindings.findChildViewById(rootView, id);
        if (nsvSelectIvy == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.progressBarPagination;
        ProgressBar progressBarPagination = ViewBindings.findChildViewById(rootView, id);
        if (progressBarPagination == null) {
          break missingId;
        }

        id = R.id.rvIvyTopics;
        RecyclerView rvIvyTopics = ViewBindings.findChildViewById(rootView, id);
        if (rvIvyTopics == null) {
          break missingId;
        }

        id = R.id.tvChapterName;
        TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
        if (tvChapterName == null) {
          break missingId;
        }

        id = R.id.tvSubjectName;
        TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
        if (tvSubjectName == null) {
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

        id = R.id.tvGiveAssignment;
        TextView tvGiveAssignment = ViewBindings.findChildViewById(rootView, id);
        if (tvGiveAssignment == null) {
          break missingId;
        }

        // Reached only when all fourteen lookups succeeded; the cast requires the inflated root to
        // be a ConstraintLayout.
        return new FragmentSelectIvyBinding((ConstraintLayout) rootView, bottomDiv, divider, btnContinue, cvChapters, ivBack, nsvSelectIvy, progressBar, progressBarPagination, rvIvyTopics, tvChapterName, tvSubjectName, tvSelectChapter, tvSelectIvyVideo, tvGiveAssignment);
      }
      // getResourceName turns the numeric id into its package:type/entry name so the message shows
      // a readable name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
