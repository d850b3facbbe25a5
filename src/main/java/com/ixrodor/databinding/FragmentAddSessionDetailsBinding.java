/*
 * Gives typed access to the views of the add-session-details layout: a continue button, two text
 * input fields, an attachment icon, a back icon, a file list, several labels and a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass the root to bind, and
 * callers may also call bind on a root they already have. bind checks eleven ids in a fixed
 * sequence and constructs the binding only if all of them resolve. Otherwise it throws a
 * NullPointerException that carries the resource name of the first id not found. No state is
 * shared between instances, and every field is final.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

public final class FragmentAddSessionDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final CoordinatorLayout clMain;

    @NonNull
    public final TextInputEditText etInClassDescription;

    @NonNull
    public final TextInputEditText etURL;

    @NonNull
    public final ImageView ivAttachment;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final RecyclerView rvAssignmentFiles;

    @NonNull
    public final TextView tvAssignmentHead;

    @NonNull
    public final TextView tvFileSizeHelper;

    @NonNull
    public final TextView tvInClassDescription;

    @NonNull
    public final TextView tvSessionFile;

    /**
     * Takes the views in the same order as bind passes them; several arguments share a type, so
     * reordering them would still compile but swap the fields.
     */
    private FragmentAddSessionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull CoordinatorLayout clMain, @NonNull TextInputEditText etInClassDescription, @NonNull TextInputEditText etURL, @NonNull ImageView ivAttachment, @NonNull ImageView ivBackButton, @NonNull RecyclerView rvAssignmentFiles, @NonNull TextView tvAssignmentHead, @NonNull TextView tvFileSizeHelper, @NonNull TextView tvInClassDescription, @NonNull TextView tvSessionFile) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clMain = clMain;
        this.etInClassDescription = etInClassDescription;
        this.etURL = etURL;
        this.ivAttachment = ivAttachment;
        this.ivBackButton = ivBackButton;
        this.rvAssignmentFiles = rvAssignmentFiles;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvFileSizeHelper = tvFileSizeHelper;
        this.tvInClassDescription = tvInClassDescription;
        this.tvSessionFile = tvSessionFile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that
        // container without adding it; the explicit addView below does the attaching. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_add_session_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddSessionDetailsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        // Labelled block used as an early exit: any null result jumps past the return to the error
        // path.
        missingId: {
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The CoordinatorLayout is searched for among the root's descendants like every other
            // view, so it must be a child of the root, not the root itself.
            id = R.id.clMain;
            CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            // Both text inputs are bound as TextInputEditText; if the layout declared another view
            // type under these ids, the assignment would fail with a cast error rather than
            // returning null.
            id = R.id.etInClassDescription;
            TextInputEditText etInClassDescription = ViewBindings.findChildViewById(rootView, id);
            if (etInClassDescription == null) {
                break missingId;
            }

            id = R.id.etURL;
            TextInputEditText etURL = ViewBindings.findChildViewById(rootView, id);
            if (etURL == null) {
                break missingId;
            }

            id = R.id.ivAttachment;
            ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            // Only the RecyclerView itself is found here; this binding sets no adapter or layout
            // manager on it.
            id = R.id.rvAssignmentFiles;
            RecyclerView rvAssignmentFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvAssignmentFiles == null) {
                break missingId;
            }

            id = R.id.tvAssignmentHead;
            TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignmentHead == null) {
                break missingId;
            }

            id = R.id.tvFileSizeHelper;
            TextView tvFileSizeHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSizeHelper == null) {
                break missingId;
            }

            id = R.id.tvInClassDescription;
            TextView tvInClassDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvInClassDescription == null) {
                break missingId;
            }

            id = R.id.tvSessionFile;
            TextView tvSessionFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionFile == null) {
                break missingId;
            }

            // All eleven views exist at this point; the root must also be a ConstraintLayout, or
            // the cast throws.
            return new FragmentAddSessionDetailsBinding((ConstraintLayout) rootView, btnContinue, clMain, etInClassDescription, etURL, ivAttachment, ivBackButton, rvAssignmentFiles, tvAssignmentHead, tvFileSizeHelper, tvInClassDescription, tvSessionFile);
        }
        // Reached only by a break. getResourceName yields the full resource name of the last id
        // tried, which becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
