/*
 * Binds the indo_registration_bottom_sheet layout: a NestedScrollView root with two required
 * MaterialButtons. bind looks up firstButton and then secondButton, throwing a
 * NullPointerException that names whichever is missing first. The inflate overloads inflate the
 * tree and feed its root to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class IndoRegistrationBottomSheetBinding implements ViewBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    /**
     * Private and reached through getRoot; the two buttons are public.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Parameter order is root, firstButton, secondButton. Swapping the two buttons would still
     * compile, so bind's argument order decides which field holds which view.
     */
    public IndoRegistrationBottomSheetBinding(NestedScrollView rootView, MaterialButton firstButton, MaterialButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static IndoRegistrationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static IndoRegistrationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates against the parent without attaching, so the view returned is the
      // NestedScrollView root that bind casts.
      View root = inflater.inflate(R.layout.indo_registration_bottom_sheet, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static IndoRegistrationBottomSheetBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // If both buttons are absent, only firstButton is reported, because the block is left at
        // the first failed check.
        id = R.id.firstButton;
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = R.id.secondButton;
        MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        return new IndoRegistrationBottomSheetBinding((NestedScrollView) rootView, firstButton, secondButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
