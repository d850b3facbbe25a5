/*
 * Binds the remove-child-account dialog. It has two buttons and two text views that must exist,
 * plus a progress bar that may be absent. bind checks the four required views in order and throws
 * on the first missing one. After building the binding, it looks up the progress bar separately
 * and stores whatever it finds. The inflate overloads produce an unattached root, add it to a
 * parent if asked, and then go through bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class DialogRemoveChildAccountBinding implements ViewBinding {
  // Views read by the screens, bound by id after construction.
  public android.widget.ProgressBar progressBar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancelRemoveChild;

    @NonNull
    public final MaterialButton btnRemoveChild;

    @NonNull
    public final TextView tvRemoveChildInfo;

    @NonNull
    public final TextView tvRemoveChildTitle;

    /**
     * The progress bar is not a constructor argument. It is set only in bind after construction,
     * which is why that field is not final.
     */
    private DialogRemoveChildAccountBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancelRemoveChild, @NonNull MaterialButton btnRemoveChild, @NonNull TextView tvRemoveChildInfo, @NonNull TextView tvRemoveChildTitle) {
        this.rootView = rootView;
        this.btnCancelRemoveChild = btnCancelRemoveChild;
        this.btnRemoveChild = btnRemoveChild;
        this.tvRemoveChildInfo = tvRemoveChildInfo;
        this.tvRemoveChildTitle = tvRemoveChildTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveChildAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_remove_child_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveChildAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancelRemoveChild;
            MaterialButton btnCancelRemoveChild = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelRemoveChild == null) {
                break missingId;
            }

            id = R.id.btnRemoveChild;
            MaterialButton btnRemoveChild = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveChild == null) {
                break missingId;
            }

            id = R.id.tvRemoveChildInfo;
            TextView tvRemoveChildInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveChildInfo == null) {
                break missingId;
            }

            id = R.id.tvRemoveChildTitle;
            TextView tvRemoveChildTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveChildTitle == null) {
                break missingId;
            }

            // The binding is built from the four required views first, because the progress bar
            // lookup below is optional and must not stop construction.
            DialogRemoveChildAccountBinding binding = new DialogRemoveChildAccountBinding((ConstraintLayout) rootView, btnCancelRemoveChild, btnRemoveChild, tvRemoveChildInfo, tvRemoveChildTitle);

            // Uses plain findViewById, which also checks the root itself and returns null when no
            // view has the id. No null check follows, so progressBar stays null if the layout
            // lacks R.id.progressBar, and callers must allow for that.
            binding.progressBar = rootView.findViewById(R.id.progressBar);

            return binding;
        }
        // Reached only from one of the breaks above. The progress bar never leads here, because
        // its absence does not throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
