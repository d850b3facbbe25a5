/*
 * Maps the views of the fragment_contact_support layout onto typed fields: three text inputs, two
 * input layouts, a scroll view, a progress bar, a button and several TextViews. Callers reach it
 * through inflate, which passes the new root to bind, or through bind on a tree that already
 * exists. bind requires 14 ids and throws for the first one that is absent. After construction it
 * sets three further fields by plain lookups, and these can be left null.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

/**
 * Unlike the required fields, the three declared first are mutable and carry no non-null
 * guarantee, so code that reads rvAttachments, ivBackButton or mcUpload must allow for null.
 */
public final class FragmentContactSupportBinding implements ViewBinding {
  // Views read by the screens, bound by id after construction.
  public androidx.recyclerview.widget.RecyclerView rvAttachments;
  /**
   * Stays null when the layout has no view with R.id.ivBackButton, because bind does not check
   * this lookup.
   */
  public android.widget.ImageView ivBackButton;
  /**
   * A view under R.id.mcUpload whose class is not MaterialCardView makes the assignment in bind
   * throw ClassCastException, since findViewById casts to the target type.
   */
  public com.google.android.material.card.MaterialCardView mcUpload;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etMessage;

    @NonNull
    public final TextInputEditText etURL;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilMessage;

    @NonNull
    public final TextView tvAssignmentFile;

    @NonNull
    public final TextView tvContactSupportText;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFileSizeHelper;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNavHead;

    /**
     * Fills only the 14 required fields; the three mutable ones stay null until bind assigns them
     * after this call returns.
     */
    private FragmentContactSupportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMessage, @NonNull TextInputEditText etURL, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMessage, @NonNull TextView tvAssignmentFile, @NonNull TextView tvContactSupportText, @NonNull TextView tvEmail, @NonNull TextView tvFileSizeHelper, @NonNull TextView tvMessage, @NonNull TextView tvNavHead) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
        this.etMessage = etMessage;
        this.etURL = etURL;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.tilEmail = tilEmail;
        this.tilMessage = tilMessage;
        this.tvAssignmentFile = tvAssignmentFile;
        this.tvContactSupportText = tvContactSupportText;
        this.tvEmail = tvEmail;
        this.tvFileSizeHelper = tvFileSizeHelper;
        this.tvMessage = tvMessage;
        this.tvNavHead = tvNavHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent.addView runs only when attachToParent is true, and in that case parent must be
     * non-null.
     */
    @NonNull
    public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root for bind. With a parent
        // given, the root still takes its layout params from that parent.
        View root = inflater.inflate(R.layout.fragment_contact_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactSupportBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and break out at the first null, with id naming the missing view,
        // so the error path reports just that one.
        missingId: {
            id = R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etMessage;
            TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.etURL;
            TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
            if (etURL == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilMessage;
            TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
            if (tilMessage == null) {
                break missingId;
            }

            id = R.id.tvAssignmentFile;
            TextView tvAssignmentFile = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentFile == null) {
                break missingId;
            }

            id = R.id.tvContactSupportText;
            TextView tvContactSupportText = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSupportText == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvFileSizeHelper;
            TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSizeHelper == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNavHead;
            TextView tvNavHead = ViewBindings.findChildViewById(rootView, id);
            if (tvNavHead == null) {
                break missingId;
            }

            // The instance is built before the optional lookups because those fields are set on
            // the finished object.
            FragmentContactSupportBinding binding = new FragmentContactSupportBinding((ConstraintLayout) rootView, btnSubmit, etEmail, etMessage, etURL, nestedScrollView, progressBar, tilEmail, tilMessage, tvAssignmentFile, tvContactSupportText, tvEmail, tvFileSizeHelper, tvMessage, tvNavHead);

            // Unlike findChildViewById, rootView.findViewById also matches rootView itself, and it
            // returns null instead of throwing when the id is absent.
            binding.rvAttachments = rootView.findViewById(R.id.rvAttachments);
            binding.ivBackButton = rootView.findViewById(R.id.ivBackButton);
            binding.mcUpload = rootView.findViewById(R.id.mcUpload);

            return binding;
        }
        // For example, with etURL absent, the checks pass btnSubmit, etEmail and etMessage, break
        // at etURL, and the message ends in id/etURL. In that case the three optional fields are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
