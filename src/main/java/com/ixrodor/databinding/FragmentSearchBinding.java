/*
 * Binds fragment_search without any child lookup: bind casts the given view to CoordinatorLayout
 * and wraps it, and getRoot returns that same view.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ixrodor.nepal.R;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Named rootLayout but it is the whole tree's root, the value getRoot returns.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    private FragmentSearchBinding(@NonNull CoordinatorLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

  /**
   * Only this three-argument form exists, so callers pass a parent or null together with the
   * attach flag; a true flag needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // With nothing to look up, no id can be missing; a root of another class throws
    // ClassCastException.
    return new FragmentSearchBinding((CoordinatorLayout) rootView);
  }
}
