/*
 * Binds the verification layout: a ConstraintLayout root holding three buttons, an OTP entry view
 * of the app's own MstSingleOtpTextView type, and two text views. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each of the six views by id and stops at the
 * first one it cannot find with a NullPointerException naming that id. When all six are found, the
 * private constructor stores them in public final fields, so a binding never holds a partial set
 * of views.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;
import com.ixrodor.utils.mstSingleOtp.MstSingleOtpTextView;

public final class ActivityVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnLoginAnotherAccount;

    @NonNull
    public final MaterialButton btnResendCode;

    @NonNull
    public final MaterialButton btnSignIn;

    /**
     * Typed as MstSingleOtpTextView, so the view under R.id.otpView must be that class or a
     * subclass; the generic result of findChildViewById is cast on assignment and throws
     * ClassCastException otherwise.
     */
    @NonNull
    public final MstSingleOtpTextView otpView;

    @NonNull
    public final TextView tvCodeErrorMessage;

    @NonNull
    public final TextView tvDescription;

    /**
     * Private, so bind is the only way in, and each argument has passed its null check before it
     * gets here.
     */
    private ActivityVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLoginAnotherAccount, @NonNull MaterialButton btnResendCode, @NonNull MaterialButton btnSignIn, @NonNull MstSingleOtpTextView otpView, @NonNull TextView tvCodeErrorMessage, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.btnLoginAnotherAccount = btnLoginAnotherAccount;
        this.btnResendCode = btnResendCode;
        this.btnSignIn = btnSignIn;
        this.otpView = otpView;
        this.tvCodeErrorMessage = tvCodeErrorMessage;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, which is the usual form when the root becomes an
        // activity's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root itself, which is what bind
        // needs; attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_verification, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails at addView, so callers must pass both
            // or neither.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error after the block can name the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing only the first,
            // starting with btnLoginAnotherAccount, is reported.
            id = R.id.btnLoginAnotherAccount;
            MaterialButton btnLoginAnotherAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginAnotherAccount == null) {
                break missingId;
            }

            id = R.id.btnResendCode;
            MaterialButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.otpView;
            MstSingleOtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.tvCodeErrorMessage;
            TextView tvCodeErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeErrorMessage == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the inflated root to
            // be a ConstraintLayout.
            return new ActivityVerificationBinding((ConstraintLayout) rootView, btnLoginAnotherAccount, btnResendCode, btnSignIn, otpView, tvCodeErrorMessage, tvDescription);
        }
        // Example: if only tvDescription is missing, the first five lookups pass and the message
        // names R.id.tvDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
