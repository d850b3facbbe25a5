/*
 * A view binding for the activity_aptutor layout that exposes only its ConstraintLayout root. Both
 * inflate overloads end in bind, and bind can also wrap a view the caller already has.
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

public final class ActivityAptutorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public ActivityAptutorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAptutorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAptutorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the root, not the parent, is returned; addView below
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_aptutor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAptutorBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView"; a non-null root that is not a
        // ConstraintLayout fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityAptutorBinding((ConstraintLayout) rootView);
    }
}
