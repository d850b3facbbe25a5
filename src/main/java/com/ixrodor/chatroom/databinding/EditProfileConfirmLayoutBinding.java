/*
 * Wraps the ConstraintLayout root of the edit_profile_confirm_layout layout, the only view it
 * binds; the inflate overloads create the view tree and pass it to bind.
 */
package com.ixrodor.chatroom.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class EditProfileConfirmLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public EditProfileConfirmLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProfileConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and false, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditProfileConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView attaches afterwards only when attachToParent
        // is true, and a null parent then fails.
        View root = inflater.inflate(R.layout.edit_profile_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditProfileConfirmLayoutBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message "rootView" for null; a root of another type
        // fails the ConstraintLayout cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EditProfileConfirmLayoutBinding((ConstraintLayout) rootView);
    }
}
