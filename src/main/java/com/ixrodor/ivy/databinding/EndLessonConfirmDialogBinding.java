package com.ixrodor.ivy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EndLessonConfirmDialogBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Private, so only code inside this class can create an instance.
     */
    private EndLessonConfirmDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the view given at construction; the field is final.
        return rootView;
    }
}
