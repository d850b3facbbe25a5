/*
 * Binds the parent subject-select dialog layout, whose only required view is a RecyclerView under
 * a ConstraintLayout root. Both inflate overloads inflate the layout unattached, add it to the
 * parent if asked, and pass the root to bind. bind throws if the list is absent, so a returned
 * binding always has it.
 */
package com.ixrodor.databinding;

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

public final class DialogParentSubjectSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvActivitySubject;

    private DialogParentSubjectSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvActivitySubject) {
        this.rootView = rootView;
        this.rvActivitySubject = rvActivitySubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogParentSubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogParentSubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout root bind
        // expects; the parent, if any, only shapes the layout params.
        View root = inflater.inflate(R.layout.dialog_parent_subject_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogParentSubjectSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvActivitySubject;
            RecyclerView rvActivitySubject = ViewBindings.findChildViewById(rootView, id);
            if (rvActivitySubject == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new DialogParentSubjectSelectBinding((ConstraintLayout) rootView, rvActivitySubject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
