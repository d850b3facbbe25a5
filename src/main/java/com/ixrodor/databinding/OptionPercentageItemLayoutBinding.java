/*
 * Binds the option_percentage_item_layout layout by holding only its ConstraintLayout root;
 * getRoot returns it, and both inflate overloads inflate the layout and pass the root to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class OptionPercentageItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public OptionPercentageItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionPercentageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionPercentageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just for layout parameters; when attachToParent is true the root is
    // added through addView, so parent cannot then be null.
    View root = inflater.inflate(R.layout.option_percentage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionPercentageItemLayoutBinding bind(@NonNull View rootView) {
    // Casting is the only step, so a non-ConstraintLayout root throws ClassCastException.
    return new OptionPercentageItemLayoutBinding((ConstraintLayout) rootView);
  }
}
