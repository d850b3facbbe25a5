package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class TeacherAddRemarksBottomsheetBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip chipLite;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextInputEditText etGrade;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextInputEditText etSubmissionRemarks;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ComponentLinearLoadingBinding linearProgress;

  @NonNull
  public final TextInputEditText etURL;

  @NonNull
  public final ImageFilterView ifvStudent;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvAssignmentFile;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNickName;

  @NonNull
  public final RecyclerView rvAssignmentFiles;

  @NonNull
  public final TextView tvFileSizeHelper;

  @Nullable
  public final TextInputLayout gradeInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton attachButton;

  public TeacherAddRemarksBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Chip chipLite,
      @NonNull TextView tvGrade,
      @NonNull TextInputEditText etGrade,
      @NonNull TextView tvRemarks,
      @NonNull TextInputEditText etSubmissionRemarks,
      @NonNull MaterialButton btnSave,
      @NonNull ComponentLinearLoadingBinding linearProgress,
      @NonNull TextInputEditText etURL,
      @NonNull ImageFilterView ifvStudent,
      @NonNull TextView tvBottomTitle,
      @NonNull TextView tvAssignmentFile,
      @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentNickName,
      @NonNull RecyclerView rvAssignmentFiles,
      @NonNull TextView tvFileSizeHelper, @NonNull ImageView closeButton, @NonNull MaterialButton attachButton) {
    this.attachButton = attachButton;
    this.closeButton = closeButton;
    this.rootView = rootView;
    this.chipLite = chipLite;
    this.tvGrade = tvGrade;
    this.etGrade = etGrade;
    this.tvRemarks = tvRemarks;
    this.etSubmissionRemarks = etSubmissionRemarks;
    this.btnSave = btnSave;
    this.linearProgress = linearProgress;
    this.etURL = etURL;
    this.ifvStudent = ifvStudent;
    this.tvBottomTitle = tvBottomTitle;
    this.tvAssignmentFile = tvAssignmentFile;
    this.tvStudentName = tvStudentName;
    this.tvStudentNickName = tvStudentNickName;
    this.rvAssignmentFiles = rvAssignmentFiles;
    this.tvFileSizeHelper = tvFileSizeHelper;
    this.gradeInput = rootView.findViewById(R.id.gradeInput);
  }


  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherAddRemarksBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherAddRemarksBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_add_remarks_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherAddRemarksBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chipLite;
      Chip chipLite = ViewBindings.findChildViewById(rootView, id);
      if (chipLite == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.etGrade;
      TextInputEditText etGrade = ViewBindings.findChildViewById(rootView, id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.etSubmissionRemarks;
      TextInputEditText etSubmissionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etSubmissionRemarks == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      View linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }
      ComponentLinearLoadingBinding binding_linearProgress = ComponentLinearLoadingBinding.bind(linearProgress);

      id = R.id.etURL;
      TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
      if (etURL == null) {
        break missingId;
      }

      id = R.id.ifvStudent;
      ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
      if (ifvStudent == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvAssignmentFile;
      TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFile == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentNickName;
      TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNickName == null) {
        break missingId;
      }

      id = R.id.rvAssignmentFiles;
      RecyclerView rvAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentFiles == null) {
        break missingId;
      }

      id = R.id.tvFileSizeHelper;
      TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeHelper == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
          break missingId;
      }

      id = R.id.attachButton;
      MaterialButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
          break missingId;
      }

      return new TeacherAddRemarksBottomsheetBinding((CoordinatorLayout) rootView, chipLite, tvGrade, etGrade, tvRemarks, etSubmissionRemarks, btnSave, binding_linearProgress, etURL, ifvStudent, tvBottomTitle, tvAssignmentFile, tvStudentName, tvStudentNickName, rvAssignmentFiles, tvFileSizeHelper, closeButton, attachButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
