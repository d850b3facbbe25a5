/*
 * Keeps direct references to the nine views of the ebook chapter report layout under a
 * ConstraintLayout root, so callers read fields instead of searching the hierarchy each time.
 * Inflation always happens unattached and then goes through bind. bind resolves each view in
 * declaration order and throws on the first missing one. The private constructor only stores the
 * views, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.ixrodor.nepal.R;

/**
 * Views of the page-wise ebook chapter report (ActivityEbookChapterReportFragment): back button, chapter title, the student's header and the list of pages.
 */
public final class FragmentActivityEbookChapterReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvChapterTitle;
  /**
   * An ImageFilterView from the ConstraintLayout utilities rather than a plain ImageView; a plain
   * ImageView with this id would fail the typed assignment in bind.
   */
  @NonNull
  public final ImageFilterView ifvStudent;
  @NonNull
  public final TextView tvStudentName;
  @NonNull
  public final TextView tvStudentNickName;
  /**
   * A Material Chip, so the view with this id in the layout must be a Chip or a subclass.
   */
  @NonNull
  public final Chip chipLite;
  @NonNull
  public final RecyclerView rvReports;
  /**
   * Required here: a layout without R.id.progressBar makes bind throw rather than leaving the
   * field null.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvNoInternet;

  private FragmentActivityEbookChapterReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvChapterTitle, @NonNull ImageFilterView ifvStudent, @NonNull TextView tvStudentName, @NonNull TextView tvStudentNickName, @NonNull Chip chipLite, @NonNull RecyclerView rvReports, @NonNull ProgressBar progressBar, @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvChapterTitle = tvChapterTitle;
    this.ifvStudent = ifvStudent;
    this.tvStudentName = tvStudentName;
    this.tvStudentNickName = tvStudentNickName;
    this.chipLite = chipLite;
    this.rvReports = rvReports;
    this.progressBar = progressBar;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityEbookChapterReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller places getRoot() itself afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityEbookChapterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_activity_ebook_chapter_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityEbookChapterReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow declaration order, so when several views are missing the error names the
      // earliest, with ivBack checked first.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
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

      id = R.id.tvStudentNickName;
      TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNickName == null) {
        break missingId;
      }

      id = R.id.chipLite;
      Chip chipLite = ViewBindings.findChildViewById(rootView, id);
      if (chipLite == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the ninth and last lookup. A layout missing only tvNoInternet passes the first
      // eight and breaks here, leaving id at R.id.tvNoInternet.
      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the nine views are passed
      // in the constructor's parameter order.
      return new FragmentActivityEbookChapterReportBinding((ConstraintLayout) rootView, ivBack, tvChapterTitle, ifvStudent, tvStudentName, tvStudentNickName, chipLite, rvReports, progressBar, tvNoInternet);
    }
    // getResourceName gives the id's full resource name, so the exception names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
