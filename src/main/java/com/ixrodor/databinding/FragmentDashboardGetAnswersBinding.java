/*
 * Binds the views of the fragment_dashboard_get_answers layout to fields. It works differently
 * from the other bindings here: all lookups happen in the constructor with findViewById, and
 * nothing checks whether a view was found. Two child views are handed to
 * GetAnswersItemBinding.bind so each gets its own nested binding. The inflate overloads end in
 * bind, which rejects only a null root before constructing.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.TextView;
import com.ixrodor.nepal.R;

public final class FragmentDashboardGetAnswersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These fields carry no non-null annotation; each holds whatever its lookup returned at
     * construction time.
     */
    public final GetAnswersItemBinding cvAnswerFirstItem;
    public final GetAnswersItemBinding cvAnswerSecondItem;
    public final TextView tvAnswerQuestion;
    public final TextView tvAnswerDescription;
    public final TextView tvAnswerImportant;
    public final TextView tvAnswerInfo;
    public final TextView tvBottomTitle;
    public final Button btnClose;

    /**
     * Takes only the root and resolves every child itself, in field order. findViewById returns
     * null for an id absent from the layout, so a caller should check a plain view field before
     * using it.
     */
    private FragmentDashboardGetAnswersBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.cvAnswerFirstItem = GetAnswersItemBinding.bind(rootView.findViewById(R.id.cvAnswerFirstItem));
        this.cvAnswerSecondItem = GetAnswersItemBinding.bind(rootView.findViewById(R.id.cvAnswerSecondItem));
        this.tvAnswerQuestion = rootView.findViewById(R.id.tvAnswerQuestion);
        this.tvAnswerDescription = rootView.findViewById(R.id.tvAnswerDescription);
        this.tvAnswerImportant = rootView.findViewById(R.id.tvAnswerImportant);
        this.tvAnswerInfo = rootView.findViewById(R.id.tvAnswerInfo);
        this.tvBottomTitle = rootView.findViewById(R.id.tvBottomTitle);
        this.btnClose = rootView.findViewById(R.id.btnClose);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardGetAnswersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardGetAnswersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned; the parent
        // only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_dashboard_get_answers, parent, false);
        // A true flag requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardGetAnswersBinding bind(@NonNull View rootView) {
        // The single explicit check in this bind. A null root is rejected here with the message
        // rootView before any cast or lookup runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a ConstraintLayout; a root of another class throws
        // ClassCastException.
        return new FragmentDashboardGetAnswersBinding((ConstraintLayout) rootView);
    }
}
