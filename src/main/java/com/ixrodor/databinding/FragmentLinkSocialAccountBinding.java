package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the link social account screen. The root is a ScrollView, and getRoot returns
 * that type.
 */
public final class FragmentLinkSocialAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final MaterialButton disconnectButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * connectButton and disconnectButton are both MaterialButton. Passing them swapped compiles and
   * wires connect to the disconnect view. The seven trailing TextView parameters carry the same
   * risk.
   */
  public FragmentLinkSocialAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton connectButton, @NonNull MaterialButton disconnectButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull ProgressBar loadingBar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.disconnectButton = disconnectButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}
