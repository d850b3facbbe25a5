/*
 * Wraps the inflated join-classroom dialog layout and keeps direct references to its button, its
 * text view and an included loading layout, so callers read fields instead of searching the view
 * tree. Both inflate overloads end in bind, and bind can also be called on a root that is already
 * inflated. bind looks up each required view in a fixed order and throws on the first one it
 * cannot find. The private constructor is called only after every check has passed, so a returned
 * binding never holds a null view.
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

public final class DialogJoinClassroomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinueInBrowser;

    @NonNull
    public final TextView continueInBrowser;

    /**
     * Holds the included loading layout's own binding rather than its raw root view, so the views
     * inside it are reached through that binding's fields.
     */
    @NonNull
    public final ComponentLinearLoadingBinding layoutLinearLoading;

    private DialogJoinClassroomBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinueInBrowser, @NonNull TextView continueInBrowser, @NonNull ComponentLinearLoadingBinding layoutLinearLoading) {
        this.rootView = rootView;
        this.btnContinueInBrowser = btnContinueInBrowser;
        this.continueInBrowser = continueInBrowser;
        this.layoutLinearLoading = layoutLinearLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJoinClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no container supplies layout params for the root, and the caller
        // places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJoinClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root, which
        // bind needs. The parent only supplies layout params. When attachToParent is true,
        // attaching happens on the next line, and a null parent then throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.dialog_join_classroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinClassroomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnContinueInBrowser;
            MaterialButton btnContinueInBrowser = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueInBrowser == null) {
                break missingId;
            }

            id = R.id.continueInBrowser;
            TextView continueInBrowser = ViewBindings.findChildViewById(rootView, id);
            if (continueInBrowser == null) {
                break missingId;
            }

            id = R.id.layoutLinearLoading;
            // Found as a plain View because it is the root of an included layout;
            // ComponentLinearLoadingBinding.bind then wraps it.
            View layoutLinearLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLinearLoading == null) {
                break missingId;
            }
            ComponentLinearLoadingBinding binding_layoutLinearLoading = ComponentLinearLoadingBinding.bind(layoutLinearLoading);

            return new DialogJoinClassroomBinding((ConstraintLayout) rootView, btnContinueInBrowser, continueInBrowser, binding_layoutLinearLoading);
        }
        // id still holds the lookup that failed. For example, a missing continueInBrowser leaves
        // id at R.id.continueInBrowser, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
