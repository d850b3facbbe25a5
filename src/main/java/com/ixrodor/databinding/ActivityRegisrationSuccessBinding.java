/*
 * Wraps the inflated registration-success layout and keeps direct references to its five required
 * child views so callers skip repeated lookups. Either inflate overload inflates the layout and
 * passes the result to bind. bind finds each view by id in a fixed order and builds the binding
 * only when all five are present; otherwise it throws, naming the first id it could not find. The
 * constructor is private, so every instance comes from bind and its fields are set once.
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

public final class ActivityRegisrationSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, which has already checked every argument against null, so each
     * public field is non-null for the life of the object.
     */
    private ActivityRegisrationSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay, @NonNull ImageView ivLogo, @NonNull ProgressBar progressBar, @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.tvEmail = tvEmail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; parent still supplies layout params for that root, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_regisration_success, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisrationSuccessBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each break leaves this block at the first missing view; only a full pass over all five
        // ids reaches the return.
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

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityRegisrationSuccessBinding((ConstraintLayout) rootView, btnOkay, ivLogo, progressBar, tvEmail, tvTitle);
        }
        // Example: with tvEmail absent, id is still R.id.tvEmail here, and the message ends with
        // that id's full resource name in package:id/tvEmail form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
