package com.ixrodor.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSchoolTeacherResourcesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The constructor is private, so only code inside this class can build an instance. Only the
     * root view is bound.
     */
    private FragmentSchoolTeacherResourcesBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
