/*
 * Binds the views of the fragment_dashboard_activity_classroom layout to typed fields. It holds
 * the same set of views as the dashboard activity binding plus a bottom icon image. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and then hand it to
 * bind. bind resolves seven required ids in a fixed order. It returns a fully populated binding,
 * or throws NullPointerException naming the first missing id. Callers reach the root through
 * getRoot and the children through the public final fields.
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

public final class FragmentDashboardActivityClassroomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialCheckBox cbLearnShow;

    /**
     * The only view this binding has beyond the activity binding's set; it is looked up between
     * the checkbox and the video player.
     */
    @NonNull
    public final ImageView ivBottomIcon;

    @NonNull
    public final MstVideoPlayer mstVideoPlayer;

    @NonNull
    public final TextView tvActivityInClassroomInfo;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvClassroomShow;

    /**
     * Reachable only through bind, so every argument has already passed a null check.
     */
    private FragmentDashboardActivityClassroomBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialCheckBox cbLearnShow, @NonNull ImageView ivBottomIcon, @NonNull MstVideoPlayer mstVideoPlayer, @NonNull TextView tvActivityInClassroomInfo, @NonNull TextView tvBottomTitle, @NonNull TextView tvClassroomShow) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cbLearnShow = cbLearnShow;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvActivityInClassroomInfo = tvActivityInClassroomInfo;
        this.tvBottomTitle = tvBottomTitle;
        this.tvClassroomShow = tvClassroomShow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout parameters; passing false keeps the return
        // value the inflated root instead of the parent.
        View root = inflater.inflate(R.layout.fragment_dashboard_activity_classroom, parent, false);
        // A true flag with a null parent makes addView throw, so the two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardActivityClassroomBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being resolved. Breaking out of this labeled block
        // jumps straight to the error path with that id still set; for example, a missing
        // ivBottomIcon is reported even though btnClose and cbLearnShow were found.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cbLearnShow;
            MaterialCheckBox cbLearnShow = ViewBindings.findChildViewById(rootView, id);
            if (cbLearnShow == null) {
                break missingId;
            }

            id = R.id.ivBottomIcon;
            ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomIcon == null) {
                break missingId;
            }

            id = R.id.mstVideoPlayer;
            // The declared type decides the cast applied to the found view. A view of a different
            // class under this id throws ClassCastException here rather than being reported as
            // missing.
            MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mstVideoPlayer == null) {
                break missingId;
            }

            id = R.id.tvActivityInClassroomInfo;
            TextView tvActivityInClassroomInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityInClassroomInfo == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvClassroomShow;
            TextView tvClassroomShow = ViewBindings.findChildViewById(rootView, id);
            if (tvClassroomShow == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. It casts the root, which must be a
            // ConstraintLayout.
            return new FragmentDashboardActivityClassroomBinding((ConstraintLayout) rootView, btnClose, cbLearnShow, ivBottomIcon, mstVideoPlayer, tvActivityInClassroomInfo, tvBottomTitle, tvClassroomShow);
        }
        // Builds the message from the resource name of the id left by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
