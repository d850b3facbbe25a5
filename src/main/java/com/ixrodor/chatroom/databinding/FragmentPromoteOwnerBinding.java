/*
 * Binds the fragment_promote_owner layout, a ConstraintLayout root with two required children,
 * contentLayout and the ComposeView cvPromoteOwner. inflate creates the tree and calls bind, which
 * finds both in that order and throws a NullPointerException naming the first missing id.
 */
package com.ixrodor.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPromoteOwnerBinding implements ViewBinding {
    /**
     * rootView is public, readable directly and through getRoot.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ComposeView cvPromoteOwner;

    public FragmentPromoteOwnerBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ComposeView cvPromoteOwner) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cvPromoteOwner = cvPromoteOwner;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentPromoteOwnerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromoteOwnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; addView does so only when attachToParent is true, which needs
      // a non-null parent.
      View root = inflater.inflate(R.layout.fragment_promote_owner, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentPromoteOwnerBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Looked up first, so a layout missing both children reports contentLayout.
        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.cvPromoteOwner;
        ComposeView cvPromoteOwner = ViewBindings.findChildViewById(rootView, id);
        if (cvPromoteOwner == null) {
          break missingId;
        }

        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        return new FragmentPromoteOwnerBinding((ConstraintLayout) rootView, contentLayout, cvPromoteOwner);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
