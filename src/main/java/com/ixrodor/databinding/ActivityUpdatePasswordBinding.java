package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

/**
 * Holds direct references to the views of the update-password screen, with the ScrollView as root.
 * Instances come only from the public constructor shown here, so the caller decides which view
 * fills each slot.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MstTextInputLayout newPasswordLayout;

  @NonNull
  public final MstTextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView errorText;

  public ActivityUpdatePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText newPasswordInput, @NonNull TextInputEditText confirmPasswordInput,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar loadingProgressBar,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull MstTextInputLayout newPasswordLayout,
      @NonNull MstTextInputLayout confirmPasswordLayout, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.coordinatorLayout = coordinatorLayout;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.progressBar = progressBar;
    this.loadingProgressBar = loadingProgressBar;
    this.imageView = imageView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.newPasswordLayout = newPasswordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.errorText = errorText;
  }

}
