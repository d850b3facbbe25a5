/*
 * A view binding for the activity_login layout: a CoordinatorLayout root and 39 required
 * descendant views, among them a second CoordinatorLayout, clMain. inflate passes the freshly
 * inflated root to bind. bind looks up every id in constructor-parameter order; at the first id it
 * cannot find, it leaves the labelled block and throws a NullPointerException carrying that id's
 * resource name. Only a layout containing all 39 ids with compatible classes yields a binding.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The root and clMain are separate fields of the same type. Neither stands in for
     * the other in this class.
     */
    public final CoordinatorLayout rootView;
    /**
     * The eight download-guide ImageViews (student and teacher, each plain and with the Alston,
     * Global and Indo suffixes) are all required by bind, so the layout must carry all eight ids.
     */
    public final ImageView btnDownloadStudentGuide;
    public final ImageView btnDownloadStudentGuideAlston;
    public final ImageView btnDownloadStudentGuideGlobal;
    public final ImageView btnDownloadStudentGuideIndo;
    public final ImageView btnDownloadTeacherGuide;
    public final ImageView btnDownloadTeacherGuideAlston;
    public final ImageView btnDownloadTeacherGuideGlobal;
    public final ImageView btnDownloadTeacherGuideIndo;
    /**
     * Seven MaterialButtons; each lookup casts to MaterialButton, so the layout must declare that
     * class or a subclass at these ids.
     */
    public final MaterialButton btnForgotPassword;
    public final MaterialButton btnRegister;
    public final MaterialButton btnRegisterClassCode;
    public final MaterialButton btnSignIn;
    public final MaterialButton btnSignInWithGoogle;
    public final MaterialButton btnStudentGuide;
    public final MaterialButton btnTeacherGuide;
    public final CoordinatorLayout clMain;
    public final View divider;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final ImageView ivLogo;
    public final MstLanguageSwitcher languageSwitcherMore;
    /**
     * llAlstonButtons, llGlobalButtons, llIndoButtons, llContactUserCare and llReceivedClassCode
     * are all required LinearLayouts, so a layout holding only some of these rows cannot be bound.
     */
    public final LinearLayout llAlstonButtons;
    public final LinearLayout llContactUserCare;
    public final LinearLayout llGlobalButtons;
    public final LinearLayout llIndoButtons;
    public final LinearLayout llReceivedClassCode;
    public final Space loginSpace;
    public final TextView textView;
    public final MstTextInputLayout tilEmail;
    public final MstTextInputLayout tilPassword;
    public final TextView tvContactUserCare;
    /**
     * MaterialTextView fields need exactly that class (or a subclass) at their ids, while the
     * TextView fields accept any TextView subclass, MaterialTextView included.
     */
    public final MaterialTextView tvDontHaveAccount;
    public final MaterialTextView tvDownloadGuidesLabel;
    public final TextView tvLoginSubTitle;
    public final TextView tvOr;
    public final MaterialTextView tvReceivedClassCode;
    public final MaterialTextView tvReceivedClassCodeClickHere;
    public final View vDividerLeft;
    public final View vDividerRight;

    public ActivityLoginBinding(CoordinatorLayout rootView, ImageView btnDownloadStudentGuide, ImageView btnDownloadStudentGuideAlston,
            ImageView btnDownloadStudentGuideGlobal, ImageView btnDownloadStudentGuideIndo, ImageView btnDownloadTeacherGuide, ImageView btnDownloadTeacherGuideAlston,
            ImageView btnDownloadTeacherGuideGlobal, ImageView btnDownloadTeacherGuideIndo, MaterialButton btnForgotPassword, MaterialButton btnRegister,
            MaterialButton btnRegisterClassCode, MaterialButton btnSignIn, MaterialButton btnSignInWithGoogle,
            MaterialButton btnStudentGuide, MaterialButton btnTeacherGuide, CoordinatorLayout clMain,
            View divider, TextInputEditText etEmail, TextInputEditText etPassword, ImageView ivLogo,
            MstLanguageSwitcher languageSwitcherMore, LinearLayout llAlstonButtons, LinearLayout llContactUserCare,
            LinearLayout llGlobalButtons, LinearLayout llIndoButtons, LinearLayout llReceivedClassCode, Space loginSpace,
            TextView textView, MstTextInputLayout tilEmail, MstTextInputLayout tilPassword,
            TextView tvContactUserCare, MaterialTextView tvDontHaveAccount, MaterialTextView tvDownloadGuidesLabel,
            TextView tvLoginSubTitle, TextView tvOr, MaterialTextView tvReceivedClassCode,
            MaterialTextView tvReceivedClassCodeClickHere, View vDividerLeft, View vDividerRight) {
        // Only stores references; no lookup or null check happens here, so building the binding
        // directly with nulls gives null fields.
        this.rootView = rootView;
        this.btnDownloadStudentGuide = btnDownloadStudentGuide;
        this.btnDownloadStudentGuideAlston = btnDownloadStudentGuideAlston;
        this.btnDownloadStudentGuideGlobal = btnDownloadStudentGuideGlobal;
        this.btnDownloadStudentGuideIndo = btnDownloadStudentGuideIndo;
        this.btnDownloadTeacherGuide = btnDownloadTeacherGuide;
        this.btnDownloadTeacherGuideAlston = btnDownloadTeacherGuideAlston;
        this.btnDownloadTeacherGuideGlobal = btnDownloadTeacherGuideGlobal;
        this.btnDownloadTeacherGuideIndo = btnDownloadTeacherGuideIndo;
        this.btnForgotPassword = btnForgotPassword;
        this.btnRegister = btnRegister;
        this.btnRegisterClassCode = btnRegisterClassCode;
        this.btnSignIn = btnSignIn;
        this.btnSignInWithGoogle = btnSignInWithGoogle;
        this.btnStudentGuide = btnStudentGuide;
        this.btnTeacherGuide = btnTeacherGuide;
        this.clMain = clMain;
        this.divider = divider;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivLogo = ivLogo;
        this.languageSwitcherMore = languageSwitcherMore;
        this.llAlstonButtons = llAlstonButtons;
        this.llContactUserCare = llContactUserCare;
        this.llGlobalButtons = llGlobalButtons;
        this.llIndoButtons = llIndoButtons;
        this.llReceivedClassCode = llReceivedClassCode;
        this.loginSpace = loginSpace;
        this.textView = textView;
        this.tilEmail = tilEmail;
        this.tilPassword = tilPassword;
        this.tvContactUserCare = tvContactUserCare;
        this.tvDontHaveAccount = tvDontHaveAccount;
        this.tvDownloadGuidesLabel = tvDownloadGuidesLabel;
        this.tvLoginSubTitle = tvLoginSubTitle;
        this.tvOr = tvOr;
        this.tvReceivedClassCode = tvReceivedClassCode;
        this.tvReceivedClassCodeClickHere = tvReceivedClassCodeClickHere;
        this.vDividerLeft = vDividerLeft;
        this.vDividerRight = vDividerRight;
    }

    /**
     * Returns the outer CoordinatorLayout passed to bind; the inner coordinator is reached through
     * clMain instead.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent while still returning the root, which bind needs; addView then attaches it, and a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is read only after a break, to report which
        // view was missing.
        int id;
        missingId: {
            // Each step assigns id, looks the view up and breaks on null; a new required view
            // needs all three lines plus a matching field and constructor parameter.
            id = R.id.btnDownloadStudentGuide;
            ImageView btnDownloadStudentGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadStudentGuide == null) {
                break missingId;
            }

            id = R.id.btnDownloadStudentGuideAlston;
            ImageView btnDownloadStudentGuideAlston = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadStudentGuideAlston == null) {
                break missingId;
            }

            id = R.id.btnDownloadStudentGuideGlobal;
            ImageView btnDownloadStudentGuideGlobal = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadStudentGuideGlobal == null) {
                break missingId;
            }

            id = R.id.btnDownloadStudentGuideIndo;
            ImageView btnDownloadStudentGuideIndo = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadStudentGuideIndo == null) {
                break missingId;
            }

            id = R.id.btnDownloadTeacherGuide;
            ImageView btnDownloadTeacherGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadTeacherGuide == null) {
                break missingId;
            }

            id = R.id.btnDownloadTeacherGuideAlston;
            ImageView btnDownloadTeacherGuideAlston = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadTeacherGuideAlston == null) {
                break missingId;
            }

            id = R.id.btnDownloadTeacherGuideGlobal;
            ImageView btnDownloadTeacherGuideGlobal = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadTeacherGuideGlobal == null) {
                break missingId;
            }

            id = R.id.btnDownloadTeacherGuideIndo;
            ImageView btnDownloadTeacherGuideIndo = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadTeacherGuideIndo == null) {
                break missingId;
            }

            id = R.id.btnForgotPassword;
            MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btnRegisterClassCode;
            MaterialButton btnRegisterClassCode = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterClassCode == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.btnSignInWithGoogle;
            MaterialButton btnSignInWithGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnSignInWithGoogle == null) {
                break missingId;
            }

            id = R.id.btnStudentGuide;
            MaterialButton btnStudentGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnStudentGuide == null) {
                break missingId;
            }

            id = R.id.btnTeacherGuide;
            MaterialButton btnTeacherGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnTeacherGuide == null) {
                break missingId;
            }

            // clMain shares the root's type but is a separate view found by id; only the root's
            // descendants are searched, so the root's own id would not satisfy this lookup.
            id = R.id.clMain;
            CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            // Typed as plain View, so this lookup (like the two divider lookups later) can only
            // fail for a missing id, never on the cast.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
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

            // Each of the button-row layouts is a separate required lookup; the first one absent
            // from the layout is the one reported.
            id = R.id.llAlstonButtons;
            LinearLayout llAlstonButtons = ViewBindings.findChildViewById(rootView, id);
            if (llAlstonButtons == null) {
                break missingId;
            }

            id = R.id.llContactUserCare;
            LinearLayout llContactUserCare = ViewBindings.findChildViewById(rootView, id);
            if (llContactUserCare == null) {
                break missingId;
            }

            id = R.id.llGlobalButtons;
            LinearLayout llGlobalButtons = ViewBindings.findChildViewById(rootView, id);
            if (llGlobalButtons == null) {
                break missingId;
            }

            id = R.id.llIndoButtons;
            LinearLayout llIndoButtons = ViewBindings.findChildViewById(rootView, id);
            if (llIndoButtons == null) {
                break missingId;
            }

            id = R.id.llReceivedClassCode;
            LinearLayout llReceivedClassCode = ViewBindings.findChildViewById(rootView, id);
            if (llReceivedClassCode == null) {
                break missingId;
            }

            // The assignment casts to androidx.legacy.widget.Space, so a framework
            // android.widget.Space at this id throws ClassCastException instead of reaching the
            // null check.
            id = R.id.loginSpace;
            Space loginSpace = ViewBindings.findChildViewById(rootView, id);
            if (loginSpace == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // tilEmail and tilPassword must be MstTextInputLayout; a plain TextInputLayout at
            // either id fails the cast here.
            id = R.id.tilEmail;
            MstTextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            MstTextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tvContactUserCare;
            TextView tvContactUserCare = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUserCare == null) {
                break missingId;
            }

            id = R.id.tvDontHaveAccount;
            MaterialTextView tvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDontHaveAccount == null) {
                break missingId;
            }

            id = R.id.tvDownloadGuidesLabel;
            MaterialTextView tvDownloadGuidesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadGuidesLabel == null) {
                break missingId;
            }

            id = R.id.tvLoginSubTitle;
            TextView tvLoginSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginSubTitle == null) {
                break missingId;
            }

            // Worked case: if the layout lacks tvOr, the 34 lookups before it succeed, id is set
            // to R.id.tvOr, the lookup returns null, and the break skips the last four lookups and
            // the constructor.
            id = R.id.tvOr;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tvReceivedClassCode;
            MaterialTextView tvReceivedClassCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedClassCode == null) {
                break missingId;
            }

            id = R.id.tvReceivedClassCodeClickHere;
            MaterialTextView tvReceivedClassCodeClickHere = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedClassCodeClickHere == null) {
                break missingId;
            }

            // If both vDividerLeft and vDividerRight are missing, only vDividerLeft is reported,
            // because it is reached first.
            id = R.id.vDividerLeft;
            View vDividerLeft = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLeft == null) {
                break missingId;
            }

            id = R.id.vDividerRight;
            View vDividerRight = ViewBindings.findChildViewById(rootView, id);
            if (vDividerRight == null) {
                break missingId;
            }

            // The 39 views go to the constructor in field order; because many neighbours share a
            // type, a swapped argument compiles and quietly binds the wrong view.
            return new ActivityLoginBinding((CoordinatorLayout) rootView, btnDownloadStudentGuide, btnDownloadStudentGuideAlston, btnDownloadStudentGuideGlobal, btnDownloadStudentGuideIndo, btnDownloadTeacherGuide, btnDownloadTeacherGuideAlston, btnDownloadTeacherGuideGlobal, btnDownloadTeacherGuideIndo, btnForgotPassword, btnRegister, btnRegisterClassCode, btnSignIn, btnSignInWithGoogle, btnStudentGuide, btnTeacherGuide, clMain, divider, etEmail, etPassword, ivLogo, languageSwitcherMore, llAlstonButtons, llContactUserCare, llGlobalButtons, llIndoButtons, llReceivedClassCode, loginSpace, textView, tilEmail, tilPassword, tvContactUserCare, tvDontHaveAccount, tvDownloadGuidesLabel, tvLoginSubTitle, tvOr, tvReceivedClassCode, tvReceivedClassCodeClickHere, vDividerLeft, vDividerRight);
        }
        // getResourceName turns the saved id into text; in the tvOr case the message reads
        // "Missing required view with ID: " followed by a name of the form package:id/tvOr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
