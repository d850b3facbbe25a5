package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Wraps a single MaterialButton whose reference is fixed at construction.
 */
public final class ButtonItemBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  public ButtonItemBinding(@NonNull MaterialButton button) {
    this.button = button;
  }

}
