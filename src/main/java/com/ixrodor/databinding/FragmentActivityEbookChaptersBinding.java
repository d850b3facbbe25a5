/*
 * Wraps the views of the ebook chapters screen in typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up nine required child views by resource id, one after another,
 * and builds the instance only when every one is found. If a view is missing, it throws and names
 * the first missing id in lookup order. Every field is final and set once, so one binding always
 * refers to the views under one root.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.components.MstSearchBar;
import com.ixrodor.nepal.R;

public final class FragmentActivityEbookChaptersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chipLite;

    @NonNull
    public final ImageFilterView ifvStudent;

    @NonNull
    public final ImageView ivIvyBack;

    @NonNull
    public final RecyclerView rvChapters;

    @NonNull
    public final MstSearchBar searchChapters;

    @NonNull
    public final TextView tvIvyTitle;

    @NonNull
    public final TextView tvResultNotFound;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvStudentNickName;

    /**
     * Private, so instances come only from bind, which has already checked each view for null.
     */
    private FragmentActivityEbookChaptersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipLite, @NonNull ImageFilterView ifvStudent, @NonNull ImageView ivIvyBack, @NonNull RecyclerView rvChapters, @NonNull MstSearchBar searchChapters, @NonNull TextView tvIvyTitle, @NonNull TextView tvResultNotFound, @NonNull TextView tvStudentName, @NonNull TextView tvStudentNickName) {
        this.rootView = rootView;
        this.chipLite = chipLite;
        this.ifvStudent = ifvStudent;
        this.ivIvyBack = ivIvyBack;
        this.rvChapters = rvChapters;
        this.searchChapters = searchChapters;
        this.tvIvyTitle = tvIvyTitle;
        this.tvResultNotFound = tvResultNotFound;
        this.tvStudentName = tvStudentName;
        this.tvStudentNickName = tvStudentNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivityEbookChaptersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityEbookChaptersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so it only shapes the root's
        // layout params; adding the root to the parent is a separate step below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_activity_ebook_chapters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityEbookChaptersBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labelled block can report
        // exactly which view was absent.
        int id;
        // A failed lookup breaks out of this block and skips the return. For example, if chipLite
        // is found but ifvStudent is not, id still holds ifvStudent's id when control reaches the
        // throw.
        missingId: {
            id = R.id.chipLite;
            TextView chipLite = ViewBindings.findChildViewById(rootView, id);
            if (chipLite == null) {
                break missingId;
            }

            id = R.id.ifvStudent;
            ImageFilterView ifvStudent = ViewBindings.findChildViewById(rootView, id);
            if (ifvStudent == null) {
                break missingId;
            }

            id = R.id.ivIvyBack;
            ImageView ivIvyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIvyBack == null) {
                break missingId;
            }

            id = R.id.rvChapters;
            RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
            if (rvChapters == null) {
                break missingId;
            }

            id = R.id.searchChapters;
            MstSearchBar searchChapters = ViewBindings.findChildViewById(rootView, id);
            if (searchChapters == null) {
                break missingId;
            }

            id = R.id.tvIvyTitle;
            TextView tvIvyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvyTitle == null) {
                break missingId;
            }

            id = R.id.tvResultNotFound;
            TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvResultNotFound == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tvStudentNickName;
            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNickName == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new FragmentActivityEbookChaptersBinding((ConstraintLayout) rootView, chipLite, ifvStudent, ivIvyBack, rvChapters, searchChapters, tvIvyTitle, tvResultNotFound, tvStudentName, tvStudentNickName);
        }
        // Converts the numeric id into its resource name so the exception message can be read
        // without a lookup table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
