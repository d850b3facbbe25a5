/*
 * A view binding for activity_register: a CoordinatorLayout root, 34 required views in final
 * fields, and twelve non-final fields filled afterwards. bind first requires all 34 ids and throws
 * a NullPointerException naming the first one missing. It then builds the binding and sets the
 * extra fields, seven through lookups that may leave null and five by copying references to views
 * already found. Because the extra fields are set only in bind, a binding made through the
 * constructor alone has all twelve null.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/**
 * Holds every view of the registration screen, rooted at a CoordinatorLayout. All fields are final and
 * set only in the constructor.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialTextView firstMaterialText;
    public final TextView alreadyHaveAnAccount;
    public final MaterialButton btnLogin;
    public final MaterialButton btnRegister;
    /**
     * countrySpinner is an AutoCompleteTextView, not a Spinner, and bind later also stores it as
     * countryDropdown.
     */
    public final AutoCompleteTextView countrySpinner;
    public final MstTextInputLayout countrySpinnerLayout;
    public final TextInputEditText etEmail;
    public final TextInputEditText etName;
    public final TextInputEditText etPassword;
    public final TextInputEditText etPhoneNumber;
    /**
     * gradeSpinner and roleSpinner are AppCompatSpinner, while gradeSpinnerLayout and roleCard are
     * MaterialCardView rather than input layouts.
     */
    public final AppCompatSpinner gradeSpinner;
    public final MaterialCardView gradeSpinnerLayout;
    public final ImageView ivLogo;
    public final MstLanguageSwitcher languageSwitcherMore;
    public final LinearLayout llSpinners;
    public final ProgressBar progressBarCountry;
    public final ProgressBar progressBarGrade;
    /**
     * spacer is androidx.legacy's Space, whereas registerSpace below is android.widget.Space, so
     * each id must carry its own class in the layout.
     */
    public final Space spacer;
    public final AppCompatSpinner roleSpinner;
    public final MaterialCardView roleCard;
    public final MstTextInputLayout emailInputLayout;
    public final MstTextInputLayout roleSpinnerLayout;
    public final MstTextInputLayout tilPassword;
    public final MstTextInputLayout tilPhoneNumber;
    public final TextView tvCountryFieldRequired;
    public final TextView tvOr;
    public final TextView tvParentAccountInfo;
    public final TextView tvParentEmailInfo;
    public final TextView tvRegisterSubTitle;
    public final TextView tvRegisterTitle;
    public final MaterialTextView tvTeacherAndPrincipal;
    public final View bottomDivider;
    public final View topDivider;
    public final FrameLayout flavor;

    // Views the register screen's helpers read by these names; set in bind() when the layout has them.
    public MstTextInputLayout phoneInputLayout;
    /**
     * Like phoneInputLayout above, this stays null until bind assigns it, and it is still null
     * after bind if the layout has no passwordInputLayout id.
     */
    public MstTextInputLayout passwordInputLayout;
    public MstTextInputLayout confirmPasswordInputLayout;
    /**
     * These divider fields come from optional lookups, so either may be null after bind, unlike
     * the required topDivider and bottomDivider.
     */
    public View vDividerLeft;
    public View vDividerRight;
    public MaterialButton btnSignUpWithGoogle;
    /**
     * A framework Space; an androidx.legacy Space at registerSpace fails bind's cast, even though
     * this lookup is otherwise optional.
     */
    public android.widget.Space registerSpace;
    /**
     * The fields from here down hold references to views that final fields also hold, so both
     * names reach the same view object.
     */
    public MaterialButton registerButton;
    public AutoCompleteTextView countryDropdown;
    public MaterialButton loginButton;
    public TextView subtitleText;
    public MstLanguageSwitcher languageSelector;

    public ActivityRegisterBinding(CoordinatorLayout rootView, MaterialTextView firstMaterialText, TextView alreadyHaveAnAccount,
            MaterialButton btnLogin, MaterialButton btnRegister, AutoCompleteTextView countrySpinner,
            MstTextInputLayout countrySpinnerLayout, TextInputEditText etEmail, TextInputEditText etName,
            TextInputEditText etPassword, TextInputEditText etPhoneNumber, AppCompatSpinner gradeSpinner,
            MaterialCardView gradeSpinnerLayout, ImageView ivLogo, MstLanguageSwitcher languageSwitcherMore,
            LinearLayout llSpinners, ProgressBar progressBarCountry, ProgressBar progressBarGrade, Space spacer,
            AppCompatSpinner roleSpinner, MaterialCardView roleCard, MstTextInputLayout emailInputLayout,
            MstTextInputLayout roleSpinnerLayout, MstTextInputLayout tilPassword,
            MstTextInputLayout tilPhoneNumber, TextView tvCountryFieldRequired, TextView tvOr, TextView tvParentAccountInfo,
            TextView tvParentEmailInfo, TextView tvRegisterSubTitle, TextView tvRegisterTitle, MaterialTextView tvTeacherAndPrincipal,
            View bottomDivider, View topDivider, FrameLayout flavor) {
        // Sets the root and the 34 required views; none of the twelve later fields is touched
        // here.
        this.rootView = rootView;
        this.firstMaterialText = firstMaterialText;
        this.alreadyHaveAnAccount = alreadyHaveAnAccount;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.countrySpinner = countrySpinner;
        this.countrySpinnerLayout = countrySpinnerLayout;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.gradeSpinner = gradeSpinner;
        this.gradeSpinnerLayout = gradeSpinnerLayout;
        this.ivLogo = ivLogo;
        this.languageSwitcherMore = languageSwitcherMore;
        this.llSpinners = llSpinners;
        this.progressBarCountry = progressBarCountry;
        this.progressBarGrade = progressBarGrade;
        this.spacer = spacer;
        this.roleSpinner = roleSpinner;
        this.roleCard = roleCard;
        this.emailInputLayout = emailInputLayout;
        this.roleSpinnerLayout = roleSpinnerLayout;
        this.tilPassword = tilPassword;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tvCountryFieldRequired = tvCountryFieldRequired;
        this.tvOr = tvOr;
        this.tvParentAccountInfo = tvParentAccountInfo;
        this.tvParentEmailInfo = tvParentEmailInfo;
        this.tvRegisterSubTitle = tvRegisterSubTitle;
        this.tvRegisterTitle = tvRegisterTitle;
        this.tvTeacherAndPrincipal = tvTeacherAndPrincipal;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.flavor = flavor;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the root; with attachToParent true, addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Reassigned before each required lookup; it is read only on the failure path below.
        int id;
        missingId: {
            id = R.id.firstMaterialText;
            MaterialTextView firstMaterialText = ViewBindings.findChildViewById(rootView, id);
            if (firstMaterialText == null) {
                break missingId;
            }

            id = R.id.alreadyHaveAnAccount;
            TextView alreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
            if (alreadyHaveAnAccount == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            // The result is cast to AutoCompleteTextView on assignment, so a Spinner at
            // countrySpinner throws ClassCastException here rather than breaking to the error
            // path.
            id = R.id.countrySpinner;
            AutoCompleteTextView countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            id = R.id.countrySpinnerLayout;
            MstTextInputLayout countrySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinnerLayout == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.gradeSpinner;
            AppCompatSpinner gradeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (gradeSpinner == null) {
                break missingId;
            }

            id = R.id.gradeSpinnerLayout;
            MaterialCardView gradeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (gradeSpinnerLayout == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.languageSwitcherMore;
            MstLanguageSwitcher languageSwitcherMore = ViewBindings.findChildViewById(rootView, id);
            if (languageSwitcherMore == null) {
                break missingId;
            }

            id = R.id.llSpinners;
            LinearLayout llSpinners = ViewBindings.findChildViewById(rootView, id);
            if (llSpinners == null) {
                break missingId;
            }

            id = R.id.progressBarCountry;
            ProgressBar progressBarCountry = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCountry == null) {
                break missingId;
            }

            id = R.id.progressBarGrade;
            ProgressBar progressBarGrade = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGrade == null) {
                break missingId;
            }

            // Cast to androidx.legacy.widget.Space; a framework Space at spacer fails here.
            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.roleSpinner;
            AppCompatSpinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (roleSpinner == null) {
                break missingId;
            }

            id = R.id.roleCard;
            MaterialCardView roleCard = ViewBindings.findChildViewById(rootView, id);
            if (roleCard == null) {
                break missingId;
            }

            // emailInputLayout is required, while the phone, password and confirm-password input
            // layouts are looked up only after construction and may be absent.
            id = R.id.emailInputLayout;
            MstTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.roleSpinnerLayout;
            MstTextInputLayout roleSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (roleSpinnerLayout == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            MstTextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tilPhoneNumber;
            MstTextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvCountryFieldRequired;
            TextView tvCountryFieldRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryFieldRequired == null) {
                break missingId;
            }

            id = R.id.tvOr;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tvParentAccountInfo;
            TextView tvParentAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvParentAccountInfo == null) {
                break missingId;
            }

            id = R.id.tvParentEmailInfo;
            TextView tvParentEmailInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvParentEmailInfo == null) {
                break missingId;
            }

            id = R.id.tvRegisterSubTitle;
            TextView tvRegisterSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterSubTitle == null) {
                break missingId;
            }

            id = R.id.tvRegisterTitle;
            TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterTitle == null) {
                break missingId;
            }

            id = R.id.tvTeacherAndPrincipal;
            MaterialTextView tvTeacherAndPrincipal = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherAndPrincipal == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // flavor is the last required lookup; a layout missing only flavor passes all 33
            // earlier checks and reports flavor.
            id = R.id.flavor;
            FrameLayout flavor = ViewBindings.findChildViewById(rootView, id);
            if (flavor == null) {
                break missingId;
            }

            // Built before the optional lookups so they can be stored on it. From here on, bind
            // cannot throw the missing-view NullPointerException, though the casts below can still
            // throw ClassCastException.
            ActivityRegisterBinding binding = new ActivityRegisterBinding((CoordinatorLayout) rootView, firstMaterialText, alreadyHaveAnAccount, btnLogin, btnRegister, countrySpinner, countrySpinnerLayout, etEmail, etName, etPassword, etPhoneNumber, gradeSpinner, gradeSpinnerLayout, ivLogo, languageSwitcherMore, llSpinners, progressBarCountry, progressBarGrade, spacer, roleSpinner, roleCard, emailInputLayout, roleSpinnerLayout, tilPassword, tilPhoneNumber, tvCountryFieldRequired, tvOr, tvParentAccountInfo, tvParentEmailInfo, tvRegisterSubTitle, tvRegisterTitle, tvTeacherAndPrincipal, bottomDivider, topDivider, flavor);
            // Optional: a null result is stored as is with no break, so code reading these seven
            // fields must handle null.
            binding.phoneInputLayout = ViewBindings.findChildViewById(rootView, R.id.phoneInputLayout);
            binding.passwordInputLayout = ViewBindings.findChildViewById(rootView, R.id.passwordInputLayout);
            binding.confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, R.id.confirmPasswordInputLayout);
            binding.vDividerLeft = ViewBindings.findChildViewById(rootView, R.id.vDividerLeft);
            binding.vDividerRight = ViewBindings.findChildViewById(rootView, R.id.vDividerRight);
            // Must stay before the loginButton assignment below, which copies this field; if the
            // id is absent, loginButton is null too.
            binding.btnSignUpWithGoogle = ViewBindings.findChildViewById(rootView, R.id.btnSignUpWithGoogle);
            binding.registerSpace = ViewBindings.findChildViewById(rootView, R.id.registerSpace);
            // The click map's registerButton and countryDropdown are the labelled btnRegister and countrySpinner;
            // its loginButton ("signUpWithGoogle") and subtitleText ("login") are btnSignUpWithGoogle and btnLogin;
            // RegisterClickListener's languageSelector is the switcher it is set on, languageSwitcherMore.
            binding.registerButton = btnRegister;
            binding.countryDropdown = countrySpinner;
            // Copies the field just set rather than doing a new lookup, so loginButton and
            // btnSignUpWithGoogle always hold the same reference, null included.
            binding.loginButton = binding.btnSignUpWithGoogle;
            // subtitleText is typed TextView but receives the MaterialButton btnLogin;
            // MaterialButton descends from TextView, so no cast is needed.
            binding.subtitleText = btnLogin;
            binding.languageSelector = languageSwitcherMore;
            return binding;
        }
        // Reached only from a failed required lookup; the optional lookups never lead here. If
        // tvOr is missing, for instance, id holds R.id.tvOr and the message ends in a name of the
        // form package:id/tvOr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
