/*
 * Binds the views of the fragment_dashboard_assignments layout to typed fields: a close button, a
 * checkbox, an icon, a custom video player and four text views. Inflation goes through either
 * inflate overload and always finishes in bind. bind can also be called on its own with a root
 * that is already inflated. bind resolves the eight ids strictly in declaration order, so the
 * first absent one is the one named in the thrown NullPointerException. A binding that is returned
 * has every field non-null and never reassigns any of them.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;
import com.ixrodor.nepal.R;

public final class FragmentDashboardAssignmentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    /**
     * Named for assignments, unlike the learn-named checkbox in the sibling dashboard bindings, so
     * code shared between those screens cannot reference one field name for both.
     */
    @NonNull
    public final MaterialCheckBox cbAssignmentShow;

    @NonNull
    public final ImageView ivBottomIcon;

    @NonNull
    public final MstVideoPlayer mstVideoPlayer;

    @NonNull
    public final TextView tvAssignmentFirstDescription;

    @NonNull
    public final TextView tvAssignmentSecondDescription;

    @NonNull
    public final TextView tvAssignmentShow;

    @NonNull
    public final TextView tvBottomTitle;

    /**
     * Only bind calls this, after each of the eight views was found, which is why the constructor
     * just stores its arguments.
     */
    private FragmentDashboardAssignmentsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialCheckBox cbAssignmentShow, @NonNull ImageView ivBottomIcon, @NonNull MstVideoPlayer mstVideoPlayer, @NonNull TextView tvAssignmentFirstDescription, @NonNull TextView tvAssignmentSecondDescription, @NonNull TextView tvAssignmentShow, @NonNull TextView tvBottomTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cbAssignmentShow = cbAssignmentShow;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvAssignmentFirstDescription = tvAssignmentFirstDescription;
        this.tvAssignmentSecondDescription = tvAssignmentSecondDescription;
        this.tvAssignmentShow = tvAssignmentShow;
        this.tvBottomTitle = tvBottomTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent; the parent, if any,
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_dashboard_assignments, parent, false);
        // A caller that passes true must also pass a real parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardAssignmentsBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup the expected id is written to id, so a break from the labeled block
        // carries the missing id to the error path. For example, if both description text views
        // exist but tvAssignmentShow does not, the message names tvAssignmentShow.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cbAssignmentShow;
            MaterialCheckBox cbAssignmentShow = ViewBindings.findChildViewById(rootView, id);
            if (cbAssignmentShow == null) {
                break missingId;
            }

            id = R.id.ivBottomIcon;
            ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomIcon == null) {
                break missingId;
            }

            id = R.id.mstVideoPlayer;
            // The generic lookup casts to the declared type. A view with this id of another class
            // fails with ClassCastException rather than through the missing-id path.
            MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mstVideoPlayer == null) {
                break missingId;
            }

            id = R.id.tvAssignmentFirstDescription;
            TextView tvAssignmentFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentFirstDescription == null) {
                break missingId;
            }

            id = R.id.tvAssignmentSecondDescription;
            TextView tvAssignmentSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentSecondDescription == null) {
                break missingId;
            }

            id = R.id.tvAssignmentShow;
            TextView tvAssignmentShow = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentShow == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            // Reached only when none of the eight lookups broke out. The root must be a
            // ConstraintLayout or the cast throws.
            return new FragmentDashboardAssignmentsBinding((ConstraintLayout) rootView, btnClose, cbAssignmentShow, ivBottomIcon, mstVideoPlayer, tvAssignmentFirstDescription, tvAssignmentSecondDescription, tvAssignmentShow, tvBottomTitle);
        }
        // id still holds the value set just before the failing lookup, and its resource name
        // becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
