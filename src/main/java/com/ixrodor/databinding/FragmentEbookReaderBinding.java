package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;

/**
 * Holds the views of the ebook reader screen. The root is a NestedScrollView, and getRoot returns
 * that type so callers need no cast.
 */
public final class FragmentEbookReaderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MstVideoPlayer videoPlayer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView footerText;

  /**
   * The last four parameters are all TextView. Swapping two of them still compiles but puts text
   * in the wrong view.
   */
  public FragmentEbookReaderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton button, @NonNull MaterialCheckBox checkBox,
      @NonNull MstVideoPlayer videoPlayer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView contentText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.videoPlayer = videoPlayer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

}
