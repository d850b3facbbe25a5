package com.ixrodor.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentShareTeacherContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The constructor is private, so instances come only from inside this class. Just the root is
     * held.
     */
    private FragmentShareTeacherContentBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
