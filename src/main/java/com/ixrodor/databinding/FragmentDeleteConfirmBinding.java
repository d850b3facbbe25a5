/*
 * Maps the fragment_delete_confirm layout onto typed fields, including a password text field and a
 * TextInputLayout. Either inflate overload inflates the layout and defers to bind. bind resolves
 * the seven required IDs one after another and calls the private constructor only once all of them
 * are found. A missing ID ends bind with an exception naming it.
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

public final class FragmentDeleteConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDelete;

    /**
     * Looked up by its own ID, independently of tilPassword, so each of the two must carry its ID
     * in the layout.
     */
    @NonNull
    public final TextInputEditText etOldPassword;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvEnterPassword;

    @NonNull
    public final TextView tvEnterYourPassword;

    /**
     * Only bind calls this, passing views whose lookups all returned non-null.
     */
    private FragmentDeleteConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDelete, @NonNull TextInputEditText etOldPassword, @NonNull ImageView ivBackButton, @NonNull TextInputLayout tilPassword, @NonNull TextView tvDeleteAccount, @NonNull TextView tvEnterPassword, @NonNull TextView tvEnterYourPassword) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.etOldPassword = etOldPassword;
        this.ivBackButton = ivBackButton;
        this.tilPassword = tilPassword;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvEnterPassword = tvEnterPassword;
        this.tvEnterYourPassword = tvEnterYourPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root rather than parent,
        // which bind needs as the tree to search.
        View root = inflater.inflate(R.layout.fragment_delete_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteConfirmBinding bind(@NonNull View rootView) {
        // Remembers the ID under lookup so the failure path can name it.
        int id;
        // Breaking out of this labeled block is the single failure route: each null check jumps
        // past the return to the reporting code.
        missingId: {
            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.etOldPassword;
            // The generic lookup is cast to TextInputEditText on assignment, so a view of another
            // type under this ID throws ClassCastException here.
            TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tvDeleteAccount;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tvEnterPassword;
            TextView tvEnterPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterPassword == null) {
                break missingId;
            }

            id = R.id.tvEnterYourPassword;
            TextView tvEnterYourPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterYourPassword == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout for the cast to succeed.
            return new FragmentDeleteConfirmBinding((ConstraintLayout) rootView, btnDelete, etOldPassword, ivBackButton, tilPassword, tvDeleteAccount, tvEnterPassword, tvEnterYourPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking tilPassword yields a message ending in id/tilPassword,
        // since id was last set to that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
