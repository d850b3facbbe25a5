/*
 * Collects the views of the fragment_delete_account layout into typed fields: two buttons, a back
 * image and five text views. inflate creates the tree and defers to bind, which checks each of the
 * eight IDs in turn and builds the object only if all are found. When one is absent, bind does not
 * return; it reports the ID through an exception carrying its resource name.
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
import com.ixrodor.nepal.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
    /**
     * Kept private; callers read it through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBackToAccount;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvDeleteConfirmation;

    @NonNull
    public final TextView tvIrreversibleDelete;

    @NonNull
    public final TextView tvYouAreAboutToDelete;

    @NonNull
    public final TextView tvYouWillLose;

    /**
     * Private so that instances only come from bind, which guarantees each argument was found.
     */
    private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBackToAccount, @NonNull MaterialButton btnContinue, @NonNull ImageView ivBackButton, @NonNull TextView tvDeleteAccount, @NonNull TextView tvDeleteConfirmation, @NonNull TextView tvIrreversibleDelete, @NonNull TextView tvYouAreAboutToDelete, @NonNull TextView tvYouWillLose) {
        this.rootView = rootView;
        this.btnBackToAccount = btnBackToAccount;
        this.btnContinue = btnContinue;
        this.ivBackButton = ivBackButton;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvDeleteConfirmation = tvDeleteConfirmation;
        this.tvIrreversibleDelete = tvIrreversibleDelete;
        this.tvYouAreAboutToDelete = tvYouAreAboutToDelete;
        this.tvYouWillLose = tvYouWillLose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachment off, so the root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to create matching layout params. It is told not to
        // attach, so it returns the layout's own root.
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        // Attachment is done by hand here when requested, and the parent cannot be null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
        // Left at the last ID tried, which after a failed lookup is the missing one.
        int id;
        // A null lookup leaves this block early, and the return at its end is reached only after
        // all eight checks pass. For example, with only tvYouWillLose missing, seven lookups
        // succeed and the eighth breaks out.
        missingId: {
            id = R.id.btnBackToAccount;
            MaterialButton btnBackToAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnBackToAccount == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.tvDeleteAccount;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tvDeleteConfirmation;
            TextView tvDeleteConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteConfirmation == null) {
                break missingId;
            }

            id = R.id.tvIrreversibleDelete;
            TextView tvIrreversibleDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvIrreversibleDelete == null) {
                break missingId;
            }

            id = R.id.tvYouAreAboutToDelete;
            TextView tvYouAreAboutToDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvYouAreAboutToDelete == null) {
                break missingId;
            }

            id = R.id.tvYouWillLose;
            TextView tvYouWillLose = ViewBindings.findChildViewById(rootView, id);
            if (tvYouWillLose == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, btnBackToAccount, btnContinue, ivBackButton, tvDeleteAccount, tvDeleteConfirmation, tvIrreversibleDelete, tvYouAreAboutToDelete, tvYouWillLose);
        }
        // getResourceName converts the int ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
