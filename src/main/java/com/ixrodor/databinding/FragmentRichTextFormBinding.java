package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootLayout and contentLayout are both ConstraintLayout. Keep them in constructor order, because
 * a swap compiles and changes what getRoot returns.
 */
public final class FragmentRichTextFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final ComposeView composeView;

    public FragmentRichTextFormBinding(@NonNull ConstraintLayout rootLayout, ConstraintLayout contentLayout, ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
