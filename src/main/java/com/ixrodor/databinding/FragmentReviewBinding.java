/*
 * Binds the review layout R.layout.fragment_review, which has nineteen required child views. They
 * include text labels, two ImageViews, three text input fields, a MaterialButton, a ProgressBar, a
 * SwipeRefreshLayout, an ImageFilterView and a RecyclerView. The inflate overloads build the tree
 * and pass its root to bind, which looks each view up by ID in field order. It then passes them
 * all, with the root cast to ConstraintLayout, to the constructor. The first lookup that returns
 * null aborts with a NullPointerException naming that ID, so no instance exists with a null field.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentReviewBinding implements ViewBinding {

  /**
   * Layout root. bind requires a ConstraintLayout by casting, so a root of another class fails
   * with ClassCastException after all lookups pass.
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
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvSubmittedOnLabel;

  @NonNull
  public final TextView tvSubmittedOn;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvAssignmentFile;

  @NonNull
  public final TextView tvAddAnother;

  @NonNull
  public final TextInputEditText etGrade;

  @NonNull
  public final TextInputEditText etSubmissionRemarks;

  @NonNull
  public final TextInputEditText etURL;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as its own field, apart from the root. It is resolved by lookup under rootView like any
   * other view, and getRoot() returns the ConstraintLayout rather than this layout.
   */
  @NonNull
  public final SwipeRefreshLayout slMain;

  @NonNull
  public final ImageFilterView ifvStudent;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final RecyclerView rvAssignmentFiles;

  public FragmentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFileSizeHelper,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnUpdate,
      @NonNull ImageView ivAttachment,
      @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvSubmittedOnLabel,
      @NonNull TextView tvSubmittedOn,
      @NonNull TextView tvGrade,
      @NonNull TextView tvRemarks,
      @NonNull TextView tvAssignmentFile,
      @NonNull TextView tvAddAnother,
      @NonNull TextInputEditText etGrade,
      @NonNull TextInputEditText etSubmissionRemarks,
      @NonNull TextInputEditText etURL,
      @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout slMain,
      @NonNull ImageFilterView ifvStudent,
      @NonNull TextView tvStudentName,
      @NonNull RecyclerView rvAssignmentFiles) {
    // Plain assignments in parameter order. With many parameters of the same type, two swapped
    // arguments in a direct call would still compile but bind the wrong views; bind passes them in
    // matching order.
    this.rootView = rootView;
    this.tvFileSizeHelper = tvFileSizeHelper;
    this.ivBackButton = ivBackButton;
    this.btnUpdate = btnUpdate;
    this.ivAttachment = ivAttachment;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvSubmittedOnLabel = tvSubmittedOnLabel;
    this.tvSubmittedOn = tvSubmittedOn;
    this.tvGrade = tvGrade;
    this.tvRemarks = tvRemarks;
    this.tvAssignmentFile = tvAssignmentFile;
    this.tvAddAnother = tvAddAnother;
    this.etGrade = etGrade;
    this.etSubmissionRemarks = etSubmissionRemarks;
    this.etURL = etURL;
    this.progressBar = progressBar;
    this.slMain = slMain;
    this.ifvStudent = ifvStudent;
    this.tvStudentName = tvStudentName;
    this.rvAssignmentFiles = rvAssignmentFiles;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater use the parent only for layout
    // params and return the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the returned view the root. A null parent
      // with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs so the failure path below can name it.
    int id;
    // One labelled block covers all nineteen lookups, and any break jumps past the constructor
    // call to the throw.
    missingId: {
      id = R.id.tvFileSizeHelper;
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

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvSubmittedOnLabel;
      TextView tvSubmittedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOnLabel == null) {
        break missingId;
      }

      id = R.id.tvSubmittedOn;
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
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

      id = R.id.etGrade;
      // Text input fields are looked up with their exact class. If the view with this ID were a
      // plain EditText, the assignment would throw ClassCastException instead of reaching the null
      // check.
      TextInputEditText etGrade = ViewBindings.findChildViewById(rootView, id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.etSubmissionRemarks;
      TextInputEditText etSubmissionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etSubmissionRemarks == null) {
        break missingId;
      }

      id = R.id.etURL;
      TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
      if (etURL == null) {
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

      id = R.id.ifvStudent;
      ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
      if (ifvStudent == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.rvAssignmentFiles;
      RecyclerView rvAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentFiles == null) {
        break missingId;
      }

      // The nineteen views are passed in the constructor's parameter order, which matches the
      // order of the lookups above.
      return new FragmentReviewBinding((ConstraintLayout) rootView, tvFileSizeHelper, ivBackButton, btnUpdate, ivAttachment, tvAssignmentHead, tvSubmittedOnLabel, tvSubmittedOn, tvGrade, tvRemarks, tvAssignmentFile, tvAddAnother, etGrade, etSubmissionRemarks, etURL, progressBar, slMain, ifvStudent, tvStudentName, rvAssignmentFiles);
    }
    // Example: if the layout lacks etURL, the lookups through etSubmissionRemarks succeed and the
    // etURL check breaks with id equal to R.id.etURL. progressBar and the later views are never
    // searched, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
