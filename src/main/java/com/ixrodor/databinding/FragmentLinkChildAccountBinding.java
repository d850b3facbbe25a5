package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the link child account screen. The root is a NestedScrollView, and getRoot
 * returns that type.
 */
public final class FragmentLinkChildAccountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * avatarImage and removeIcon are both ImageView, and the last three parameters are all TextView.
   * A swap within either run compiles but binds the wrong view.
   */
  public FragmentLinkChildAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton linkButton, @NonNull ImageView avatarImage,
      @NonNull ImageView removeIcon, @NonNull RecyclerView childRecycler,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.avatarImage = avatarImage;
    this.removeIcon = removeIcon;
    this.childRecycler = childRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

}
