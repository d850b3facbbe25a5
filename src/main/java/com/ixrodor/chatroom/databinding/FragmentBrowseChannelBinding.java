/*
 * Binds the fragment_browse_channel layout to its ConstraintLayout root and one ComposeView found
 * under the id cvChatroom. Two paths build it: a two-argument inflate that looks the view up
 * inline and never attaches, and the usual inflate-then-bind pair that can attach to the parent.
 */
package com.ixrodor.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the browse-channel layout, whose single required child is the ComposeView composeView.
 */
public final class FragmentBrowseChannelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id cvChatroom, though the field is named composeView.
   */
  public final ComposeView composeView;

  public FragmentBrowseChannelBinding(ConstraintLayout rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * parent is used only for inflation; the root is never added to it, whatever parent is passed.
   */
  public static FragmentBrowseChannelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_browse_channel, parent, false);
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException even
    // when cvChatroom exists.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    ComposeView composeView = ViewBindings.findChildViewById(root, R.id.cvChatroom);
    // Throws the same message that bind gives for a missing cvChatroom.
    if (composeView == null) {
      String missingId = root.getResources().getResourceName(R.id.cvChatroom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentBrowseChannelBinding(rootLayout, composeView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browse_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This path and the two-argument inflate both require the id cvChatroom, so a layout without
      // it fails either way.
      id = R.id.cvChatroom;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentBrowseChannelBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
