/*
 * Wraps the views of the fragment_teacher_remarks layout so callers reach fifteen of its child
 * views through typed final fields instead of repeated lookups. Either inflate method creates the
 * view tree and hands it to bind. bind finds each required child by ID in a fixed order and stops
 * at the first one that is absent. Only when every lookup succeeds does bind call the constructor,
 * so a binding obtained through bind or inflate has every field set; otherwise bind throws a
 * NullPointerException naming the missing ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherRemarksBinding implements ViewBinding {

  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFileSizeHelper;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final TextInputEditText etGrade;

  @NonNull
  public final TextInputEditText etSubmissionRemarks;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout slMain;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final RecyclerView rvAssignmentFiles;

  @NonNull
  public final TextInputEditText etURL;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvAssignmentFile;

  @NonNull
  public final TextView tvAddAnother;

  public FragmentTeacherRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFileSizeHelper,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnUpdate,
      @NonNull ImageView ivAttachment,
      @NonNull TextInputEditText etGrade,
      @NonNull TextInputEditText etSubmissionRemarks,
      @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout slMain,
      @NonNull TextView tvAssignmentHead,
      @NonNull RecyclerView rvAssignmentFiles,
      @NonNull TextInputEditText etURL,
      @NonNull TextView tvGrade,
      @NonNull TextView tvRemarks,
      @NonNull TextView tvAssignmentFile,
      @NonNull TextView tvAddAnother) {
    this.rootView = rootView;
    this.tvFileSizeHelper = tvFileSizeHelper;
    this.ivBackButton = ivBackButton;
    this.btnUpdate = btnUpdate;
    this.ivAttachment = ivAttachment;
    this.etGrade = etGrade;
    this.etSubmissionRemarks = etSubmissionRemarks;
    this.progressBar = progressBar;
    this.slMain = slMain;
    this.tvAssignmentHead = tvAssignmentHead;
    this.rvAssignmentFiles = rvAssignmentFiles;
    this.etURL = etURL;
    this.tvGrade = tvGrade;
    this.tvRemarks = tvRemarks;
    this.tvAssignmentFile = tvAssignmentFile;
    this.tvAddAnother = tvAddAnother;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no layout params are created for the root
   * until it is placed in a container.
   */
  @NonNull
  public static FragmentTeacherRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by hand below; a given parent only
    // supplies layout params for the root. With attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_teacher_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherRemarksBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, on a break, it still holds the ID of the first view not
    // found.
    int id;
    // Lookups run in this fixed order and the block is left at the first null, so only one missing
    // ID is ever reported. For example, if the first three views exist but ivAttachment is absent,
    // id is R.id.ivAttachment when the block ends, and the message names that entry in the form
    // package:id/ivAttachment.
    missingId: {
      id = R.id.tvFileSizeHelper;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children and returns
      // null when nothing matches. Assigning the result to a TextView casts it, so a view of
      // another type under this ID throws ClassCastException here rather than a
      // NullPointerException.
      TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeHelper == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.etGrade;
      TextInputEditText etGrade = ViewBindings.findChildViewById(rootView, id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.etSubmissionRemarks;
      TextInputEditText etSubmissionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etSubmissionRemarks == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slMain;
      SwipeRefreshLayout slMain = ViewBindings.findChildViewById(rootView, id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.rvAssignmentFiles;
      RecyclerView rvAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentFiles == null) {
        break missingId;
      }

      id = R.id.etURL;
      TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
      if (etURL == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvAssignmentFile;
      TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFile == null) {
        break missingId;
      }

      id = R.id.tvAddAnother;
      TextView tvAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnother == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTeacherRemarksBinding((ConstraintLayout) rootView, tvFileSizeHelper, ivBackButton, btnUpdate, ivAttachment, etGrade, etSubmissionRemarks, progressBar, slMain, tvAssignmentHead, rvAssignmentFiles, etURL, tvGrade, tvRemarks, tvAssignmentFile, tvAddAnother);
    }
    // The label and this local share the name missingId, which is legal because Java keeps labels
    // and variables apart. getResourceName turns the saved int into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
