/*
 * Provides a binding for the option_recycler_item_layout layout that keeps its ConstraintLayout
 * root as its only field, returned by getRoot; bind can wrap a root inflated by any means.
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

public final class OptionRecyclerItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public OptionRecyclerItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters, but the inflater never attaches; a true attachToParent
    // adds the root with addView and requires a parent.
    View root = inflater.inflate(R.layout.option_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // Performs no lookups; only the ConstraintLayout cast can fail.
    return new OptionRecyclerItemLayoutBinding((ConstraintLayout) rootView);
  }
}
