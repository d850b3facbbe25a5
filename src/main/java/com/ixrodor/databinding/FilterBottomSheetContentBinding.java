/*
 * Binds the filter_bottom_sheet_content layout, whose root is a ComposeView. bind only verifies
 * that a descendant with id composeView exists before building the binding, and the inflate
 * overloads route a new tree through bind.
 */
package com.ixrodor.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FilterBottomSheetContentBinding implements ViewBinding {
    /**
     * The only view kept; getRoot returns it.
     */
    public final ComposeView rootView;

    public FilterBottomSheetContentBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_bottom_sheet_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBottomSheetContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.composeView;
            // Searched among descendants only, so the root ComposeView does not satisfy this
            // lookup even if it carries the same id.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            return new FilterBottomSheetContentBinding((ComposeView) rootView, composeView);
        }
        // Reports the composeView id by its resource name when the lookup above fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
