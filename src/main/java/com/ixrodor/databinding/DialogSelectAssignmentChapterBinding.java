/*
 * Binds the select-assignment-chapter dialog under a ConstraintLayout root. Its views are two
 * ConstraintLayout children named closeButton and closeIcon, a continue TextView, a plain View, a
 * RecyclerView and two title TextViews. All seven are required: bind resolves them in declaration
 * order and throws on the first it cannot find, so a returned binding has no null field. The
 * inflate overloads always inflate unattached and then go through bind.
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
import com.ixrodor.nepal.R;

public final class DialogSelectAssignmentChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout rather than a button type, so the view with this id in the layout
     * must be a ConstraintLayout; otherwise the typed assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout closeButton;

    @NonNull
    public final ConstraintLayout closeIcon;

    /**
     * A TextView rather than a button type, so any TextView subclass in the layout binds here.
     */
    @NonNull
    public final TextView continueButton;

    /**
     * Declared as a plain View, so a view of any type with this id satisfies bind; only View
     * methods are available without a cast.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleText;

    private DialogSelectAssignmentChapterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout closeButton, @NonNull ConstraintLayout closeIcon, @NonNull TextView continueButton, @NonNull View emptyView, @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.continueButton = continueButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAssignmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectAssignmentChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_assignment_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAssignmentChapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the first of seven lookups. Each one sets id before searching, so the
            // failure path knows which lookup failed.
            id = R.id.closeButton;
            ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ConstraintLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All seven views were found; the root itself must be a ConstraintLayout for this
            // cast.
            return new DialogSelectAssignmentChapterBinding((ConstraintLayout) rootView, closeButton, closeIcon, continueButton, emptyView, recyclerView, title, titleText);
        }
        // For example, a layout lacking titleText gets through six lookups, breaks at the last
        // one, and the message names titleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
