/*
 * Binds the views of the fragment_dashboard_select_child layout to typed fields. They are a
 * continue button, a RecyclerView, three text views, a RelativeLayout and an image view. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also be used on a
 * root inflated elsewhere. bind resolves seven ids in a fixed order. It returns a binding only
 * when all were found, and otherwise throws NullPointerException naming the first missing one. The
 * fields are final, so the binding always refers to the same views.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class FragmentDashboardSelectChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Typed as RecyclerView so callers can set an adapter and layout manager on it without
     * casting.
     */
    @NonNull
    public final RecyclerView rvSelectChild;

    @NonNull
    public final TextView tvAddChildAccount;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvSelectChildProfile;

    /**
     * Declared after the text views, and bind looks it up in that same position. A layout missing
     * both this and ivBottomBack reports only this one.
     */
    @NonNull
    public final RelativeLayout rlAddChild;

    @NonNull
    public final ImageView ivBottomBack;

    /**
     * Only bind constructs instances, and only after every lookup returned a view.
     */
    private FragmentDashboardSelectChildBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull RecyclerView rvSelectChild, @NonNull TextView tvAddChildAccount, @NonNull TextView tvBottomTitle, @NonNull TextView tvSelectChildProfile, @NonNull RelativeLayout rlAddChild, @NonNull ImageView ivBottomBack) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.rvSelectChild = rvSelectChild;
        this.tvAddChildAccount = tvAddChildAccount;
        this.tvBottomTitle = tvBottomTitle;
        this.tvSelectChildProfile = tvSelectChildProfile;
        this.rlAddChild = rlAddChild;
        this.ivBottomBack = ivBottomBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardSelectChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the inflated root; the parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_dashboard_select_child, parent, false);
        // A caller that passes true with a null parent gets a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardSelectChildBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so breaking out of the labeled block carries the
        // failing id to the message. For example, if btnContinue and rvSelectChild resolve but
        // tvAddChildAccount does not, the remaining four lookups are skipped and tvAddChildAccount
        // is reported.
        missingId: {
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.rvSelectChild;
            RecyclerView rvSelectChild = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectChild == null) {
                break missingId;
            }

            id = R.id.tvAddChildAccount;
            TextView tvAddChildAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAddChildAccount == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectChildProfile;
            TextView tvSelectChildProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectChildProfile == null) {
                break missingId;
            }

            id = R.id.rlAddChild;
            // The generic lookup casts to RelativeLayout. A view with this id of another class
            // throws ClassCastException here.
            RelativeLayout rlAddChild = ViewBindings.findChildViewById(rootView, id);
            if (rlAddChild == null) {
                break missingId;
            }

            id = R.id.ivBottomBack;
            ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomBack == null) {
                break missingId;
            }

            // Runs only when all seven views were found. The root must be a ConstraintLayout or
            // the cast throws.
            return new FragmentDashboardSelectChildBinding((ConstraintLayout) rootView, btnContinue, rvSelectChild, tvAddChildAccount, tvBottomTitle, tvSelectChildProfile, rlAddChild, ivBottomBack);
        }
        // Resolves the id left by the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
