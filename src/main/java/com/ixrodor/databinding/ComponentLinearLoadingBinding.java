/*
 * Binds component_linear_loading, a ConstraintLayout root holding one LinearProgressIndicator
 * found by linearLoadingIndicator. The constructor stores that indicator under two field names,
 * linearLoadingIndicator and linearProgressIndicator, which point at the same object. Other
 * bindings also call bind on an included copy of this layout, so its root cast applies to whatever
 * view they pass.
 */
package com.ixrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrodor.nepal.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ComponentLinearLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearProgressIndicator linearLoadingIndicator;

  /**
   * Same indicator object as linearLoadingIndicator.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  public ComponentLinearLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull LinearProgressIndicator linearLoadingIndicator) {
    this.root = root;
    this.linearLoadingIndicator = linearLoadingIndicator;
    this.linearProgressIndicator = linearLoadingIndicator;
  }

  @NonNull
  public static ComponentLinearLoadingBinding bind(@NonNull View rootView) {
    // The child lookup runs before the root cast. A missing indicator throws NullPointerException
    // even when the root type is also wrong.
    LinearProgressIndicator linearLoadingIndicator = ViewBindings.findChildViewById(rootView, R.id.linearLoadingIndicator);
    if (linearLoadingIndicator == null) {
      String missingId = rootView.getResources().getResourceName(R.id.linearLoadingIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComponentLinearLoadingBinding((ConstraintLayout) rootView, linearLoadingIndicator);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentLinearLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static ComponentLinearLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_linear_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
