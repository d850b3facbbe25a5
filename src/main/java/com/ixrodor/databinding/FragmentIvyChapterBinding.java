/*
 * Holds typed references to five child views of an inflated chapter layout so callers need no
 * lookups of their own. Both inflate overloads inflate R.layout.fragment_ivy_chapter and pass the
 * root to bind. bind resolves each child by ID and either builds the binding or throws. bind can
 * also be called directly on a view inflated elsewhere. Once built, every field is final and
 * refers to a view inside the tree returned by getRoot.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/**
 * The constructor is private, so an instance comes only from bind, and every public field is
 * non-null by the time a caller can read it.
 */
public final class FragmentIvyChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIvyChapterBack;

    @NonNull
    public final NestedScrollView nsvChapter;

    @NonNull
    public final ProgressBar progressBarPagination;

    @NonNull
    public final RecyclerView rvIvyChapter;

    @NonNull
    public final TextView tvIvyChapterTitle;

    private FragmentIvyChapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIvyChapterBack, @NonNull NestedScrollView nsvChapter, @NonNull ProgressBar progressBarPagination, @NonNull RecyclerView rvIvyChapter, @NonNull TextView tvIvyChapterTitle) {
        this.rootView = rootView;
        this.ivIvyChapterBack = ivIvyChapterBack;
        this.nsvChapter = nsvChapter;
        this.progressBarPagination = progressBarPagination;
        this.rvIvyChapter = rvIvyChapter;
        this.tvIvyChapterTitle = tvIvyChapterTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvyChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps root as the layout's own top view, which bind needs
        // to cast. parent, when non-null, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_ivy_chapter, parent, false);
        // A true attachToParent needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyChapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivIvyChapterBack;
            ImageView ivIvyChapterBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyChapterBack == null) {
                break missingId;
            }

            id = R.id.nsvChapter;
            NestedScrollView nsvChapter = ViewBindings.findChildViewById(rootView, id);
            if (nsvChapter == null) {
                break missingId;
            }

            id = R.id.progressBarPagination;
            ProgressBar progressBarPagination = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPagination == null) {
                break missingId;
            }

            id = R.id.rvIvyChapter;
            RecyclerView rvIvyChapter = ViewBindings.findChildViewById(rootView, id);
            if (rvIvyChapter == null) {
                break missingId;
            }

            id = R.id.tvIvyChapterTitle;
            TextView tvIvyChapterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvyChapterTitle == null) {
                break missingId;
            }

            return new FragmentIvyChapterBinding((ConstraintLayout) rootView, ivIvyChapterBack, nsvChapter, progressBarPagination, rvIvyChapter, tvIvyChapterTitle);
        }
        // id still holds the ID of the lookup that failed, and it is turned into a resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
