package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the link guardian screen. The root is a ConstraintLayout, and scrolling
 * belongs to the separate scrollView field, so scroll calls go there, not to getRoot.
 */
public final class FragmentLinkGuardianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView guardianRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Positional order matters. There are two ImageViews, two LinearLayouts and five TextViews in
   * runs of one type, so a swap within a run compiles but binds the wrong view.
   */
  public FragmentLinkGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton linkButton, @NonNull ImageView avatarImage,
      @NonNull ImageView removeIcon, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout listLayout, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView guardianRecycler, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.avatarImage = avatarImage;
    this.removeIcon = removeIcon;
    this.formLayout = formLayout;
    this.listLayout = listLayout;
    this.loadingBar = loadingBar;
    this.guardianRecycler = guardianRecycler;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
