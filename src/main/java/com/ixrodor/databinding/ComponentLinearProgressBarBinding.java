/*
 * Binds component_linear_progress_bar: a ConstraintLayout root with a LinearProgressIndicator and
 * two TextViews found by lpiProgress, tvProgressCount and tvProgressTitle. The constructor gives
 * each of the three views two public names, so each pair of fields refers to one object. inflate
 * builds the tree, and bind checks the three ids in that order before casting the root.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrodor.nepal.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ComponentLinearProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator lpiProgress;

  @NonNull
  public final TextView tvProgressCount;

  @NonNull
  public final TextView tvProgressTitle;

  /** The names ActivityIvyFragment and DiagnosticReportFragment read: the same three views. */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Points at the view found by tvProgressCount, the same object as the tvProgressCount field.
   */
  @NonNull
  public final TextView progressCountText;

  /**
   * Points at the view found by tvProgressTitle, the same object as the tvProgressTitle field.
   */
  @NonNull
  public final TextView progressTitleText;

  /**
   * Fills six fields from three views. The pairs are indistinguishable, so either name of a pair
   * can be used.
   */
  public ComponentLinearProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator lpiProgress,
      @NonNull TextView tvProgressCount, @NonNull TextView tvProgressTitle) {
    this.rootView = rootView;
    this.progressIndicator = lpiProgress;
    this.progressCountText = tvProgressCount;
    this.progressTitleText = tvProgressTitle;
    this.lpiProgress = lpiProgress;
    this.tvProgressCount = tvProgressCount;
    this.tvProgressTitle = tvProgressTitle;
  }

  /**
   * If tvProgressTitle is missing, id passes through lpiProgress and tvProgressCount first, and
   * the error names tvProgressTitle.
   */
  @NonNull
  public static ComponentLinearProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lpiProgress;
      LinearProgressIndicator lpiProgress = ViewBindings.findChildViewById(rootView, R.id.lpiProgress);
      if (lpiProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressCount;
      TextView tvProgressCount = ViewBindings.findChildViewById(rootView, R.id.tvProgressCount);
      if (tvProgressCount == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // The cast is reached only when all three lookups found their views.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ComponentLinearProgressBarBinding(root, lpiProgress, tvProgressCount,
          tvProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLinearProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because attaching is a later addView call.
   */
  @NonNull
  public static ComponentLinearProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_linear_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
