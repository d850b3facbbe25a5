/*
 * Declares the typed fields, the root layout and the version text, that ItemVersionBindingImpl
 * fills in for the version item.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ItemVersionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView versionText;

  public static final int defaultSectionIndex = 0;

  public ItemVersionBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView versionText) {
    // The zero tells ViewDataBinding that this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.versionText = versionText;
  }
}
