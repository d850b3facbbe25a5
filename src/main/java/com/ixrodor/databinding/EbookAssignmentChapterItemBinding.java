/*
 * Wraps the ebook_assignment_chapter_item layout, whose only bound view is its ConstraintLayout
 * root. inflate builds the tree, and bind casts that root into the binding without looking up any
 * children.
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

public final class EbookAssignmentChapterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public EbookAssignmentChapterItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EbookAssignmentChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EbookAssignmentChapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent. The root
        // is added to parent by hand below.
        View root = inflater.inflate(R.layout.ebook_assignment_chapter_item, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EbookAssignmentChapterItemBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message rootView. A root that is not a
        // ConstraintLayout fails one line later with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EbookAssignmentChapterItemBinding((ConstraintLayout) rootView);
    }
}
