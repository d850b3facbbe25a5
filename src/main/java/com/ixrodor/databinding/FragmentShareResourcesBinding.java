/*
 * Binds fragment_share_resources: bind finds a FrameLayout under R.id.rootLayout and a ComposeView
 * under R.id.composeView below the ConstraintLayout root, and throws a NullPointerException naming
 * whichever is missing first. Only the ComposeView is public; the FrameLayout is held privately.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentShareResourcesBinding implements ViewBinding {
    /**
     * Private with no getter; outside code reaches this FrameLayout only by walking the tree from
     * getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

    /**
     * Private, so bind, directly or through inflate, is the only way to create one.
     */
    private FragmentShareResourcesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootLayout, @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


  @NonNull
  public static FragmentShareResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareResourcesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is checked first, so when both ids are missing the message names rootLayout.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or ClassCastException is
      // thrown after both lookups passed.
      return new FragmentShareResourcesBinding((ConstraintLayout) rootView, rootLayout, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
