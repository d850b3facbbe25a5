package com.ixrodor.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubfolderResourcesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The constructor is private, so only this class can build an instance. Only the root is
     * bound.
     */
    private FragmentSubfolderResourcesBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
