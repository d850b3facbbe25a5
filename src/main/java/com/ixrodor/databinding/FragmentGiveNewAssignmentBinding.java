package com.ixrodor.databinding;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only composeView. The root FrameLayout is taken but not kept as a field.
 */
public final class FragmentGiveNewAssignmentBinding implements ViewBinding {
    public final ComposeView composeView;

    public FragmentGiveNewAssignmentBinding(FrameLayout rootView, ComposeView composeView) {
        this.composeView = composeView;
    }
}
