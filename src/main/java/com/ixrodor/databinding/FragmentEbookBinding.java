/*
 * Binds the fragment_ebook layout, whose only required view is the ComposeView cvEbook; inflate
 * creates the tree, bind checks for that view and throws if it is absent, and getRoot returns the
 * ConstraintLayout root.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentEbookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView cvEbook;

    private FragmentEbookBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView cvEbook) {
        this.rootView = rootView;
        this.cvEbook = cvEbook;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the view handed to bind is always the layout's own root.
        View root = inflater.inflate(R.layout.fragment_ebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEbookBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, a failure can only leave cvEbook's id here, so the error
            // always names that view.
            id = R.id.cvEbook;
            ComposeView cvEbook = ViewBindings.findChildViewById(rootView, id);
            if (cvEbook == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; cvEbook is
            // searched among its descendants, never the root itself.
            return new FragmentEbookBinding((ConstraintLayout) rootView, cvEbook);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
