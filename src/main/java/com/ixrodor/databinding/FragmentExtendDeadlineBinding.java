/*
 * Binds the fragment_extend_deadline layout: a ConstraintLayout root holding a continue button,
 * three TextInputEditText fields, a back ImageView and four TextViews. inflate inflates the
 * layout, optionally adds it to a parent, then hands the root to bind. bind resolves the nine
 * children by id in a fixed order and passes them to the private constructor, so a constructed
 * binding has every field set. If any child is absent, bind throws a NullPointerException naming
 * that child's resource id instead of returning a partly filled object.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

public final class FragmentExtendDeadlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final TextInputEditText etDeadline;

    @NonNull
    public final TextInputEditText etDeadlineTime;

    @NonNull
    public final TextInputEditText etTimeZone;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final TextView tvAssignmentHead;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvDeadlineTime;

    @NonNull
    public final TextView tvTimeZone;

    /**
     * Takes the children in the same order that bind finds them; bind is its only caller.
     */
    private FragmentExtendDeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etDeadline, @NonNull TextInputEditText etDeadlineTime, @NonNull TextInputEditText etTimeZone, @NonNull ImageView ivBackButton, @NonNull TextView tvAssignmentHead, @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineTime, @NonNull TextView tvTimeZone) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etDeadline = etDeadline;
        this.etDeadlineTime = etDeadlineTime;
        this.etTimeZone = etTimeZone;
        this.ivBackButton = ivBackButton;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvDeadline = tvDeadline;
        this.tvDeadlineTime = tvDeadlineTime;
        this.tvTimeZone = tvTimeZone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExtendDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtendDeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps inflation and attachment as separate
        // steps; when parent is not null, the inflater still uses it to build layout params for
        // the root.
        View root = inflater.inflate(R.layout.fragment_extend_deadline, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExtendDeadlineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still readable after a
        // break.
        int id;
        missingId: {
            // Lookups run in field order, so only the first missing view is reported. For example,
            // if both etDeadline and tvTimeZone are absent, the message names etDeadline.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etDeadline;
            TextInputEditText etDeadline = ViewBindings.findChildViewById(rootView, id);
            if (etDeadline == null) {
                break missingId;
            }

            id = R.id.etDeadlineTime;
            TextInputEditText etDeadlineTime = ViewBindings.findChildViewById(rootView, id);
            if (etDeadlineTime == null) {
                break missingId;
            }

            id = R.id.etTimeZone;
            TextInputEditText etTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (etTimeZone == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.tvAssignmentHead;
            TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentHead == null) {
                break missingId;
            }

            id = R.id.tvDeadline;
            TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tvDeadlineTime;
            TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadlineTime == null) {
                break missingId;
            }

            id = R.id.tvTimeZone;
            TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZone == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views; the cast fails if the
            // root is not a ConstraintLayout.
            return new FragmentExtendDeadlineBinding((ConstraintLayout) rootView, btnContinue, etDeadline, etDeadlineTime, etTimeZone, ivBackButton, tvAssignmentHead, tvDeadline, tvDeadlineTime, tvTimeZone);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
