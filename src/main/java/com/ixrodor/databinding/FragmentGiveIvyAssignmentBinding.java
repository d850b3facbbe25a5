/*
 * Wraps the fragment_give_ivy_assignment layout, binding only its CoordinatorLayout root and no
 * child views. inflate builds the tree; bind checks the root for null, casts it and stores it, so
 * getRoot returns exactly the view that bind received.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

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

  @NonNull
  public static FragmentGiveIvyAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveIvyAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout's own root as the value handed to bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_give_ivy_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveIvyAssignmentBinding bind(@NonNull View rootView) {
    // An explicit null check. With no child lookups, nothing else would fail first; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException if the root is not a CoordinatorLayout.
    return new FragmentGiveIvyAssignmentBinding((CoordinatorLayout) rootView);
  }
}
