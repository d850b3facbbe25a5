/*
 * Binds the fragment_give_new_assignment layout: a FrameLayout root holding one required
 * ComposeView. bind checks for that view by id, and the inflate overloads reach bind with a newly
 * inflated tree.
 */
package com.ixrodor.databinding;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentGiveNewAssignmentBinding implements ViewBinding {
    /**
     * Private, unlike composeView; callers reach it through getRoot.
     */
    private final FrameLayout rootView;
    public final ComposeView composeView;

    public FragmentGiveNewAssignmentBinding(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiveNewAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiveNewAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters without attaching, so bind receives the
        // FrameLayout root and not the parent. With attachToParent true, the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_give_new_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiveNewAssignmentBinding bind(@NonNull View rootView) {
        int id;
        // If no descendant of the root has this id, the block is left and the exception names
        // id/composeView.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentGiveNewAssignmentBinding((FrameLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
