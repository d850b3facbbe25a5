/*
 * Binds the fragment_ebook_detail layout: inflate builds the tree, bind requires the single
 * ComposeView cvEbookDetail and throws if it is missing, and getRoot returns the ConstraintLayout
 * root.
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

public final class FragmentEbookDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView cvEbookDetail;

    private FragmentEbookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView cvEbookDetail) {
        this.rootView = rootView;
        this.cvEbookDetail = cvEbookDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and the
        // caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ebook_detail, parent, false);
        // Attaching after inflation rather than during it keeps the value passed to bind the
        // layout root; with attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEbookDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cvEbookDetail;
            ComposeView cvEbookDetail = ViewBindings.findChildViewById(rootView, id);
            // Null when no descendant of rootView carries that id; breaking out leads to the
            // exception that names it.
            if (cvEbookDetail == null) {
                break missingId;
            }

            return new FragmentEbookDetailBinding((ConstraintLayout) rootView, cvEbookDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
