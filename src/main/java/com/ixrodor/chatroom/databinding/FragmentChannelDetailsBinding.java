/*
 * Binds the fragment_channel_details layout to its ConstraintLayout root and one required
 * ComposeView, cvChatroom; inflate creates the tree and defers to bind.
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

public final class FragmentChannelDetailsBinding implements ViewBinding {
    /**
     * rootView is public, so it can be read both directly and through getRoot.
     */
    public final ConstraintLayout rootView;
    public final ComposeView cvChatroom;

    public FragmentChannelDetailsBinding(ConstraintLayout rootView, ComposeView cvChatroom) {
        this.rootView = rootView;
        this.cvChatroom = cvChatroom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches only when attachToParent is true, in which case
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_channel_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, any break means cvChatroom was absent, and the message names
            // it.
            id = R.id.cvChatroom;
            ComposeView cvChatroom = ViewBindings.findChildViewById(rootView, id);
            if (cvChatroom == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentChannelDetailsBinding((ConstraintLayout) rootView, cvChatroom);
        }
        // Reached only after the break; getResourceName supplies the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
