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

public final class ActivityForgotPasswordSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvCheckEmail;

    @NonNull
    public final TextView tvCheckSpam;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailMessage;

    private ActivityForgotPasswordSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay, @NonNull ImageView ivLogo, @NonNull TextView tvCheckEmail, @NonNull TextView tvCheckSpam, @NonNull TextView tvEmail, @NonNull TextView tvEmailMessage) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.ivLogo = ivLogo;
        this.tvCheckEmail = tvCheckEmail;
        this.tvCheckSpam = tvCheckSpam;
        this.tvEmail = tvEmail;
        this.tvEmailMessage = tvEmailMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forgot_password_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnOkay;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvCheckEmail;
            TextView tvCheckEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckEmail == null) {
                break missingId;
            }

            id = R.id.tvCheckSpam;
            TextView tvCheckSpam = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckSpam == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvEmailMessage;
            TextView tvEmailMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailMessage == null) {
                break missingId;
            }

            return new ActivityForgotPasswordSuccessBinding((ConstraintLayout) rootView, btnOkay, ivLogo, tvCheckEmail, tvCheckSpam, tvEmail, tvEmailMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
