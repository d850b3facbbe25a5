/*
 * Binds the views of the fragment_dashboard_learn layout to typed fields. The layout has a close
 * button, a checkbox, a bottom icon, a custom video player and four text views. Callers obtain an
 * instance through either inflate overload or by calling bind on a root they inflated themselves.
 * bind resolves the eight ids in a fixed order and stops at the first one missing, throwing
 * NullPointerException with its resource name. Every field of a returned binding is therefore set,
 * and the fields never change afterwards.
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

public final class FragmentDashboardLearnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialCheckBox cbLearnShow;

    @NonNull
    public final ImageView ivBottomIcon;

    /**
     * Declared with the project's player type so callers can call its methods directly.
     */
    @NonNull
    public final MstVideoPlayer mstVideoPlayer;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvLearnFirstDescription;

    @NonNull
    public final TextView tvLearnSecondDescription;

    @NonNull
    public final TextView tvLearnShow;

    /**
     * Private so that construction happens only in bind, after each view was found.
     */
    private FragmentDashboardLearnBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialCheckBox cbLearnShow, @NonNull ImageView ivBottomIcon, @NonNull MstVideoPlayer mstVideoPlayer, @NonNull TextView tvBottomTitle, @NonNull TextView tvLearnFirstDescription, @NonNull TextView tvLearnSecondDescription, @NonNull TextView tvLearnShow) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cbLearnShow = cbLearnShow;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvBottomTitle = tvBottomTitle;
        this.tvLearnFirstDescription = tvLearnFirstDescription;
        this.tvLearnSecondDescription = tvLearnSecondDescription;
        this.tvLearnShow = tvLearnShow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout parameters here. Because attachToRoot is false, the
        // inflater returns the layout's root and not the parent.
        View root = inflater.inflate(R.layout.fragment_dashboard_learn, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardLearnBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it still identifies the failed
        // one. For example, if the first six views exist but tvLearnSecondDescription does not,
        // the message names tvLearnSecondDescription.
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
            // The declared type determines the cast. A view of another class under this id throws
            // ClassCastException instead of being reported as missing.
            MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mstVideoPlayer == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvLearnFirstDescription;
            TextView tvLearnFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnFirstDescription == null) {
                break missingId;
            }

            id = R.id.tvLearnSecondDescription;
            TextView tvLearnSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnSecondDescription == null) {
                break missingId;
            }

            id = R.id.tvLearnShow;
            TextView tvLearnShow = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnShow == null) {
                break missingId;
            }

            // Reached only when all eight lookups found their views. The root must be a
            // ConstraintLayout for the cast.
            return new FragmentDashboardLearnBinding((ConstraintLayout) rootView, btnClose, cbLearnShow, ivBottomIcon, mstVideoPlayer, tvBottomTitle, tvLearnFirstDescription, tvLearnSecondDescription, tvLearnShow);
        }
        // Only a break from the labeled block gets here, so id is the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
