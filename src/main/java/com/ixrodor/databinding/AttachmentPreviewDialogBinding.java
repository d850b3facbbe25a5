package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AttachmentPreviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views as they are. No argument is checked for null, and the fields cannot be
   * reassigned later.
   */
  public AttachmentPreviewDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView previewImage, @NonNull ComposeView composeView,
      @NonNull ImageView closeImage, @NonNull TextView titleText) {
    this.root = root;
    this.previewImage = previewImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

}
