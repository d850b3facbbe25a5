/*
 * Gives typed access to the quiz activity layout. Both inflate overloads create the layout and
 * pass its root to bind. bind finds five child views by ID and builds the binding only if each one
 * is present; otherwise it throws, naming the first missing ID. The root must be a
 * ConstraintLayout because bind casts it, and getRoot returns that same view.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityQuizBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackQuiz;

    @NonNull
    public final ImageView ivDownArrow;

    @NonNull
    public final TextView tvQuestionCounter;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind after all five lookups have succeeded.
     */
    private ActivityQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackQuiz, @NonNull ImageView ivDownArrow, @NonNull TextView tvQuestionCounter, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackQuiz = ivBackQuiz;
        this.ivDownArrow = ivDownArrow;
        this.tvQuestionCounter = tvQuestionCounter;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind needs. The parent still supplies layout params. Attaching
        // happens on the next lines, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuizBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break out of this labelled block
        // leaves id on the first view not found. If tvSubTitle and tvTitle are both absent, the
        // message names tvSubTitle, because checking stops there.
        missingId: {
            id = R.id.ivBackQuiz;
            ImageView ivBackQuiz = ViewBindings.findChildViewById(rootView, id);
            if (ivBackQuiz == null) {
                break missingId;
            }

            id = R.id.ivDownArrow;
            ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDownArrow == null) {
                break missingId;
            }

            id = R.id.tvQuestionCounter;
            TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCounter == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityQuizBinding((ConstraintLayout) rootView, ivBackQuiz, ivDownArrow, tvQuestionCounter, tvSubTitle, tvTitle);
        }
        // Turns the numeric ID into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
