/*
 * Binds the fragment_add_member layout, a ConstraintLayout root with two required children:
 * contentLayout and the ComposeView cvChatroom. inflate builds the tree and defers to bind, which
 * looks the children up in that order and throws a NullPointerException naming the first one
 * missing.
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

public final class FragmentAddMemberBinding implements ViewBinding {
    /**
     * rootView is public here, so callers can read it directly as well as through getRoot.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ComposeView cvChatroom;

    public FragmentAddMemberBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ComposeView cvChatroom) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cvChatroom = cvChatroom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // contentLayout is looked up first, so if both children are missing the message names
            // contentLayout.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cvChatroom;
            ComposeView cvChatroom = ViewBindings.findChildViewById(rootView, id);
            if (cvChatroom == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FragmentAddMemberBinding((ConstraintLayout) rootView, contentLayout, cvChatroom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
