/*
 * Binds the fragment_friend_list layout, a ConstraintLayout root with two required children,
 * contentLayout and the ComposeView friendListComposeView. inflate creates the view tree and calls
 * bind, which finds both in that order and throws a NullPointerException naming the first id not
 * found.
 */
package com.ixrodor.chatroom.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentFriendListBinding implements ViewBinding {
    /**
     * rootView is public here, readable directly as well as through getRoot.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ComposeView friendListComposeView;

    public FragmentFriendListBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ComposeView friendListComposeView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.friendListComposeView = friendListComposeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens through addView only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searched first, so a layout lacking both children reports contentLayout.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.friendListComposeView;
            // If only friendListComposeView is missing, contentLayout has already been found, and
            // the message names friendListComposeView.
            ComposeView friendListComposeView = ViewBindings.findChildViewById(rootView, id);
            if (friendListComposeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentFriendListBinding((ConstraintLayout) rootView, contentLayout, friendListComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
