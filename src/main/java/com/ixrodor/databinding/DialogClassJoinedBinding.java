/*
 * Binds the dialog_class_joined layout's two MaterialButtons, close icon and seven TextViews to
 * typed final fields. Either inflate overload builds the layout and defers to bind, which finds
 * each of the ten ids in order and either constructs the binding or throws naming the first one
 * missing. getRoot returns the ConstraintLayout root that contains all of these views.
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

public final class DialogClassJoinedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnJoinAnotherClass;

    /**
     * btnJoinAnotherClass and btnOkay share a type, so bind keeps them apart only through their
     * ids and constructor argument positions.
     */
    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvClassDescription;

    @NonNull
    public final TextView tvClassInfo;

    @NonNull
    public final TextView tvClassJoinedSuccessfully;

    @NonNull
    public final TextView tvConfirmEmailAddress;

    @NonNull
    public final TextView tvSubjectName;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private; bind is the only caller and passes views in this parameter order, which must stay
     * aligned with the field assignments below since most parameters share the TextView type.
     */
    private DialogClassJoinedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnJoinAnotherClass, @NonNull MaterialButton btnOkay, @NonNull ImageView ivClose, @NonNull TextView tvClassDescription, @NonNull TextView tvClassInfo, @NonNull TextView tvClassJoinedSuccessfully, @NonNull TextView tvConfirmEmailAddress, @NonNull TextView tvSubjectName, @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.btnJoinAnotherClass = btnJoinAnotherClass;
        this.btnOkay = btnOkay;
        this.ivClose = ivClose;
        this.tvClassDescription = tvClassDescription;
        this.tvClassInfo = tvClassInfo;
        this.tvClassJoinedSuccessfully = tvClassJoinedSuccessfully;
        this.tvConfirmEmailAddress = tvConfirmEmailAddress;
        this.tvSubjectName = tvSubjectName;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root object bind received, cast to ConstraintLayout and not copied, so views
     * reached through the fields are its descendants.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClassJoinedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClassJoinedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater only borrows parent for LayoutParams;
        // attachment, when requested, is the addView below.
        View root = inflater.inflate(R.layout.dialog_class_joined, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView, before
        // any binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClassJoinedBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each null check jump straight to error reporting with id still
        // holding the id that failed; the block never completes normally because its last
        // statement returns.
        missingId: {
            id = R.id.btnJoinAnotherClass;
            MaterialButton btnJoinAnotherClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinAnotherClass == null) {
                break missingId;
            }

            id = R.id.btnOkay;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvClassDescription;
            TextView tvClassDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvClassDescription == null) {
                break missingId;
            }

            id = R.id.tvClassInfo;
            TextView tvClassInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvClassInfo == null) {
                break missingId;
            }

            id = R.id.tvClassJoinedSuccessfully;
            TextView tvClassJoinedSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (tvClassJoinedSuccessfully == null) {
                break missingId;
            }

            // Order of checks decides which id is reported when several are absent: a layout
            // missing both tvConfirmEmailAddress and tvUserName reports tvConfirmEmailAddress
            // only.
            id = R.id.tvConfirmEmailAddress;
            TextView tvConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmEmailAddress == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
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

            // All ten views are non-null here; a root that is not a ConstraintLayout still fails
            // at this cast with ClassCastException.
            return new DialogClassJoinedBinding((ConstraintLayout) rootView, btnJoinAnotherClass, btnOkay, ivClose, tvClassDescription, tvClassInfo, tvClassJoinedSuccessfully, tvConfirmEmailAddress, tvSubjectName, tvUserEmail, tvUserName);
        }
        // getResourceName gives the package:type/name string for the failing id, which becomes
        // part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
