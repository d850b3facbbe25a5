package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds the views of the add-tutor-credit screen, including two payment-method items that share
 * one binding type.
 */
public final class FragmentAddTutorCreditBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton submitButton;
    /**
     * cardPaymentMethod and walletPaymentMethod are both PaymentMethodItemBinding. Swapping them
     * in the constructor compiles but exchanges the two items.
     */
    public final PaymentMethodItemBinding cardPaymentMethod;
    public final ImageView backImage;
    public final ImageFilterView logoImage;
    public final PaymentMethodItemBinding walletPaymentMethod;
    public final MstTextInputLayout amountLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView noteText;
    public final TextView amountText;
    public final TextView balanceText;
    public final TextView bonusText;
    /**
     * The package picker is an AutoCompleteTextView, kept apart from the surrounding TextView
     * fields.
     */
    public final AutoCompleteTextView packageDropdown;
    public final TextView priceText;
    public final TextView totalText;

    /**
     * The ConstraintLayout root is stored as rootLayout. The six plain TextViews are matched to
     * fields only by their order.
     */
    public FragmentAddTutorCreditBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton,
            @NonNull PaymentMethodItemBinding cardPaymentMethod,
            @NonNull ImageView backImage,
            @NonNull ImageFilterView logoImage,
            @NonNull PaymentMethodItemBinding walletPaymentMethod,
            @NonNull MstTextInputLayout amountLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView noteText,
            @NonNull TextView amountText,
            @NonNull TextView balanceText,
            @NonNull TextView bonusText,
            @NonNull AutoCompleteTextView packageDropdown,
            @NonNull TextView priceText,
            @NonNull TextView totalText) { 
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.cardPaymentMethod = cardPaymentMethod;
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.walletPaymentMethod = walletPaymentMethod;
        this.amountLayout = amountLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.bonusText = bonusText;
        this.packageDropdown = packageDropdown;
        this.priceText = priceText;
        this.totalText = totalText;
    }
}
