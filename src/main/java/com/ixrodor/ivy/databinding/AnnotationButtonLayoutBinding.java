/*
 * Binds the annotation button layout: a ConstraintLayout root with one MaterialButton found under
 * the ID buttonContainer. inflate creates the layout and leaves the lookup to bind. bind either
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class AnnotationButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonContainer;

    private AnnotationButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonContainer) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnotationButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnotationButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the layout params while
        // inflate still returns the root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.annotation_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnotationButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonContainer;
            MaterialButton buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind
            // must be given this layout's root.
            return new AnnotationButtonLayoutBinding((ConstraintLayout) rootView, buttonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
