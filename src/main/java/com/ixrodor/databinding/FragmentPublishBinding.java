/*
 * Binds the fragment_publish layout to typed fields for a back image, a publish button, select-all
 * and status texts, a remarks list, an inner container, a progress bar and two heading texts.
 * Either inflate overload produces the view tree and delegates to bind. bind requires all nine
 * ids, checks them in declaration order and throws a NullPointerException naming the first absent
 * one. The binding's fields are final, so they always refer to the tree under getRoot.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentPublishBinding implements ViewBinding {

  /**
   * Private root exposed by getRoot; bind casts it, so the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvChangesFound;

  @NonNull
  public final RecyclerView rvUnpublishedRemarks;

  /**
   * A ConstraintLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvPublishNote;

  /**
   * Assigns without validating; only bind guarantees that each view was found under rootView.
   */
  public FragmentPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnPublish,
      @NonNull TextView tvSelectAll,
      @NonNull TextView tvChangesFound,
      @NonNull RecyclerView rvUnpublishedRemarks,
      @NonNull ConstraintLayout clMain,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvPublishNote) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.btnPublish = btnPublish;
    this.tvSelectAll = tvSelectAll;
    this.tvChangesFound = tvChangesFound;
    this.rvUnpublishedRemarks = rvUnpublishedRemarks;
    this.clMain = clMain;
    this.progressBar = progressBar;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvPublishNote = tvPublishNote;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the view. With attachToParent true, addView attaches it before
   * bind, so parent must not be null then.
   */
  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in a fixed order and exits at the first null. For example, if
   * tvChangesFound and tvPublishNote are both missing, only tvChangesFound is reported, since it
   * comes first.
   */
  @NonNull
  public static FragmentPublishBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvChangesFound;
      TextView tvChangesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvChangesFound == null) {
        break missingId;
      }

      id = R.id.rvUnpublishedRemarks;
      RecyclerView rvUnpublishedRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rvUnpublishedRemarks == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvPublishNote;
      TextView tvPublishNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishNote == null) {
        break missingId;
      }

      // Runs only when all nine views were present. The cast fails with a ClassCastException for a
      // root that is not a ConstraintLayout.
      return new FragmentPublishBinding((ConstraintLayout) rootView, ivBackButton, btnPublish, tvSelectAll, tvChangesFound, rvUnpublishedRemarks, clMain, progressBar, tvAssignmentHead, tvPublishNote);
    }
    // Maps the failing id to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
