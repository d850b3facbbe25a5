/*
 * Binds button_item, a layout whose root is itself a MaterialButton. The binding holds just that
 * one view, which is both the button field and the result of getRoot.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ButtonItemBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  public ButtonItemBinding(@NonNull MaterialButton button) {
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return button;
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. Otherwise the parent only supplies
   * layout params.
   */
  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only checks for null and casts. A root of another type fails with ClassCastException, and no
   * children are searched.
   */
  @NonNull
  public static ButtonItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ButtonItemBinding((MaterialButton) rootView);
  }
}
