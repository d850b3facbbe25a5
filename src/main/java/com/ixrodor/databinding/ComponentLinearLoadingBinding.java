package com.ixrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrodor.nepal.R;

public final class ComponentLinearLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  public ComponentLinearLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull LinearProgressIndicator loadingIndicator) {
    this.root = root;
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public static ComponentLinearLoadingBinding bind(@NonNull View rootView) {
    // The indicator is looked up before the root cast, so a missing child is reported even if the
    // root has the wrong type.
    LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.linearLoadingIndicator);
    if (loadingIndicator == null) {
      String missingId = rootView.getResources().getResourceName(R.id.linearLoadingIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout. Any other type throws ClassCastException after the
    // lookup has succeeded.
    return new ComponentLinearLoadingBinding((ConstraintLayout) rootView, loadingIndicator);
  }
}
