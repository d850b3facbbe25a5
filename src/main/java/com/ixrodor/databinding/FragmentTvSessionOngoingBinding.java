/*
 * Wraps only the ConstraintLayout root of the fragment_tv_session_ongoing layout; no child views
 * are looked up, so bind never throws for a missing view.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTvSessionOngoingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public FragmentTvSessionOngoingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvSessionOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvSessionOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout parameters here. Attaching is done by the addView below, which
    // keeps bind's argument the inflated root.
    View root = inflater.inflate(R.layout.fragment_tv_session_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvSessionOngoingBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException at this cast.
    return new FragmentTvSessionOngoingBinding((ConstraintLayout) rootView);
  }
}
