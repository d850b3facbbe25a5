/*
 * Gives a purchase-success screen typed references to the views of
 * R.layout.fragment_buy_package_success, so it does not have to look them up again. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id,
 * wraps the included bonus section in its own binding, and calls the private constructor only
 * after every lookup has succeeded. A missing view stops binding with a NullPointerException that
 * names its id, so a layout edit that drops or renames a view fails when the screen is inflated.
 * The object holds no state beyond these final references.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class FragmentBuyPackageSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so the layout's
     * top element must be one, or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnPackageBuySuccessOkay;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * This is a nested binding, not a view. bind builds it from the view found under the include's
     * id, and its own fields reach that section's children.
     */
    @NonNull
    public final PackageBonusLayoutBinding ilBonusPackage;

    @NonNull
    public final ImageView ivPackageBuySuccessBack;

    @NonNull
    public final ProgressBar loadingLayout;

    @NonNull
    public final RecyclerView rvBuyPackageSuccess;

    @NonNull
    public final TextView tvPackageBuySuccessTitle;

    @NonNull
    public final TextView tvPurchaseBuySuccessDescription;

    @NonNull
    public final TextView tvYouHaveReceived;

    /**
     * Only bind calls this, and only after all nine children were found, so every final field
     * stays non-null for the object's life.
     */
    private FragmentBuyPackageSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPackageBuySuccessOkay, @NonNull ConstraintLayout clMain, @NonNull PackageBonusLayoutBinding ilBonusPackage, @NonNull ImageView ivPackageBuySuccessBack, @NonNull ProgressBar loadingLayout, @NonNull RecyclerView rvBuyPackageSuccess, @NonNull TextView tvPackageBuySuccessTitle, @NonNull TextView tvPurchaseBuySuccessDescription, @NonNull TextView tvYouHaveReceived) {
        this.rootView = rootView;
        this.btnPackageBuySuccessOkay = btnPackageBuySuccessOkay;
        this.clMain = clMain;
        this.ilBonusPackage = ilBonusPackage;
        this.ivPackageBuySuccessBack = ivPackageBuySuccessBack;
        this.loadingLayout = loadingLayout;
        this.rvBuyPackageSuccess = rvBuyPackageSuccess;
        this.tvPackageBuySuccessTitle = tvPackageBuySuccessTitle;
        this.tvPurchaseBuySuccessDescription = tvPurchaseBuySuccessDescription;
        this.tvYouHaveReceived = tvYouHaveReceived;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyPackageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, so the root's
        // layout attributes are ignored until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPackageSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always passes false for attaching, so the parent only supplies layout params.
        // Attaching here would make the inflater return the parent, while bind needs the layout's
        // own root, so the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_buy_package_success, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyPackageSuccessBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the labelled block is left
        // with id still set to that view's id, and the message below reports it.
        int id;
        missingId: {
            id = R.id.btnPackageBuySuccessOkay;
            // Lookups run in a fixed order and stop at the first absent view. For example, if
            // clMain and rvBuyPackageSuccess were both missing, only clMain would be named.
            MaterialButton btnPackageBuySuccessOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnPackageBuySuccessOkay == null) {
                break missingId;
            }

            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.ilBonusPackage;
            // The include is fetched as a plain View and only then wrapped, so a missing include
            // is caught by the same null check as the other children.
            View ilBonusPackage_ = ViewBindings.findChildViewById(rootView, id);
            if (ilBonusPackage_ == null) {
                break missingId;
            }
            PackageBonusLayoutBinding ilBonusPackage = PackageBonusLayoutBinding.bind(ilBonusPackage_);

            id = R.id.ivPackageBuySuccessBack;
            ImageView ivPackageBuySuccessBack = ViewBindings.findChildViewById(rootView, id);
            if (ivPackageBuySuccessBack == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.rvBuyPackageSuccess;
            RecyclerView rvBuyPackageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (rvBuyPackageSuccess == null) {
                break missingId;
            }

            id = R.id.tvPackageBuySuccessTitle;
            TextView tvPackageBuySuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageBuySuccessTitle == null) {
                break missingId;
            }

            id = R.id.tvPurchaseBuySuccessDescription;
            TextView tvPurchaseBuySuccessDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseBuySuccessDescription == null) {
                break missingId;
            }

            id = R.id.tvYouHaveReceived;
            TextView tvYouHaveReceived = ViewBindings.findChildViewById(rootView, id);
            if (tvYouHaveReceived == null) {
                break missingId;
            }

            // Arguments are positional. The three TextViews share a type, so swapping two of them
            // would still compile but would bind the wrong views.
            return new FragmentBuyPackageSuccessBinding((ConstraintLayout) rootView, btnPackageBuySuccessOkay, clMain, ilBonusPackage, ivPackageBuySuccessBack, loadingLayout, rvBuyPackageSuccess, tvPackageBuySuccessTitle, tvPurchaseBuySuccessDescription, tvYouHaveReceived);
        }
        // Only a break reaches this line, so id is the first id whose view was missing.
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
