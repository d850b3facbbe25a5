/*
 * Binds the range-select dialog under a ConstraintLayout root. The layout has five option groups,
 * suffixed AllTime, CustomRange, FourteenDays, SevenDays and ThirtyDays, and each group has a
 * LinearLayout, an ImageView and a TextView; there is also a heading TextView and an apply button.
 * The inflate overloads inflate the layout unattached, add it to a parent if asked, and then go
 * through bind. bind resolves all seventeen views in a fixed order and passes them to the private
 * constructor, which only stores them. If any lookup returns null, bind stops at that view and
 * throws, so no partly filled binding is returned.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class DialogRangeSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnApplyRange;

    /**
     * There is one ImageView per option group. Each shares its suffix with an ll field and a tv
     * field, and that shared suffix is the only link between the three in this class.
     */
    @NonNull
    public final ImageView ivAllTime;

    @NonNull
    public final ImageView ivCustomRange;

    @NonNull
    public final ImageView ivFourteenDays;

    @NonNull
    public final ImageView ivSevenDays;

    @NonNull
    public final ImageView ivThirtyDays;

    /**
     * The containers of the five option groups, matched to the iv and tv fields by suffix.
     */
    @NonNull
    public final LinearLayout llAllTime;

    @NonNull
    public final LinearLayout llCustomRange;

    @NonNull
    public final LinearLayout llFourteenDays;

    @NonNull
    public final LinearLayout llSevenDays;

    @NonNull
    public final LinearLayout llThirtyDays;

    @NonNull
    public final TextView tvAllTime;

    @NonNull
    public final TextView tvCustomRange;

    @NonNull
    public final TextView tvFourteenDays;

    /**
     * This is the only TextView with no matching ImageView or LinearLayout, which is why there are
     * six text fields but five of each other kind.
     */
    @NonNull
    public final TextView tvSelectRange;

    @NonNull
    public final TextView tvSevenDays;

    @NonNull
    public final TextView tvThirtyDays;

    /**
     * Takes all seventeen views in the same order that bind resolves them. The arguments are only
     * stored, with no checks, because bind has already rejected nulls.
     */
    private DialogRangeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApplyRange, @NonNull ImageView ivAllTime, @NonNull ImageView ivCustomRange, @NonNull ImageView ivFourteenDays, @NonNull ImageView ivSevenDays, @NonNull ImageView ivThirtyDays, @NonNull LinearLayout llAllTime, @NonNull LinearLayout llCustomRange, @NonNull LinearLayout llFourteenDays, @NonNull LinearLayout llSevenDays, @NonNull LinearLayout llThirtyDays, @NonNull TextView tvAllTime, @NonNull TextView tvCustomRange, @NonNull TextView tvFourteenDays, @NonNull TextView tvSelectRange, @NonNull TextView tvSevenDays, @NonNull TextView tvThirtyDays) {
        this.rootView = rootView;
        this.btnApplyRange = btnApplyRange;
        this.ivAllTime = ivAllTime;
        this.ivCustomRange = ivCustomRange;
        this.ivFourteenDays = ivFourteenDays;
        this.ivSevenDays = ivSevenDays;
        this.ivThirtyDays = ivThirtyDays;
        this.llAllTime = llAllTime;
        this.llCustomRange = llCustomRange;
        this.llFourteenDays = llFourteenDays;
        this.llSevenDays = llSevenDays;
        this.llThirtyDays = llThirtyDays;
        this.tvAllTime = tvAllTime;
        this.tvCustomRange = tvCustomRange;
        this.tvFourteenDays = tvFourteenDays;
        this.tvSelectRange = tvSelectRange;
        this.tvSevenDays = tvSevenDays;
        this.tvThirtyDays = tvThirtyDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller then places getRoot() wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attaching is requested, it happens below through
        // addView, so root is the layout's own root view and not the parent.
        View root = inflater.inflate(R.layout.dialog_range_select, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: if attachToParent is true and parent is null, this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRangeSelectBinding bind(@NonNull View rootView) {
        int id;
        // This is a labelled block. Every failed lookup breaks out to the code after it, leaving
        // id set to the view that was missing.
        missingId: {
            // Lookups run in this order, so when several views are absent the error names the
            // earliest one; for example, btnApplyRange is reported before ivAllTime.
            id = R.id.btnApplyRange;
            MaterialButton btnApplyRange = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyRange == null) {
                break missingId;
            }

            id = R.id.ivAllTime;
            ImageView ivAllTime = ViewBindings.findChildViewById(rootView, id);
            if (ivAllTime == null) {
                break missingId;
            }

            id = R.id.ivCustomRange;
            ImageView ivCustomRange = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomRange == null) {
                break missingId;
            }

            id = R.id.ivFourteenDays;
            ImageView ivFourteenDays = ViewBindings.findChildViewById(rootView, id);
            if (ivFourteenDays == null) {
                break missingId;
            }

            id = R.id.ivSevenDays;
            ImageView ivSevenDays = ViewBindings.findChildViewById(rootView, id);
            if (ivSevenDays == null) {
                break missingId;
            }

            id = R.id.ivThirtyDays;
            ImageView ivThirtyDays = ViewBindings.findChildViewById(rootView, id);
            if (ivThirtyDays == null) {
                break missingId;
            }

            id = R.id.llAllTime;
            LinearLayout llAllTime = ViewBindings.findChildViewById(rootView, id);
            if (llAllTime == null) {
                break missingId;
            }

            id = R.id.llCustomRange;
            LinearLayout llCustomRange = ViewBindings.findChildViewById(rootView, id);
            if (llCustomRange == null) {
                break missingId;
            }

            id = R.id.llFourteenDays;
            LinearLayout llFourteenDays = ViewBindings.findChildViewById(rootView, id);
            if (llFourteenDays == null) {
                break missingId;
            }

            id = R.id.llSevenDays;
            LinearLayout llSevenDays = ViewBindings.findChildViewById(rootView, id);
            if (llSevenDays == null) {
                break missingId;
            }

            id = R.id.llThirtyDays;
            LinearLayout llThirtyDays = ViewBindings.findChildViewById(rootView, id);
            if (llThirtyDays == null) {
                break missingId;
            }

            id = R.id.tvAllTime;
            TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTime == null) {
                break missingId;
            }

            id = R.id.tvCustomRange;
            TextView tvCustomRange = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomRange == null) {
                break missingId;
            }

            id = R.id.tvFourteenDays;
            TextView tvFourteenDays = ViewBindings.findChildViewById(rootView, id);
            if (tvFourteenDays == null) {
                break missingId;
            }

            id = R.id.tvSelectRange;
            TextView tvSelectRange = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectRange == null) {
                break missingId;
            }

            id = R.id.tvSevenDays;
            TextView tvSevenDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSevenDays == null) {
                break missingId;
            }

            id = R.id.tvThirtyDays;
            TextView tvThirtyDays = ViewBindings.findChildViewById(rootView, id);
            if (tvThirtyDays == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the cast also requires a
            // ConstraintLayout root.
            return new DialogRangeSelectBinding((ConstraintLayout) rootView, btnApplyRange, ivAllTime, ivCustomRange, ivFourteenDays, ivSevenDays, ivThirtyDays, llAllTime, llCustomRange, llFourteenDays, llSevenDays, llThirtyDays, tvAllTime, tvCustomRange, tvFourteenDays, tvSelectRange, tvSevenDays, tvThirtyDays);
        }
        // Turns the numeric id into its resource name, so the message shows the layout's view name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
