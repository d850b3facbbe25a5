package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the buy-package screen, including three payment-method items that share one
 * binding type.
 */
public final class FragmentBuyPackageBinding implements ViewBinding {
    public final ScrollView rootScrollView;
    public final MaterialButton buyButton;
    public final PaymentMethodItemBinding cardPaymentMethod;
    public final PaymentMethodItemBinding walletPaymentMethod;
    public final ImageView backImage;
    public final PaymentMethodItemBinding upiPaymentMethod;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView totalText;
    public final TextView validityText;
    public final TextView descriptionText;
    public final TextView featureText;
    public final TextView noteText;

    /**
     * The card and wallet items come before backImage and the upi item after it. All three share a
     * type, so misordering them compiles silently.
     */
    public FragmentBuyPackageBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton buyButton,
            @NonNull PaymentMethodItemBinding cardPaymentMethod,
            @NonNull PaymentMethodItemBinding walletPaymentMethod,
            @NonNull ImageView backImage,
            @NonNull PaymentMethodItemBinding upiPaymentMethod,
            @NonNull TextView titleText,
            @NonNull TextView priceText,
            @NonNull TextView discountText,
            @NonNull TextView totalText,
            @NonNull TextView validityText,
            @NonNull TextView descriptionText,
            @NonNull TextView featureText,
            @NonNull TextView noteText) { 
        // The ScrollView root is stored as rootScrollView.
        this.rootScrollView = rootView;
        this.buyButton = buyButton;
        this.cardPaymentMethod = cardPaymentMethod;
        this.walletPaymentMethod = walletPaymentMethod;
        this.backImage = backImage;
        this.upiPaymentMethod = upiPaymentMethod;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.validityText = validityText;
        this.descriptionText = descriptionText;
        this.featureText = featureText;
        this.noteText = noteText;
    }
}
