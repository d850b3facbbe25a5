/*
 * Binds the activity_platform_bottomsheet_filter layout: inflate builds it and bind collects its
 * ten required children into final fields. The result is one immutable object whose getRoot is the
 * layout's ConstraintLayout. The children are two buttons, a back icon, start and end date text
 * fields with their labels, and an activity-type entry. The lookups run in a fixed order, and the
 * first one that fails stops binding with an exception naming that id. After a binding is built,
 * no field in it is ever null.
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

public final class ActivityPlatformBottomsheetFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnFilterApply;

    @NonNull
    public final MaterialButton btnResetFilter;

    @NonNull
    public final TextInputEditText etEndDate;

    @NonNull
    public final TextInputEditText etStartDate;

    @NonNull
    public final ImageView ivFilterBack;

    /**
     * Declared as an AutoCompleteTextView, so it takes typed text and can show a drop-down of
     * suggestions. Its tv prefix matches the other labels, but its type does not.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView tvActivityType;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvFilterActivity;

    @NonNull
    public final TextView tvFilterAssets;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Called only from bind, once every child has been found.
     */
    private ActivityPlatformBottomsheetFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilterApply, @NonNull MaterialButton btnResetFilter, @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etStartDate, @NonNull ImageView ivFilterBack, @NonNull android.widget.AutoCompleteTextView tvActivityType, @NonNull TextView tvEndDate, @NonNull TextView tvFilterActivity, @NonNull TextView tvFilterAssets, @NonNull TextView tvStartDate) {
        this.rootView = rootView;
        this.btnFilterApply = btnFilterApply;
        this.btnResetFilter = btnResetFilter;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.ivFilterBack = ivFilterBack;
        this.tvActivityType = tvActivityType;
        this.tvEndDate = tvEndDate;
        this.tvFilterActivity = tvFilterActivity;
        this.tvFilterAssets = tvFilterAssets;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlatformBottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlatformBottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call never attaches here, so the returned view is the layout root rather
        // than the parent. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_platform_bottomsheet_filter, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlatformBottomsheetFilterBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the throw below can report which id failed.
        int id;
        // A null result breaks out of this labeled block and bypasses the return. Example: if
        // ivFilterBack is absent, the five lookups before it succeed and the error names
        // ivFilterBack.
        missingId: {
            id = R.id.btnFilterApply;
            MaterialButton btnFilterApply = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterApply == null) {
                break missingId;
            }

            id = R.id.btnResetFilter;
            MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnResetFilter == null) {
                break missingId;
            }

            id = R.id.etEndDate;
            TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
            if (etEndDate == null) {
                break missingId;
            }

            id = R.id.etStartDate;
            TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
            if (etStartDate == null) {
                break missingId;
            }

            id = R.id.ivFilterBack;
            ImageView ivFilterBack = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBack == null) {
                break missingId;
            }

            id = R.id.tvActivityType;
            // The generic lookup infers the AutoCompleteTextView type from this declaration, so
            // the view's real class must match it.
            android.widget.AutoCompleteTextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityType == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvFilterActivity;
            TextView tvFilterActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterActivity == null) {
                break missingId;
            }

            id = R.id.tvFilterAssets;
            TextView tvFilterAssets = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterAssets == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityPlatformBottomsheetFilterBinding((ConstraintLayout) rootView, btnFilterApply, btnResetFilter, etEndDate, etStartDate, ivFilterBack, tvActivityType, tvEndDate, tvFilterActivity, tvFilterAssets, tvStartDate);
        }
        // Converts the int id into its resource name, for example type/name form, for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException rather than returning a binding with
        // gaps.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
