package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstOtpView;

/**
 * References to the child-account linking views, rooted at the ScrollView. Built only through the
 * public constructor, so the caller chooses which view fills each slot. The fields are final and
 * never change after that.
 */
public final class ComponentLinkChildAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final MstOtpView otpView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView childNameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final AppCompatTextView verifyText;

  @NonNull
  public final TextView errorText;

  /**
   * Thirteen views are stored in argument order. Swapping two arguments of the same type, such as
   * two of the TextViews, compiles but binds the wrong view.
   */
  public ComponentLinkChildAccountBinding(@NonNull ScrollView scrollView,
      @NonNull MaterialButton linkButton,
      @NonNull MstOtpView otpView, @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView childNameText,
      @NonNull TextView emailText, @NonNull TextView phoneText, @NonNull TextView hintText,
      @NonNull TextView resendText, @NonNull AppCompatTextView verifyText,
      @NonNull TextView errorText) {
    this.scrollView = scrollView;
    this.linkButton = linkButton;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.childNameText = childNameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.hintText = hintText;
    this.resendText = resendText;
    this.verifyText = verifyText;
    this.errorText = errorText;
  }

}
