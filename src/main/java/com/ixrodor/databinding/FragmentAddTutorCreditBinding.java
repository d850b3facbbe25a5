/*
 * Binds the fragment_add_tutor_credit layout. bind resolves fifteen required ids. The views under
 * eSewaViewPackageBuy and melderelViewPackageBuy are each wrapped in a PaymentMethodItemBinding,
 * and everything is passed to the constructor with the ConstraintLayout root. The root is stored
 * twice, privately for getRoot and publicly as rootLayout. Any missing id ends bind with a
 * NullPointerException naming the first one absent in lookup order.
 */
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentAddTutorCreditBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; rootLayout, assigned from the same parameter, is the same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;
    public final MaterialButton btnContinue;
    /**
     * eSewaViewPackageBuy and melderelViewPackageBuy are both PaymentMethodItemBinding. Swapping them
     * in the constructor compiles but exchanges the two items.
     */
    public final PaymentMethodItemBinding eSewaViewPackageBuy;
    public final ImageView ivBackButton;
    public final ImageFilterView ivProfilePic;
    public final PaymentMethodItemBinding melderelViewPackageBuy;
    /**
     * tilTutorCredits is the MstTextInputLayout and tvTutorCredits the AutoCompleteTextView; the
     * two names differ mainly in prefix.
     */
    public final MstTextInputLayout tilTutorCredits;
    public final TextView tvAddCredits;
    public final TextView tvAddTutorCredit;
    public final TextView tvHowManyTutorCredit;
    public final TextView tvPaymentType;
    public final TextView tvRemaining;
    public final TextView tvTutorCredit;
    /**
     * AutoCompleteTextView found under tvTutorCredits; a plain TextView there would fail the cast
     * in bind.
     */
    public final AutoCompleteTextView tvTutorCredits;
    public final TextView tvUserEmail;
    public final TextView tvUserName;

    /**
     * Sixteen positional parameters. Seven of them are TextView and two are
     * PaymentMethodItemBinding, so order mistakes between same-typed arguments compile.
     */
    public FragmentAddTutorCreditBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue,
            @NonNull PaymentMethodItemBinding eSewaViewPackageBuy,
            @NonNull ImageView ivBackButton,
            @NonNull ImageFilterView ivProfilePic,
            @NonNull PaymentMethodItemBinding melderelViewPackageBuy,
            @NonNull MstTextInputLayout tilTutorCredits,
            @NonNull TextView tvAddCredits,
            @NonNull TextView tvAddTutorCredit,
            @NonNull TextView tvHowManyTutorCredit,
            @NonNull TextView tvPaymentType,
            @NonNull TextView tvRemaining,
            @NonNull TextView tvTutorCredit,
            @NonNull AutoCompleteTextView tvTutorCredits,
            @NonNull TextView tvUserEmail,
            @NonNull TextView tvUserName) { 
        this.rootView = rootView;
        // rootView and rootLayout receive the same reference, so either field reaches the root.
        this.rootLayout = rootView;
        this.btnContinue = btnContinue;
        this.eSewaViewPackageBuy = eSewaViewPackageBuy;
        this.ivBackButton = ivBackButton;
        this.ivProfilePic = ivProfilePic;
        this.melderelViewPackageBuy = melderelViewPackageBuy;
        this.tilTutorCredits = tilTutorCredits;
        this.tvAddCredits = tvAddCredits;
        this.tvAddTutorCredit = tvAddTutorCredit;
        this.tvHowManyTutorCredit = tvHowManyTutorCredit;
        this.tvPaymentType = tvPaymentType;
        this.tvRemaining = tvRemaining;
        this.tvTutorCredit = tvTutorCredit;
        this.tvTutorCredits = tvTutorCredits;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddTutorCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddTutorCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, so bind searches this layout rather
        // than parent.
        View root = inflater.inflate(R.layout.fragment_add_tutor_credit, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddTutorCreditBinding bind(@NonNull View rootView) {
        // Declared outside the block so that the failing id is still known after a break.
        int id;
        // Every lookup sets id and breaks on null; only a full run returns from inside.
        missingId: {
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.eSewaViewPackageBuy;
            // Fetched as a plain View and wrapped below, so the payment item's own children are
            // resolved by PaymentMethodItemBinding.bind.
            View eSewaViewPackageBuy = ViewBindings.findChildViewById(rootView, id);
            if (eSewaViewPackageBuy == null) {
                break missingId;
            }
            // Runs before ivBackButton is looked up; if this nested bind throws, later ids go
            // unchecked.
            PaymentMethodItemBinding binding_eSewaViewPackageBuy = PaymentMethodItemBinding.bind(eSewaViewPackageBuy);

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.ivProfilePic;
            ImageFilterView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.melderelViewPackageBuy;
            // Second payment item, wrapped by the same binding class as eSewaViewPackageBuy.
            View melderelViewPackageBuy = ViewBindings.findChildViewById(rootView, id);
            if (melderelViewPackageBuy == null) {
                break missingId;
            }
            PaymentMethodItemBinding binding_melderelViewPackageBuy = PaymentMethodItemBinding.bind(melderelViewPackageBuy);

            id = R.id.tilTutorCredits;
            MstTextInputLayout tilTutorCredits = ViewBindings.findChildViewById(rootView, id);
            if (tilTutorCredits == null) {
                break missingId;
            }

            id = R.id.tvAddCredits;
            TextView tvAddCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCredits == null) {
                break missingId;
            }

            id = R.id.tvAddTutorCredit;
            TextView tvAddTutorCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTutorCredit == null) {
                break missingId;
            }

            id = R.id.tvHowManyTutorCredit;
            TextView tvHowManyTutorCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvHowManyTutorCredit == null) {
                break missingId;
            }

            id = R.id.tvPaymentType;
            TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            id = R.id.tvRemaining;
            TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvRemaining == null) {
                break missingId;
            }

            id = R.id.tvTutorCredit;
            TextView tvTutorCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorCredit == null) {
                break missingId;
            }

            id = R.id.tvTutorCredits;
            AutoCompleteTextView tvTutorCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorCredits == null) {
                break missingId;
            }

            id = R.id.tvUserEmail;
            TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. binding_melderelViewPackageBuy follows
            // ivProfilePic in the argument order, matching the constructor.
            return new FragmentAddTutorCreditBinding((ConstraintLayout) rootView, btnContinue, binding_eSewaViewPackageBuy, ivBackButton, ivProfilePic, binding_melderelViewPackageBuy, tilTutorCredits, tvAddCredits, tvAddTutorCredit, tvHowManyTutorCredit, tvPaymentType, tvRemaining, tvTutorCredit, tvTutorCredits, tvUserEmail, tvUserName);
        }
        // For example, with everything present up to ivProfilePic but no melderelViewPackageBuy,
        // id is R.id.melderelViewPackageBuy when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
