/*
 * Wraps the fragment_dashboard_test_yourself_subjects layout in typed fields for its ten required
 * views, one of which is an included layout exposed through its own binding. Inflation runs
 * through either inflate overload into bind, or bind is called directly on an existing root. bind
 * fetches each view by ID in a fixed order and wraps the included layout's view by calling that
 * binding's bind. Only then does it build the object. A missing ID stops the sequence and raises
 * an exception naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class FragmentDashboardTestYourselfSubjectsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSubscribe;

    @NonNull
    public final ImageView ivBottomBack;

    @NonNull
    public final ImageView ivBottomIcon;

    @NonNull
    public final ImageView ivMastery;

    @NonNull
    public final ImageView ivNoSubjects;

    /**
     * Holds the binding of an included layout rather than a raw view, so callers reach its inner
     * views through this field.
     */
    @NonNull
    public final ComponentLinearProgressBarBinding layoutLinearLoading;

    @NonNull
    public final RecyclerView rvTestYourself;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvMasteryInfo;

    @NonNull
    public final TextView tvTestTitle;

    /**
     * Takes the already wrapped included binding, not its view, in the sixth position, matching
     * the field order.
     */
    private FragmentDashboardTestYourselfSubjectsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubscribe, @NonNull ImageView ivBottomBack, @NonNull ImageView ivBottomIcon, @NonNull ImageView ivMastery, @NonNull ImageView ivNoSubjects, @NonNull ComponentLinearProgressBarBinding layoutLinearLoading, @NonNull RecyclerView rvTestYourself, @NonNull TextView tvBottomTitle, @NonNull TextView tvMasteryInfo, @NonNull TextView tvTestTitle) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.ivBottomBack = ivBottomBack;
        this.ivBottomIcon = ivBottomIcon;
        this.ivMastery = ivMastery;
        this.ivNoSubjects = ivNoSubjects;
        this.layoutLinearLoading = layoutLinearLoading;
        this.rvTestYourself = rvTestYourself;
        this.tvBottomTitle = tvBottomTitle;
        this.tvMasteryInfo = tvMasteryInfo;
        this.tvTestTitle = tvTestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashboardTestYourselfSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardTestYourselfSubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachment off means bind always receives this layout's
        // own root, never parent, whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_dashboard_test_yourself_subjects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardTestYourselfSubjectsBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up so the failure path can report it.
        int id;
        // Every lookup that yields null jumps out of this block; the return is reached only when
        // all ten succeed.
        missingId: {
            id = R.id.btnSubscribe;
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.ivBottomBack;
            ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomBack == null) {
                break missingId;
            }

            id = R.id.ivBottomIcon;
            ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomIcon == null) {
                break missingId;
            }

            id = R.id.ivMastery;
            ImageView ivMastery = ViewBindings.findChildViewById(rootView, id);
            if (ivMastery == null) {
                break missingId;
            }

            id = R.id.ivNoSubjects;
            ImageView ivNoSubjects = ViewBindings.findChildViewById(rootView, id);
            if (ivNoSubjects == null) {
                break missingId;
            }

            id = R.id.layoutLinearLoading;
            // Fetched as a plain View because its concrete type belongs to the included layout;
            // the null check here covers only the include itself.
            View layoutLinearLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLinearLoading == null) {
                break missingId;
            }
            // The found view becomes the root of the nested binding. This call runs before
            // rvTestYourself is looked up, so anything it throws pre-empts the remaining checks.
            ComponentLinearProgressBarBinding binding_layoutLinearLoading = ComponentLinearProgressBarBinding.bind(layoutLinearLoading);

            id = R.id.rvTestYourself;
            RecyclerView rvTestYourself = ViewBindings.findChildViewById(rootView, id);
            if (rvTestYourself == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvMasteryInfo;
            TextView tvMasteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMasteryInfo == null) {
                break missingId;
            }

            id = R.id.tvTestTitle;
            TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a layout whose top element has another type
            // fails here even after every lookup has passed.
            return new FragmentDashboardTestYourselfSubjectsBinding((ConstraintLayout) rootView, btnSubscribe, ivBottomBack, ivBottomIcon, ivMastery, ivNoSubjects, binding_layoutLinearLoading, rvTestYourself, tvBottomTitle, tvMasteryInfo, tvTestTitle);
        }
        // For example, if ivMastery were absent, id would still hold R.id.ivMastery and this call
        // would return its resource name ending in id/ivMastery.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
