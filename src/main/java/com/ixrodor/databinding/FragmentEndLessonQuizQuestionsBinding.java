/*
 * Wraps the fragment_end_lesson_quiz_questions layout in an object holding six required views: a
 * MaterialButton, three MstChip views, a RecyclerView and a TextView. bind looks them up in that
 * order below the given root and throws on the first missing one; only a complete set reaches the
 * private constructor. The inflate overloads create the tree and delegate to bind, and getRoot
 * returns the ConstraintLayout root.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstChip;
import com.ixrodor.nepal.R;

public final class FragmentEndLessonQuizQuestionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonKeyboard;

    /**
     * The three MstChip fields share one type, so only their ids distinguish them; bind matches
     * each by id, never by position in the layout.
     */
    @NonNull
    public final MstChip chipPerAll;

    @NonNull
    public final MstChip chipPerAnswered;

    @NonNull
    public final MstChip chipPerUnanswer;

    @NonNull
    public final RecyclerView recyclerViewQuestions;

    @NonNull
    public final TextView tvQuestionsLeft;

    /**
     * Stores the views exactly as bind found them; it does no lookups or checks of its own, so all
     * validation lives in bind.
     */
    private FragmentEndLessonQuizQuestionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonKeyboard, @NonNull MstChip chipPerAll, @NonNull MstChip chipPerAnswered, @NonNull MstChip chipPerUnanswer, @NonNull RecyclerView recyclerViewQuestions, @NonNull TextView tvQuestionsLeft) {
        this.rootView = rootView;
        this.buttonKeyboard = buttonKeyboard;
        this.chipPerAll = chipPerAll;
        this.chipPerAnswered = chipPerAnswered;
        this.chipPerUnanswer = chipPerUnanswer;
        this.recyclerViewQuestions = recyclerViewQuestions;
        this.tvQuestionsLeft = tvQuestionsLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEndLessonQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEndLessonQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only informs the root's layout parameters here; it is attached
        // separately below, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_end_lesson_quiz_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEndLessonQuizQuestionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so the first missing view in that
            // order is the one reported.
            id = R.id.buttonKeyboard;
            MaterialButton buttonKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (buttonKeyboard == null) {
                break missingId;
            }

            id = R.id.chipPerAll;
            MstChip chipPerAll = ViewBindings.findChildViewById(rootView, id);
            if (chipPerAll == null) {
                break missingId;
            }

            id = R.id.chipPerAnswered;
            MstChip chipPerAnswered = ViewBindings.findChildViewById(rootView, id);
            if (chipPerAnswered == null) {
                break missingId;
            }

            id = R.id.chipPerUnanswer;
            MstChip chipPerUnanswer = ViewBindings.findChildViewById(rootView, id);
            if (chipPerUnanswer == null) {
                break missingId;
            }

            id = R.id.recyclerViewQuestions;
            RecyclerView recyclerViewQuestions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuestions == null) {
                break missingId;
            }

            id = R.id.tvQuestionsLeft;
            TextView tvQuestionsLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionsLeft == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast, since getRoot is declared to
            // return that type.
            return new FragmentEndLessonQuizQuestionsBinding((ConstraintLayout) rootView, buttonKeyboard, chipPerAll, chipPerAnswered, chipPerUnanswer, recyclerViewQuestions, tvQuestionsLeft);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into a name such as one ending in id/tvQuestionsLeft.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
