package com.ixrodor.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentShareResourcesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The constructor is private, so only this class can create an instance. The root view is the
     * only one bound.
     */
    private FragmentShareResourcesBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
