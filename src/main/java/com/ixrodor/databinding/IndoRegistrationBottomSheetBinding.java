package com.ixrodor.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps only the two buttons. Both are MaterialButtons, so argument order alone decides which
 * field gets which view.
 */
public final class IndoRegistrationBottomSheetBinding implements ViewBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public IndoRegistrationBottomSheetBinding(NestedScrollView rootView, MaterialButton firstButton, MaterialButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
