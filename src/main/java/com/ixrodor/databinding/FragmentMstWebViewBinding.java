/*
 * Gives typed access to the fragment_mst_web_view layout: a root ConstraintLayout and eight
 * children, among them a ComposeView, a ProgressBar, two LinearLayout containers and an ImageView.
 * Each inflate overload produces the tree and passes it to bind. bind resolves the eight ids one
 * after another and returns a holder only if none is missing; the first missing id ends the walk
 * and is reported in the thrown exception.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMstWebViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView mstPdfViewer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton btnEditGrade;

  @NonNull
  public final LinearLayout llEditGrade;

  @NonNull
  public final TextView tvWebViewTitle;

  @NonNull
  public final TextView tvNoReport;

  @NonNull
  public final LinearLayout llNoReportAvailable;

  @NonNull
  public final ImageView ivWebViewBack;

  /**
   * Stores the views as given without checking them; several parameters share a type (two
   * LinearLayout, two TextView), so the call in bind must keep this exact order or views would
   * land in the wrong fields without a compile error.
   */
  public FragmentMstWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView mstPdfViewer,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialButton btnEditGrade,
      @NonNull LinearLayout llEditGrade,
      @NonNull TextView tvWebViewTitle,
      @NonNull TextView tvNoReport,
      @NonNull LinearLayout llNoReportAvailable,
      @NonNull ImageView ivWebViewBack) {
    this.rootView = rootView;
    this.mstPdfViewer = mstPdfViewer;
    this.progressBar = progressBar;
    this.btnEditGrade = btnEditGrade;
    this.llEditGrade = llEditGrade;
    this.tvWebViewTitle = tvWebViewTitle;
    this.tvNoReport = tvNoReport;
    this.llNoReportAvailable = llNoReportAvailable;
    this.ivWebViewBack = ivWebViewBack;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMstWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMstWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; it is attached only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mst_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMstWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below instead of
    // repeating the throw eight times.
    missingId: {
      id = R.id.mstPdfViewer;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than the missing-view exception.
      ComposeView mstPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (mstPdfViewer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnEditGrade;
      MaterialButton btnEditGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGrade == null) {
        break missingId;
      }

      id = R.id.llEditGrade;
      LinearLayout llEditGrade = ViewBindings.findChildViewById(rootView, id);
      if (llEditGrade == null) {
        break missingId;
      }

      id = R.id.tvWebViewTitle;
      TextView tvWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebViewTitle == null) {
        break missingId;
      }

      id = R.id.tvNoReport;
      TextView tvNoReport = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReport == null) {
        break missingId;
      }

      id = R.id.llNoReportAvailable;
      LinearLayout llNoReportAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llNoReportAvailable == null) {
        break missingId;
      }

      id = R.id.ivWebViewBack;
      ImageView ivWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebViewBack == null) {
        break missingId;
      }

      return new FragmentMstWebViewBinding((ConstraintLayout) rootView, mstPdfViewer, progressBar, btnEditGrade, llEditGrade, tvWebViewTitle, tvNoReport, llNoReportAvailable, ivWebViewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
