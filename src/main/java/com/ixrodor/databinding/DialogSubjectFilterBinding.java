/*
 * Binds a layout whose root is a single ComposeView, with no child views to look up. Both inflate
 * overloads end in bind, which only checks the root for null and casts it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class DialogSubjectFilterBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    private DialogSubjectFilterBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubjectFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_subject_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubjectFilterBinding bind(@NonNull View rootView) {
        // This check is explicit because there is no child lookup to fail first. A null root
        // throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException if the layout root is not a ComposeView.
        return new DialogSubjectFilterBinding((ComposeView) rootView);
    }
}
