/*
 * Binds the dialog_child_account_linked layout's confirm button, seven TextViews and two
 * ImageFilterView images to typed final fields on one object. The inflate overloads create the
 * layout and pass its root to bind. bind looks up all ten ids in order and either constructs the
 * binding or throws, naming the first absent id. getRoot then gives the ConstraintLayout the
 * caller shows, and the fields refer to views inside it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class DialogChildAccountLinkedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnLinkChildOkay;

    @NonNull
    public final TextView tvBrideFenParentEmail;

    @NonNull
    public final TextView tvBrideFenParentName;

    @NonNull
    public final TextView tvBrideFenStudentEmail;

    @NonNull
    public final TextView tvBrideFenStudentName;

    @NonNull
    public final TextView tvChildAccountFooter;

    @NonNull
    public final TextView tvChildAccountInfo;

    @NonNull
    public final TextView tvChildAccountTitle;

    @NonNull
    public final ImageFilterView ifvBrideFenStudent;

    @NonNull
    public final ImageFilterView ifvBrideFenParent;

    /**
     * Private so that only bind, after its null checks, can supply the ten views; the parameter
     * order must match the argument order at the call in bind.
     */
    private DialogChildAccountLinkedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLinkChildOkay, @NonNull TextView tvBrideFenParentEmail, @NonNull TextView tvBrideFenParentName, @NonNull TextView tvBrideFenStudentEmail, @NonNull TextView tvBrideFenStudentName, @NonNull TextView tvChildAccountFooter, @NonNull TextView tvChildAccountInfo, @NonNull TextView tvChildAccountTitle, @NonNull ImageFilterView ifvBrideFenStudent, @NonNull ImageFilterView ifvBrideFenParent) {
        this.rootView = rootView;
        this.btnLinkChildOkay = btnLinkChildOkay;
        this.tvBrideFenParentEmail = tvBrideFenParentEmail;
        this.tvBrideFenParentName = tvBrideFenParentName;
        this.tvBrideFenStudentEmail = tvBrideFenStudentEmail;
        this.tvBrideFenStudentName = tvBrideFenStudentName;
        this.tvChildAccountFooter = tvChildAccountFooter;
        this.tvChildAccountInfo = tvChildAccountInfo;
        this.tvChildAccountTitle = tvChildAccountTitle;
        // The two ImageFilterView fields share a type, so only argument position keeps student and
        // parent apart; swapping them at the call in bind would compile and silently cross the two
        // images.
        this.ifvBrideFenStudent = ifvBrideFenStudent;
        this.ifvBrideFenParent = ifvBrideFenParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object passed to bind, not a copy, so it is the view already
        // holding every bound child.
        return rootView;
    }

    @NonNull
    public static DialogChildAccountLinkedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChildAccountLinkedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps parent's LayoutParams on
        // the root while leaving the choice to attach with attachToParent.
        View root = inflater.inflate(R.layout.dialog_child_account_linked, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChildAccountLinkedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the view just searched for,
        // so the code after it knows which id to report.
        missingId: {
            id = R.id.btnLinkChildOkay;
            MaterialButton btnLinkChildOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkChildOkay == null) {
                break missingId;
            }

            // The four parent and student TextViews share one type, so a wrong id here would not
            // fail the lookup; only these id constants keep each label on its field.
            id = R.id.tvBrideFenParentEmail;
            TextView tvBrideFenParentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvBrideFenParentEmail == null) {
                break missingId;
            }

            id = R.id.tvBrideFenParentName;
            TextView tvBrideFenParentName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrideFenParentName == null) {
                break missingId;
            }

            id = R.id.tvBrideFenStudentEmail;
            TextView tvBrideFenStudentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvBrideFenStudentEmail == null) {
                break missingId;
            }

            id = R.id.tvBrideFenStudentName;
            TextView tvBrideFenStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrideFenStudentName == null) {
                break missingId;
            }

            id = R.id.tvChildAccountFooter;
            TextView tvChildAccountFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvChildAccountFooter == null) {
                break missingId;
            }

            id = R.id.tvChildAccountInfo;
            TextView tvChildAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvChildAccountInfo == null) {
                break missingId;
            }

            id = R.id.tvChildAccountTitle;
            TextView tvChildAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChildAccountTitle == null) {
                break missingId;
            }

            id = R.id.ifvBrideFenStudent;
            ImageFilterView ifvBrideFenStudent = ViewBindings.findChildViewById(rootView, id);
            if (ifvBrideFenStudent == null) {
                break missingId;
            }

            id = R.id.ifvBrideFenParent;
            ImageFilterView ifvBrideFenParent = ViewBindings.findChildViewById(rootView, id);
            if (ifvBrideFenParent == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the root must also be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new DialogChildAccountLinkedBinding((ConstraintLayout) rootView, btnLinkChildOkay, tvBrideFenParentEmail, tvBrideFenParentName, tvBrideFenStudentEmail, tvBrideFenStudentName, tvChildAccountFooter, tvChildAccountInfo, tvChildAccountTitle, ifvBrideFenStudent, ifvBrideFenParent);
        }
        // Resolves the failing id to its resource name; for example, a layout lacking
        // ifvBrideFenParent, the last id checked, yields a message ending in id/ifvBrideFenParent
        // after nine lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
