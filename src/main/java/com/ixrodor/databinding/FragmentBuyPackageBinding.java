/*
 * Binds the fragment_buy_package layout. bind resolves thirteen required ids. The views under
 * eSewaViewPackageBuy, fonePayViewPackageBuy and melderelViewPackageBuy are each wrapped in a
 * PaymentMethodItemBinding, and the results go to the constructor with the ScrollView root. The
 * root is stored privately for getRoot and publicly as rootScrollView. The first missing id in
 * lookup order is reported through a NullPointerException.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentBuyPackageBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; rootScrollView is the same object.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Public alias of the root, assigned from the same parameter.
     */
    public final ScrollView rootScrollView;
    public final MaterialButton btnContinuePayment;
    /**
     * The three payment fields are binding objects; reach an item's widgets through that binding's
     * own fields.
     */
    public final PaymentMethodItemBinding eSewaViewPackageBuy;
    public final PaymentMethodItemBinding fonePayViewPackageBuy;
    public final ImageView ivPackageBuyBack;
    public final PaymentMethodItemBinding melderelViewPackageBuy;
    public final TextView tvContactInfo;
    public final TextView tvPackageBuyBack;
    public final TextView tvPackageBuyPaymentMethod;
    public final TextView tvPackageBuyPrice;
    public final TextView tvPackageBuySummary;
    public final TextView tvPackageBuyTitle;
    public final TextView tvPackageSummary;
    public final TextView tvTotalPrice;

    /**
     * The card and wallet items come before ivPackageBuyBack and the upi item after it. All three share a
     * type, so misordering them compiles silently.
     */
    public FragmentBuyPackageBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnContinuePayment,
            @NonNull PaymentMethodItemBinding eSewaViewPackageBuy,
            @NonNull PaymentMethodItemBinding fonePayViewPackageBuy,
            @NonNull ImageView ivPackageBuyBack,
            @NonNull PaymentMethodItemBinding melderelViewPackageBuy,
            @NonNull TextView tvContactInfo,
            @NonNull TextView tvPackageBuyBack,
            @NonNull TextView tvPackageBuyPaymentMethod,
            @NonNull TextView tvPackageBuyPrice,
            @NonNull TextView tvPackageBuySummary,
            @NonNull TextView tvPackageBuyTitle,
            @NonNull TextView tvPackageSummary,
            @NonNull TextView tvTotalPrice) { 
        this.rootView = rootView;
        this.rootScrollView = rootView;
        this.btnContinuePayment = btnContinuePayment;
        this.eSewaViewPackageBuy = eSewaViewPackageBuy;
        this.fonePayViewPackageBuy = fonePayViewPackageBuy;
        this.ivPackageBuyBack = ivPackageBuyBack;
        this.melderelViewPackageBuy = melderelViewPackageBuy;
        this.tvContactInfo = tvContactInfo;
        this.tvPackageBuyBack = tvPackageBuyBack;
        this.tvPackageBuyPaymentMethod = tvPackageBuyPaymentMethod;
        this.tvPackageBuyPrice = tvPackageBuyPrice;
        this.tvPackageBuySummary = tvPackageBuySummary;
        this.tvPackageBuyTitle = tvPackageBuyTitle;
        this.tvPackageSummary = tvPackageSummary;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, so bind searches this layout.
        View root = inflater.inflate(R.layout.fragment_buy_package, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyPackageBinding bind(@NonNull View rootView) {
        // Held outside the block so that the failing id is known after a break.
        int id;
        // Every step sets id and breaks on null; full success returns from inside the block.
        missingId: {
            id = R.id.btnContinuePayment;
            MaterialButton btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
            if (btnContinuePayment == null) {
                break missingId;
            }

            id = R.id.eSewaViewPackageBuy;
            // Fetched as a plain View because PaymentMethodItemBinding.bind resolves the item's
            // own children.
            View eSewaViewPackageBuy = ViewBindings.findChildViewById(rootView, id);
            if (eSewaViewPackageBuy == null) {
                break missingId;
            }
            // Runs before fonePayViewPackageBuy is looked up; if this nested bind throws, later
            // ids go unchecked.
            PaymentMethodItemBinding binding_eSewaViewPackageBuy = PaymentMethodItemBinding.bind(eSewaViewPackageBuy);

            id = R.id.fonePayViewPackageBuy;
            View fonePayViewPackageBuy = ViewBindings.findChildViewById(rootView, id);
            if (fonePayViewPackageBuy == null) {
                break missingId;
            }
            // Second payment item, built the same way from the view under fonePayViewPackageBuy.
            PaymentMethodItemBinding binding_fonePayViewPackageBuy = PaymentMethodItemBinding.bind(fonePayViewPackageBuy);

            id = R.id.ivPackageBuyBack;
            ImageView ivPackageBuyBack = ViewBindings.findChildViewById(rootView, id);
            if (ivPackageBuyBack == null) {
                break missingId;
            }

            id = R.id.melderelViewPackageBuy;
            View melderelViewPackageBuy = ViewBindings.findChildViewById(rootView, id);
            if (melderelViewPackageBuy == null) {
                break missingId;
            }
            // Third payment item. It is looked up after ivPackageBuyBack, matching the
            // constructor's parameter order.
            PaymentMethodItemBinding binding_melderelViewPackageBuy = PaymentMethodItemBinding.bind(melderelViewPackageBuy);

            id = R.id.tvContactInfo;
            TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvContactInfo == null) {
                break missingId;
            }

            id = R.id.tvPackageBuyBack;
            TextView tvPackageBuyBack = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageBuyBack == null) {
                break missingId;
            }

            id = R.id.tvPackageBuyPaymentMethod;
            TextView tvPackageBuyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageBuyPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tvPackageBuyPrice;
            TextView tvPackageBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageBuyPrice == null) {
                break missingId;
            }

            id = R.id.tvPackageBuySummary;
            TextView tvPackageBuySummary = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageBuySummary == null) {
                break missingId;
            }

            id = R.id.tvPackageBuyTitle;
            TextView tvPackageBuyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageBuyTitle == null) {
                break missingId;
            }

            id = R.id.tvPackageSummary;
            TextView tvPackageSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageSummary == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The root must be a ScrollView. The three binding_ locals go in the order eSewa,
            // fonePay, then melderel after ivPackageBuyBack.
            return new FragmentBuyPackageBinding((ScrollView) rootView, btnContinuePayment, binding_eSewaViewPackageBuy, binding_fonePayViewPackageBuy, ivPackageBuyBack, binding_melderelViewPackageBuy, tvContactInfo, tvPackageBuyBack, tvPackageBuyPaymentMethod, tvPackageBuyPrice, tvPackageBuySummary, tvPackageBuyTitle, tvPackageSummary, tvTotalPrice);
        }
        // For example, if btnContinuePayment is found but eSewaViewPackageBuy is not, id is
        // R.id.eSewaViewPackageBuy when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
