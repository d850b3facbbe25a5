/*
 * Binds the fragment_dashboard_test_yourself_tutorial layout to typed fields for nine required
 * views, including a checkbox and a custom video player view from this program's components
 * package. Inflation goes through inflate into bind, which looks each view up by ID and stops at
 * the first one missing. Otherwise it passes all nine, with the root, to the private constructor.
 * Callers then read the public fields directly and use getRoot for the top view.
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

public final class FragmentDashboardTestYourselfTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialCheckBox cbTestShow;

    @NonNull
    public final ImageView ivBottomIcon;

    /**
     * Typed as the program's own MstVideoPlayer, so the layout element under this ID must be that
     * class or a subclass.
     */
    @NonNull
    public final MstVideoPlayer mstVideoPlayer;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvTestFirstDescription;

    @NonNull
    public final TextView tvTestSecondDescription;

    @NonNull
    public final TextView tvTestShow;

    @NonNull
    public final TextView tvTestThirdDescription;

    /**
     * Argument order mirrors bind's lookup order, from btnClose through tvTestThirdDescription.
     */
    private FragmentDashboardTestYourselfTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialCheckBox cbTestShow, @NonNull ImageView ivBottomIcon, @NonNull MstVideoPlayer mstVideoPlayer, @NonNull TextView tvBottomTitle, @NonNull TextView tvTestFirstDescription, @NonNull TextView tvTestSecondDescription, @NonNull TextView tvTestShow, @NonNull TextView tvTestThirdDescription) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cbTestShow = cbTestShow;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvBottomTitle = tvBottomTitle;
        this.tvTestFirstDescription = tvTestFirstDescription;
        this.tvTestSecondDescription = tvTestSecondDescription;
        this.tvTestShow = tvTestShow;
        this.tvTestThirdDescription = tvTestThirdDescription;
    }

    /**
     * Returns the same ConstraintLayout that bind received, without searching again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardTestYourselfTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardTestYourselfTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater here. It happens below only when
        // requested, so in both cases the value passed to bind is the tutorial layout's root.
        View root = inflater.inflate(R.layout.fragment_dashboard_test_yourself_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardTestYourselfTutorialBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always names the most recent ID tried.
        int id;
        // If control reaches the end of this block without returning, the code below knows a
        // lookup came back null and that id holds the missing ID.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cbTestShow;
            MaterialCheckBox cbTestShow = ViewBindings.findChildViewById(rootView, id);
            if (cbTestShow == null) {
                break missingId;
            }

            id = R.id.ivBottomIcon;
            ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomIcon == null) {
                break missingId;
            }

            id = R.id.mstVideoPlayer;
            // The generic lookup result is cast to MstVideoPlayer on assignment. If the element
            // with this ID were some other view type, this line would throw ClassCastException
            // rather than return null.
            MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mstVideoPlayer == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvTestFirstDescription;
            TextView tvTestFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTestFirstDescription == null) {
                break missingId;
            }

            id = R.id.tvTestSecondDescription;
            TextView tvTestSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTestSecondDescription == null) {
                break missingId;
            }

            id = R.id.tvTestShow;
            TextView tvTestShow = ViewBindings.findChildViewById(rootView, id);
            if (tvTestShow == null) {
                break missingId;
            }

            id = R.id.tvTestThirdDescription;
            TextView tvTestThirdDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTestThirdDescription == null) {
                break missingId;
            }

            // Runs only once all nine lookups are non-null; the cast of rootView assumes the
            // layout's top element is a ConstraintLayout.
            return new FragmentDashboardTestYourselfTutorialBinding((ConstraintLayout) rootView, btnClose, cbTestShow, ivBottomIcon, mstVideoPlayer, tvBottomTitle, tvTestFirstDescription, tvTestSecondDescription, tvTestShow, tvTestThirdDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix and the resource name, for example a name ending in
        // id/cbTestShow when the checkbox is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
