/*
 * Gives a change-password screen typed access to the views of R.layout.fragment_change_password.
 * Both inflate overloads create the tree and pass its root to bind, which looks up nine required
 * children by id in a fixed order. bind constructs the object only when all nine are present, and
 * otherwise throws a NullPointerException that names the first missing id. Each of the three
 * password entries is exposed as two fields: a TextInputLayout and a TextInputEditText.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * The three edit-text fields share one type and the three layout fields share another, so the
     * types cannot stop a caller from mixing up the old, new and confirm entries.
     */
    @NonNull
    public final TextInputEditText etConfirmPassword;

    @NonNull
    public final TextInputEditText etNewPassword;

    @NonNull
    public final TextInputEditText etOldPassword;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final TextInputLayout tilConfirmPassword;

    @NonNull
    public final TextInputLayout tilNewPassword;

    @NonNull
    public final TextInputLayout tilOldPassword;

    @NonNull
    public final TextView tvTitleBar;

    /**
     * The constructor is private, so bind is the only way to get an instance, and bind has already
     * checked every argument for null.
     */
    private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave, @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etOldPassword, @NonNull ImageView ivBackButton, @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilOldPassword, @NonNull TextView tvTitleBar) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.ivBackButton = ivBackButton;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.tilOldPassword = tilOldPassword;
        this.tvTitleBar = tvTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout parameters are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This never attaches during inflation, so the returned root is the layout's own
        // ConstraintLayout. When attachToParent is true, parent must be non-null for the addView
        // call.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried. Breaking out of the block leaves it
        // pointing at the view that was not found.
        int id;
        missingId: {
            // The first null result ends the search, so later ids are never checked once one view
            // is missing.
            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etOldPassword;
            TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.tilConfirmPassword;
            TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tilNewPassword;
            TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPassword == null) {
                break missingId;
            }

            id = R.id.tilOldPassword;
            TextInputLayout tilOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilOldPassword == null) {
                break missingId;
            }

            id = R.id.tvTitleBar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            // The six text-input arguments are positional and share two types, so their order must
            // follow the constructor's parameters exactly. A swap here compiles but binds the
            // wrong fields.
            return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnSave, etConfirmPassword, etNewPassword, etOldPassword, ivBackButton, tilConfirmPassword, tilNewPassword, tilOldPassword, tvTitleBar);
        }
        // This is reached only by a break, and getResourceName gives a readable package:type/name
        // for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
