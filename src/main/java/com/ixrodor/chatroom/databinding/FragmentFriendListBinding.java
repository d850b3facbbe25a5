package com.ixrodor.chatroom.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFriendListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ComposeView composeView;

    /**
     * Both layouts are ConstraintLayout. Passing them swapped still compiles but stores the
     * content layout as rootView.
     */
    public FragmentFriendListBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ComposeView composeView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
    }

}
