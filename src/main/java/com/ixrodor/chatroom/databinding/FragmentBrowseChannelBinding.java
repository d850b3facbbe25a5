package com.ixrodor.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

/**
 * Binds the browse-channel layout, whose single required child is the ComposeView cvChatroom.
 */
public final class FragmentBrowseChannelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView cvChatroom;

  public FragmentBrowseChannelBinding(ConstraintLayout rootView,
      ComposeView cvChatroom) {
    this.rootView = rootView;
    this.cvChatroom = cvChatroom;
  }

  public static FragmentBrowseChannelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a parent itself.
    View root = inflater.inflate(R.layout.fragment_browse_channel, parent, false);
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    ComposeView cvChatroom = ViewBindings.findChildViewById(root, R.id.cvChatroom);
    // A missing child fails at once with the resource name in the message, instead of returning a
    // partial binding.
    if (cvChatroom == null) {
      String missingId = root.getResources().getResourceName(R.id.cvChatroom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentBrowseChannelBinding(rootLayout, cvChatroom);
  }
}
