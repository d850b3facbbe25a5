package com.ixrodor.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root ComposeView as a field.
 */
public final class FilterBottomSheetContentBinding implements ViewBinding {
    public final ComposeView rootView;

    public FilterBottomSheetContentBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
    }
}
