package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrodor.nepal.R;

public final class ComponentLinearProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressCountText;

  @NonNull
  public final TextView progressTitleText;

  public ComponentLinearProgressBarBinding(@NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView progressCountText, @NonNull TextView progressTitleText) {
    this.progressIndicator = progressIndicator;
    this.progressCountText = progressCountText;
    this.progressTitleText = progressTitleText;
  }

  @NonNull
  public static ComponentLinearProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps straight to the exception with the id of the first view not
    // found. Later lookups are skipped.
    missingId: {
      id = R.id.lpiProgress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.lpiProgress);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvProgressCount;
      TextView progressCountText = ViewBindings.findChildViewById(rootView, R.id.tvProgressCount);
      if (progressCountText == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView progressTitleText = ViewBindings.findChildViewById(rootView, R.id.tvProgressTitle);
      if (progressTitleText == null) {
        break missingId;
      }

      // This cast runs only after all three children were found. It throws ClassCastException if
      // the root is not a ConstraintLayout, so a root of another type is rejected.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ComponentLinearProgressBarBinding(progressIndicator, progressCountText,
          progressTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
