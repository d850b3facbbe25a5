/*
 * Wraps the views of the fragment_two_factor_authentication layout: an included layout held as a
 * PopupGuideItemBinding, plus an ImageView, a TextView, a LinearLayout and a ProgressBar. inflate
 * builds the tree and passes it to bind, which finds each ID in order. bind throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding with every
 * field set.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTwoFactorAuthenticationBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; bind creates it from the view found under R.id.twoFactor.
   */
  @NonNull
  public final PopupGuideItemBinding twoFactor;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout llToggleOptions;

  @NonNull
  public final ProgressBar llProgressBar;

  public FragmentTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PopupGuideItemBinding twoFactor,
      @NonNull ImageView ivBackButton,
      @NonNull TextView textView4,
      @NonNull LinearLayout llToggleOptions,
      @NonNull ProgressBar llProgressBar) {
    this.rootView = rootView;
    this.twoFactor = twoFactor;
    this.ivBackButton = ivBackButton;
    this.textView4 = textView4;
    this.llToggleOptions = llToggleOptions;
    this.llProgressBar = llProgressBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches below by hand only on request. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.twoFactor;
      // Held as a plain View only until it is passed to PopupGuideItemBinding.bind. If it is
      // absent, id stays R.id.twoFactor for the message.
      View twoFactor = ViewBindings.findChildViewById(rootView, id);
      if (twoFactor == null) {
        break missingId;
      }
      // Runs before the other four lookups, so an exception from the nested bind propagates out of
      // this method before ivBackButton is searched.
      PopupGuideItemBinding binding_twoFactor = PopupGuideItemBinding.bind(twoFactor);

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.llToggleOptions;
      LinearLayout llToggleOptions = ViewBindings.findChildViewById(rootView, id);
      if (llToggleOptions == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      ProgressBar llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentTwoFactorAuthenticationBinding((ConstraintLayout) rootView, binding_twoFactor, ivBackButton, textView4, llToggleOptions, llProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
