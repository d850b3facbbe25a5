package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root CoordinatorLayout. Any child view has to be reached through getRoot.
 */
public final class FragmentGiveIvyAssignmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public FragmentGiveIvyAssignmentBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
