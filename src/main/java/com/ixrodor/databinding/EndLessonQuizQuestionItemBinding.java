/*
 * Gives typed access to the root of the end_lesson_quiz_question_item layout only; no child views
 * are bound, so inflate and bind succeed for any tree whose root is a ConstraintLayout.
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

public final class EndLessonQuizQuestionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public EndLessonQuizQuestionItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EndLessonQuizQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EndLessonQuizQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.end_lesson_quiz_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndLessonQuizQuestionItemBinding bind(@NonNull View rootView) {
        // Run-time guard: the annotation alone does not stop a null root, and a cast of null would
        // succeed, so the null is rejected here instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EndLessonQuizQuestionItemBinding((ConstraintLayout) rootView);
    }
}
