/*
 * Binds the waiting-to-upload dialog layout: a ConstraintLayout root with one MaterialButton under
 * btnOkay. Inflation always goes through bind, so a layout lacking btnOkay fails at creation with
 * a NullPointerException that names the ID.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class DialogWaitingToUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOkay;

    private DialogWaitingToUploadBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitingToUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the returned root is detached and carries no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitingToUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate hand back the dialog root itself. The optional addView
        // below then attaches it.
        View root = inflater.inflate(R.layout.dialog_waiting_to_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitingToUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnOkay;
            // findChildViewById searches beneath rootView, so the button must be a descendant of
            // the root and not the root itself.
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            return new DialogWaitingToUploadBinding((ConstraintLayout) rootView, btnOkay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
