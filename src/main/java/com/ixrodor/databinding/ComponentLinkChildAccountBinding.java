/*
 * Binds component_link_child_account, a ScrollView root with a verify button, an MstOtpView, a
 * ProgressBar and nine text views. inflate builds the tree, optionally adds it to a parent and
 * passes the root to bind. bind requires all twelve children, checked in the order they appear in
 * the constructor, before casting the root to ScrollView. The scroll view is exposed both as the
 * public field scrollView and through getRoot. A missing child stops the search at once and is
 * reported by resource name in a NullPointerException.
 */
package com.ixrodor.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstOtpView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ComponentLinkChildAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton btnVerifyKey;

  @NonNull
  public final MstOtpView otpLinkChild;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLinkChildDescription;

  /**
   * The numbered description views are passed in alphabetical order of their suffix words (Five,
   * Four, One, Three, Two), not in numeric order. Positional constructor arguments must follow
   * that same order.
   */
  @NonNull
  public final TextView tvLinkChildDescriptionFive;

  @NonNull
  public final TextView tvLinkChildDescriptionFour;

  @NonNull
  public final TextView tvLinkChildDescriptionOne;

  @NonNull
  public final TextView tvLinkChildDescriptionThree;

  @NonNull
  public final TextView tvLinkChildDescriptionTwo;

  @NonNull
  public final TextView tvLinkChildHeader;

  /**
   * Typed AppCompatTextView, so the view with this id must be an AppCompatTextView or a subclass.
   * A plain TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLinkChildInvalid;

  @NonNull
  public final TextView tvLinkChildSubHeader;

  /**
   * No checks run here. Views taken from different trees would produce a binding that mixes them.
   */
  public ComponentLinkChildAccountBinding(@NonNull ScrollView scrollView,
      @NonNull MaterialButton btnVerifyKey,
      @NonNull MstOtpView otpLinkChild, @NonNull ProgressBar progressBar, @NonNull TextView tvLinkChildDescription,
      @NonNull TextView tvLinkChildDescriptionFive, @NonNull TextView tvLinkChildDescriptionFour,
      @NonNull TextView tvLinkChildDescriptionOne, @NonNull TextView tvLinkChildDescriptionThree, @NonNull TextView tvLinkChildDescriptionTwo,
      @NonNull TextView tvLinkChildHeader, @NonNull AppCompatTextView tvLinkChildInvalid,
      @NonNull TextView tvLinkChildSubHeader) {
    this.scrollView = scrollView;
    this.btnVerifyKey = btnVerifyKey;
    this.otpLinkChild = otpLinkChild;
    this.progressBar = progressBar;
    this.tvLinkChildDescription = tvLinkChildDescription;
    this.tvLinkChildDescriptionFive = tvLinkChildDescriptionFive;
    this.tvLinkChildDescriptionFour = tvLinkChildDescriptionFour;
    this.tvLinkChildDescriptionOne = tvLinkChildDescriptionOne;
    this.tvLinkChildDescriptionThree = tvLinkChildDescriptionThree;
    this.tvLinkChildDescriptionTwo = tvLinkChildDescriptionTwo;
    this.tvLinkChildHeader = tvLinkChildHeader;
    this.tvLinkChildInvalid = tvLinkChildInvalid;
    this.tvLinkChildSubHeader = tvLinkChildSubHeader;
  }

  /**
   * Returns the same object as the scrollView field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static ComponentLinkChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation. attachToParent true with a
   * null parent throws at addView before bind runs.
   */
  @NonNull
  public static ComponentLinkChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_link_child_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With tvLinkChildDescriptionOne absent, the first six lookups succeed, and the seventh sets id
   * to that view's id and breaks. The remaining five ids are never searched.
   */
  @NonNull
  public static ComponentLinkChildAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnVerifyKey;
      MaterialButton btnVerifyKey = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyKey == null) {
        break missingId;
      }

      id = R.id.otpLinkChild;
      MstOtpView otpLinkChild = ViewBindings.findChildViewById(rootView, id);
      if (otpLinkChild == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLinkChildDescription;
      TextView tvLinkChildDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildDescription == null) {
        break missingId;
      }

      id = R.id.tvLinkChildDescriptionFive;
      TextView tvLinkChildDescriptionFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildDescriptionFive == null) {
        break missingId;
      }

      id = R.id.tvLinkChildDescriptionFour;
      TextView tvLinkChildDescriptionFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildDescriptionFour == null) {
        break missingId;
      }

      id = R.id.tvLinkChildDescriptionOne;
      TextView tvLinkChildDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildDescriptionOne == null) {
        break missingId;
      }

      id = R.id.tvLinkChildDescriptionThree;
      TextView tvLinkChildDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildDescriptionThree == null) {
        break missingId;
      }

      id = R.id.tvLinkChildDescriptionTwo;
      TextView tvLinkChildDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.tvLinkChildHeader;
      TextView tvLinkChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildHeader == null) {
        break missingId;
      }

      id = R.id.tvLinkChildInvalid;
      AppCompatTextView tvLinkChildInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildInvalid == null) {
        break missingId;
      }

      id = R.id.tvLinkChildSubHeader;
      TextView tvLinkChildSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildSubHeader == null) {
        break missingId;
      }

      // ScrollView cast of the root, reached only when every child exists.
      return new ComponentLinkChildAccountBinding((ScrollView) rootView, btnVerifyKey, otpLinkChild, progressBar, tvLinkChildDescription, tvLinkChildDescriptionFive, tvLinkChildDescriptionFour, tvLinkChildDescriptionOne, tvLinkChildDescriptionThree, tvLinkChildDescriptionTwo, tvLinkChildHeader, tvLinkChildInvalid, tvLinkChildSubHeader);
    }
    // The integer id becomes a readable resource name for the message. An id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
