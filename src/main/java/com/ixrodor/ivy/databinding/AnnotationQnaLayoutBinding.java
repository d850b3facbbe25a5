/*
 * Binds the annotation_qna_layout layout: a ConstraintLayout root holding a RecyclerView under
 * answersRecyclerView and two plain Views under overlayView and questionImage. inflate builds the
 * layout and calls bind. bind checks the three IDs in that order and throws on the first one that
 * is absent.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class AnnotationQnaLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView answersRecyclerView;

    /**
     * Kept as a plain View, and bind asks for nothing narrower, so a view of any type with this ID
     * passes.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final View questionImage;

    private AnnotationQnaLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView answersRecyclerView, @NonNull View overlayView, @NonNull View questionImage) {
        this.rootView = rootView;
        this.answersRecyclerView = answersRecyclerView;
        this.overlayView = overlayView;
        this.questionImage = questionImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnotationQnaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnotationQnaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, this returns the layout root rather than parent. Any
        // attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.annotation_qna_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnotationQnaLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and drops to the throw below, with id still holding the ID that
        // failed. For example, a missing overlayView leaves id at R.id.overlayView, and
        // questionImage is never searched.
        missingId: {
            id = R.id.answersRecyclerView;
            RecyclerView answersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (answersRecyclerView == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.questionImage;
            View questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }

            return new AnnotationQnaLayoutBinding((ConstraintLayout) rootView, answersRecyclerView, overlayView, questionImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the failed ID, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
