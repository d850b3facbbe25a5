/*
 * Binds the dialog_join_class layout's join button, close icon, MstSingleOtpTextView, ProgressBar
 * and prompt TextView to typed final fields. The inflate overloads create the layout and hand its
 * root to bind, which looks up the five ids in order and either builds the binding or throws
 * naming the first one missing.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;
import com.ixrodor.utils.mstSingleOtp.MstSingleOtpTextView;

public final class DialogJoinClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnJoinClass;

    @NonNull
    public final ImageView ivClose;

    /**
     * otpView must be an MstSingleOtpTextView; a view with this id of any other type fails bind
     * with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final MstSingleOtpTextView otpView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvEnterClassCode;

    /**
     * Private; only bind constructs instances, after every argument has passed its null check.
     */
    private DialogJoinClassBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnJoinClass, @NonNull ImageView ivClose, @NonNull MstSingleOtpTextView otpView, @NonNull ProgressBar progressBar, @NonNull TextView tvEnterClassCode) {
        this.rootView = rootView;
        this.btnJoinClass = btnJoinClass;
        this.ivClose = ivClose;
        this.otpView = otpView;
        this.progressBar = progressBar;
        this.tvEnterClassCode = tvEnterClassCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJoinClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching; parent only supplies LayoutParams,
        // and attachment, if requested, is the addView below.
        View root = inflater.inflate(R.layout.dialog_join_class, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinClassBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id naming the view not found, so lookup order decides
        // which id is reported when several are absent.
        missingId: {
            id = R.id.btnJoinClass;
            MaterialButton btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.otpView;
            MstSingleOtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvEnterClassCode;
            TextView tvEnterClassCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterClassCode == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DialogJoinClassBinding((ConstraintLayout) rootView, btnJoinClass, ivClose, otpView, progressBar, tvEnterClassCode);
        }
        // For example, a layout without progressBar but with the three earlier views yields a
        // message ending in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
