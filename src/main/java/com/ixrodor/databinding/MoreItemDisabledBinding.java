/*
 * Declares the root-layout field that MoreItemDisabledBindingImpl fills for the disabled row
 * layout.
 */
package com.ixrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class MoreItemDisabledBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public MoreItemDisabledBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // The zero means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
