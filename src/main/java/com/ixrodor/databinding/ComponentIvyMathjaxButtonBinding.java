/*
 * Wraps the component_ivy_mathjax_button layout with no child fields; the binding only carries the
 * ConstraintLayout root.
 */
package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ComponentIvyMathjaxButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public ComponentIvyMathjaxButtonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent.
     */
    @NonNull
    public static ComponentIvyMathjaxButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent, when passed, provides layout params only. Attaching happens by addView when
     * attachToParent is true, and then a null parent throws NullPointerException.
     */
    @NonNull
    public static ComponentIvyMathjaxButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_ivy_mathjax_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null check throws NullPointerException with the message rootView. The cast
     * throws ClassCastException if the layout root is not a ConstraintLayout.
     */
    @NonNull
    public static ComponentIvyMathjaxButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentIvyMathjaxButtonBinding((ConstraintLayout) rootView);
    }
}
