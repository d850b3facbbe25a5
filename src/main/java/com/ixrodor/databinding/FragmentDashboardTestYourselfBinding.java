/*
 * Gives typed access to the views of the fragment_dashboard_test_yourself layout, so callers need
 * no repeated ID lookups. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called on its own with a root that already exists. bind looks up ten
 * required views by ID and hands them, with the root, to the private constructor, so each public
 * field is assigned once and is never null. If any of those IDs is absent from the tree, bind
 * throws instead of returning a partly filled object.
 */
package com.ixrodor.databinding;

import com.google.android.material.chip.Chip;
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
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class FragmentDashboardTestYourselfBinding implements ViewBinding {
    /**
     * Top view of the tree; it is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialCardView cvTestFirst;

    @NonNull
    public final MaterialCardView cvTestSecond;

    @NonNull
    public final ImageView ivBottomIcon;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvTestFirstInfo;

    @NonNull
    public final TextView tvTestFirstTitle;

    @NonNull
    public final TextView tvTestSecondInfo;

    @NonNull
    public final TextView tvTestSecondTitle;

    @NonNull
    public final Chip chipTestYourself;

    /**
     * Reached only from bind after every lookup has succeeded, so each argument is the view found
     * under its matching ID.
     */
    private FragmentDashboardTestYourselfBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialCardView cvTestFirst, @NonNull MaterialCardView cvTestSecond, @NonNull ImageView ivBottomIcon, @NonNull TextView tvBottomTitle, @NonNull TextView tvTestFirstInfo, @NonNull TextView tvTestFirstTitle, @NonNull TextView tvTestSecondInfo, @NonNull TextView tvTestSecondTitle, @NonNull Chip chipTestYourself) {
        this.chipTestYourself = chipTestYourself;
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cvTestFirst = cvTestFirst;
        this.cvTestSecond = cvTestSecond;
        this.ivBottomIcon = ivBottomIcon;
        this.tvBottomTitle = tvBottomTitle;
        this.tvTestFirstInfo = tvTestFirstInfo;
        this.tvTestFirstTitle = tvTestFirstTitle;
        this.tvTestSecondInfo = tvTestSecondInfo;
        this.tvTestSecondTitle = tvTestSecondTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and stays detached until the
     * caller places it.
     */
    @NonNull
    public static FragmentDashboardTestYourselfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardTestYourselfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for parent but leaves
        // attachment to the step below. With false, the inflater returns the layout's own top
        // view, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_dashboard_test_yourself, parent, false);
        // Callers that pass true must also pass a parent, since the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardTestYourselfBinding bind(@NonNull View rootView) {
        // Declared outside the block so that, after a failed lookup, it still holds the ID that
        // was missing.
        int id;
        // A null from any lookup breaks out of this labeled block, skips the return and falls
        // through to the throw. Lookups run in the order below, so if both btnClose and
        // chipTestYourself were absent, only btnClose would be named.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cvTestFirst;
            MaterialCardView cvTestFirst = ViewBindings.findChildViewById(rootView, id);
            if (cvTestFirst == null) {
                break missingId;
            }

            id = R.id.cvTestSecond;
            MaterialCardView cvTestSecond = ViewBindings.findChildViewById(rootView, id);
            if (cvTestSecond == null) {
                break missingId;
            }

            id = R.id.ivBottomIcon;
            ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomIcon == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvTestFirstInfo;
            TextView tvTestFirstInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTestFirstInfo == null) {
                break missingId;
            }

            id = R.id.tvTestFirstTitle;
            TextView tvTestFirstTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestFirstTitle == null) {
                break missingId;
            }

            id = R.id.tvTestSecondInfo;
            TextView tvTestSecondInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTestSecondInfo == null) {
                break missingId;
            }

            id = R.id.tvTestSecondTitle;
            TextView tvTestSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestSecondTitle == null) {
                break missingId;
            }

            id = R.id.chipTestYourself;
            Chip chipTestYourself = ViewBindings.findChildViewById(rootView, id);
            if (chipTestYourself == null) {
              break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new FragmentDashboardTestYourselfBinding((ConstraintLayout) rootView, btnClose, cvTestFirst, cvTestSecond, ivBottomIcon, tvBottomTitle, tvTestFirstInfo, tvTestFirstTitle, tvTestSecondInfo, tvTestSecondTitle, chipTestYourself);
        }
        // getResourceName turns the numeric ID into its full package:type/entry form, so the
        // message names the view, for example with a name ending in id/btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
