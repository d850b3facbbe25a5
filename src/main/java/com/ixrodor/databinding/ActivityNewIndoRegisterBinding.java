/*
 * Binds the activity_new_indo_register layout: a ScrollView root plus twenty-eight required
 * descendant views. Among them are three MstTextInputLayout and three TextInputEditText views, two
 * MaterialButtons, two MaterialCheckBoxes, an MstLanguageSwitcher and two CoordinatorLayouts. The
 * inflate overloads create the tree and hand its root to bind. bind looks the views up in the
 * order the constructor lists them and throws on the first one missing, so it never returns a
 * partly filled binding. The fields are final and public, so callers read them directly once bind
 * has returned.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityNewIndoRegisterBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to ScrollView, so only a
     * ScrollView-rooted tree can be bound.
     */
    public final ScrollView rootView;
    public final MaterialTextView firstMaterialTextView;
    public final TextView firstTextView;
    public final MaterialButton btnGoogleSignUp;
    public final MaterialButton btnRegister;
    /**
     * A MaterialCheckBox found by id checkboxContainer; it and cbConfirm are two separate required
     * views, each looked up by its own id.
     */
    public final MaterialCheckBox checkboxContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout contentLayout;
    /**
     * The three edit texts are bound separately from tilEmail, tilName and tilPhone. Each of the
     * six is found by its own id, and the binding never checks which layout contains which field.
     */
    public final TextInputEditText etEmail;
    public final TextInputEditText etName;
    public final TextInputEditText etPhone;
    public final ImageView ivLogo;
    /**
     * Custom view type. bind only needs some view with id languageSwitcher, but the assignment
     * narrows it to MstLanguageSwitcher, so a view of another type under that id throws
     * ClassCastException.
     */
    public final MstLanguageSwitcher languageSwitcher;
    public final LinearLayout linearLayout;
    public final MstTextInputLayout tilEmail;
    public final MstTextInputLayout tilName;
    public final MstTextInputLayout tilPhone;
    public final TextView tvDescription;
    public final TextView tvEmailLabel;
    public final TextView tvLogin;
    public final TextView tvNameLabel;
    public final TextView tvNote;
    public final TextView tvOrWith;
    public final MaterialTextView tvTermsAndConditions;
    public final TextView tvTitle;
    public final MaterialCheckBox cbConfirm;
    public final TextView tvAgreement;
    public final TextView tvBack;
    /**
     * Found under the id setting_coordinator, the only id in this layout whose spelling differs
     * from its field name.
     */
    public final CoordinatorLayout settingCoordinator;

    /**
     * Stores each argument as given and performs no null checks, so only the bind path guarantees
     * that every field is non-null.
     */
    public ActivityNewIndoRegisterBinding(ScrollView rootView, MaterialTextView firstMaterialTextView, TextView firstTextView, MaterialButton btnGoogleSignUp, MaterialButton btnRegister, MaterialCheckBox checkboxContainer, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPhone, ImageView ivLogo, MstLanguageSwitcher languageSwitcher, LinearLayout linearLayout, MstTextInputLayout tilEmail, MstTextInputLayout tilName, MstTextInputLayout tilPhone, TextView tvDescription, TextView tvEmailLabel, TextView tvLogin, TextView tvNameLabel, TextView tvNote, TextView tvOrWith, MaterialTextView tvTermsAndConditions, TextView tvTitle, MaterialCheckBox cbConfirm, TextView tvAgreement, TextView tvBack, CoordinatorLayout settingCoordinator) {
        this.rootView = rootView;
        this.firstMaterialTextView = firstMaterialTextView;
        this.firstTextView = firstTextView;
        this.btnGoogleSignUp = btnGoogleSignUp;
        this.btnRegister = btnRegister;
        this.checkboxContainer = checkboxContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivLogo = ivLogo;
        this.languageSwitcher = languageSwitcher;
        this.linearLayout = linearLayout;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilPhone = tilPhone;
        this.tvDescription = tvDescription;
        this.tvEmailLabel = tvEmailLabel;
        this.tvLogin = tvLogin;
        this.tvNameLabel = tvNameLabel;
        this.tvNote = tvNote;
        this.tvOrWith = tvOrWith;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.tvTitle = tvTitle;
        this.cbConfirm = cbConfirm;
        this.tvAgreement = tvAgreement;
        this.tvBack = tvBack;
        this.settingCoordinator = settingCoordinator;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewIndoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and attachToParent false; the caller places the returned root
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewIndoRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater give the root matching layout parameters. Attaching is
        // done by the addView below rather than by inflate, because inflate would then return the
        // parent and bind would cast the wrong view to ScrollView. A true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_indo_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewIndoRegisterBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is updated before every lookup, so a break leaves it holding the id of
        // the view just searched. For example, with the first three views present and btnRegister
        // absent, the message names id/btnRegister, even if later views are missing too, because
        // no further lookups run.
        missingId: {
            id = R.id.firstMaterialTextView;
            MaterialTextView firstMaterialTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstMaterialTextView == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.btnGoogleSignUp;
            MaterialButton btnGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleSignUp == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.checkboxContainer;
            MaterialCheckBox checkboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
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

            id = R.id.etPhone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.languageSwitcher;
            MstLanguageSwitcher languageSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (languageSwitcher == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            MstTextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilName;
            MstTextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            MstTextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvEmailLabel;
            TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailLabel == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvNameLabel;
            TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLabel == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvOrWith;
            TextView tvOrWith = ViewBindings.findChildViewById(rootView, id);
            if (tvOrWith == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.cbConfirm;
            MaterialCheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cbConfirm == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.setting_coordinator;
            CoordinatorLayout settingCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (settingCoordinator == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order. Ten of them are plain
            // TextViews, so swapping two would still compile and bind the wrong views to those
            // fields.
            return new ActivityNewIndoRegisterBinding((ScrollView) rootView, firstMaterialTextView, firstTextView, btnGoogleSignUp, btnRegister, checkboxContainer, coordinatorLayout, contentLayout, etEmail, etName, etPhone, ivLogo, languageSwitcher, linearLayout, tilEmail, tilName, tilPhone, tvDescription, tvEmailLabel, tvLogin, tvNameLabel, tvNote, tvOrWith, tvTermsAndConditions, tvTitle, cbConfirm, tvAgreement, tvBack, settingCoordinator);
        }
        // Turns the failing numeric id into its full resource name for the message; the
        // NullPointerException then propagates to whoever called bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
