/*
 * Wraps the root view of the end-lesson confirm dialog layout and holds no references to child
 * views. Both inflate overloads inflate the layout and pass the result to bind, which checks for
 * null and builds the wrapper.
 */
package com.ixrodor.ivy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class EndLessonConfirmDialogBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private EndLessonConfirmDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    /**
     * Passes a null parent and false, so the view is inflated standalone and never attached.
     */
    @NonNull
    public static EndLessonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EndLessonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. Attachment happens below, and a true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.end_lesson_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndLessonConfirmDialogBinding bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message "rootView" instead of
        // building an empty binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EndLessonConfirmDialogBinding((View) rootView);
    }
}
