/*
 * Binds a layout whose only required child is a ComposeView. inflate builds and optionally
 * attaches the tree, and bind finds that view by id. bind throws, naming the id, if the view is
 * absent, and otherwise stores it with the root.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeachingResourcesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the single required child. bind guarantees it is non-null, but the binding sets no
   * content on it; that is left to the caller.
   */
  @NonNull
  public final ComposeView composeView;

  public FragmentTeachingResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the root element must be a ConstraintLayout for
    // bind's cast.
    View root = inflater.inflate(R.layout.fragment_teaching_resources, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingResourcesBinding bind(@NonNull View rootView) {
    // This keeps the id being searched, so the error path can name it.
    int id;
    // A missing ComposeView breaks out of this block; success returns from inside it.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException when the root is not a ConstraintLayout.
      return new FragmentTeachingResourcesBinding((ConstraintLayout) rootView, composeView);
    }
    // This line is reached only by the break, so the id here is always the ComposeView's id.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
