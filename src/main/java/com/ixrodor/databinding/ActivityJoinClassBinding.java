/*
 * A view binding for activity_join_class: a ScrollView root with a button, a logo, an OTP text
 * view from the app's own utils package and four text views. inflate builds the view tree and
 * passes its root to bind. bind requires all seven ids, checks them in constructor order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.utils.mstSingleOtp.MstSingleOtpTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityJoinClassBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton btnJoinClass;
    public final ImageView ivLogo;
    /**
     * The only app-specific view type here; the layout must declare this class (or a subclass) at
     * otpView, or bind throws ClassCastException on assignment.
     */
    public final MstSingleOtpTextView otpView;
    public final TextView tvCodeErrorMessage;
    public final TextView tvEnterClassCode;
    public final TextView tvJoinYourClass;
    public final TextView tvNotAStudent;

    public ActivityJoinClassBinding(ScrollView rootView, MaterialButton btnJoinClass, ImageView ivLogo,
            MstSingleOtpTextView otpView, TextView tvCodeErrorMessage, TextView tvEnterClassCode, TextView tvJoinYourClass,
            TextView tvNotAStudent) {
        this.rootView = rootView;
        this.btnJoinClass = btnJoinClass;
        this.ivLogo = ivLogo;
        this.otpView = otpView;
        this.tvCodeErrorMessage = tvCodeErrorMessage;
        this.tvEnterClassCode = tvEnterClassCode;
        this.tvJoinYourClass = tvJoinYourClass;
        this.tvNotAStudent = tvNotAStudent;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand form: no parent, nothing attached, and the root's own layout_ attributes are
        // not turned into layout params by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true, the root is then added to parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.activity_join_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinClassBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error code below,
        // skipping the remaining lookups and the constructor.
        missingId: {
            id = R.id.btnJoinClass;
            MaterialButton btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.otpView;
            MstSingleOtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            // Required like the others, so the layout must contain tvCodeErrorMessage whatever its
            // visibility; a hidden view is still found by id.
            id = R.id.tvCodeErrorMessage;
            TextView tvCodeErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeErrorMessage == null) {
                break missingId;
            }

            id = R.id.tvEnterClassCode;
            TextView tvEnterClassCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterClassCode == null) {
                break missingId;
            }

            id = R.id.tvJoinYourClass;
            TextView tvJoinYourClass = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinYourClass == null) {
                break missingId;
            }

            id = R.id.tvNotAStudent;
            TextView tvNotAStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvNotAStudent == null) {
                break missingId;
            }

            // The views are passed in lookup order, which matches the constructor's parameter
            // order; reordering one side without the other mixes up same-typed fields such as the
            // four TextViews.
            return new ActivityJoinClassBinding((ScrollView) rootView, btnJoinClass, ivLogo, otpView, tvCodeErrorMessage, tvEnterClassCode, tvJoinYourClass, tvNotAStudent);
        }
        // Turns the int id into its resource name. For example, a missing tvNotAStudent is reached
        // after the first six lookups pass and yields a name of the form package:id/tvNotAStudent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
