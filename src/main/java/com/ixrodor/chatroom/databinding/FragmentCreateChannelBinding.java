/*
 * Binds the fragment_create_channel layout to its ConstraintLayout root and one required
 * ComposeView with id composeView; inflate creates the tree and defers to bind.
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

public final class FragmentCreateChannelBinding implements ViewBinding {
    /**
     * rootView is public, readable directly and through getRoot.
     */
    public final ConstraintLayout rootView;
    public final ComposeView composeView;

    public FragmentCreateChannelBinding(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches it only when attachToParent is true, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_create_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so any break means composeView was absent.
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new FragmentCreateChannelBinding((ConstraintLayout) rootView, composeView);
        }
        // Reached only after the break; getResourceName gives the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
