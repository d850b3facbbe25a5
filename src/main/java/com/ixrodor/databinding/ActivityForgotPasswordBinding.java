/*
 * A view binding for the activity_forgot_password layout: a ScrollView root plus seven required
 * descendant views, held in final fields. Both inflate overloads end in bind. bind looks up each
 * id in a fixed order and stops at the first one it cannot find, naming that id in a
 * NullPointerException. The binding is built only when all seven views are found.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView btnLogin;
    public final MaterialButton btnReset;
    public final TextInputEditText etEmail;
    public final ImageView ivLogo;
    public final TextView textView;
    public final TextView textView2;
    public final MstTextInputLayout tilEmail;

    public ActivityForgotPasswordBinding(ScrollView rootView, TextView btnLogin, MaterialButton btnReset,
            TextInputEditText etEmail, ImageView ivLogo, TextView textView, TextView textView2,
            MstTextInputLayout tilEmail) {
        // The constructor only stores references and checks nothing, so calling it directly with
        // nulls yields a binding with null fields.
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnReset = btnReset;
        this.etEmail = etEmail;
        this.ivLogo = ivLogo;
        this.textView = textView;
        this.textView2 = textView2;
        this.tilEmail = tilEmail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, which the three-argument overload accepts because attachToParent
        // is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params from it; attaching
        // is left to addView, so the returned value is always the root itself.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so when a lookup returns null and the block is left, id
        // still holds the id that failed.
        int id;
        missingId: {
            id = R.id.btnLogin;
            // findChildViewById searches the root's descendants, and its result is cast to the
            // declared type on assignment, so a view of another class at this id throws
            // ClassCastException here.
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnReset;
            MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // textView and textView2 are matched only by id; if the layout swaps those ids, the
            // two fields swap without any error.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            MstTextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root must also be a ScrollView, or
            // this cast throws.
            return new ActivityForgotPasswordBinding((ScrollView) rootView, btnLogin, btnReset, etEmail, ivLogo, textView, textView2, tilEmail);
        }
        // For example, if ivLogo is missing, the lookups for btnLogin, btnReset and etEmail pass,
        // the block is left with id = R.id.ivLogo, and the message ends in a name of the form
        // package:id/ivLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
