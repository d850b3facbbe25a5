/*
 * Binds the fragment_link_social_account layout, a ScrollView root. It holds two link buttons, a
 * ConstraintLayout group, a back image, a progress bar and seven text views. bind finds these
 * twelve children by id in field order and throws a NullPointerException naming the first absent
 * one. The finished object only holds final references.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentLinkSocialAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The two MaterialButton fields come first in both bind and the constructor,
   * btnFacebookLinkAccount before btnGoogleLinkAccount, and their shared type lets a swap compile.
   */
  @NonNull
  public final MaterialButton btnFacebookLinkAccount;

  @NonNull
  public final MaterialButton btnGoogleLinkAccount;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Seven TextView fields follow. tvGoogleAccountEmail, tvGoogleAccountInfo, tvLinkedSocialAccount
   * and tvGoogleAccountName come in that order, then tvFacebookAccountName, tvFacebookAccountInfo
   * and tvFacebookAccountEmail. The two name, info and email sets run in opposite directions.
   */
  @NonNull
  public final TextView tvGoogleAccountEmail;

  @NonNull
  public final TextView tvGoogleAccountInfo;

  @NonNull
  public final TextView tvLinkedSocialAccount;

  @NonNull
  public final TextView tvGoogleAccountName;

  @NonNull
  public final TextView tvFacebookAccountName;

  @NonNull
  public final TextView tvFacebookAccountInfo;

  @NonNull
  public final TextView tvFacebookAccountEmail;

  /**
   * Parameter order mirrors field order, including the uneven text-view sequence. A caller that
   * groups arguments by meaning rather than by position would compile and bind views to the wrong
   * fields.
   */
  public FragmentLinkSocialAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnFacebookLinkAccount, @NonNull MaterialButton btnGoogleLinkAccount,
      @NonNull ConstraintLayout clGoogle, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvGoogleAccountEmail, @NonNull TextView tvGoogleAccountInfo,
      @NonNull TextView tvLinkedSocialAccount, @NonNull TextView tvGoogleAccountName, @NonNull TextView tvFacebookAccountName,
      @NonNull TextView tvFacebookAccountInfo, @NonNull TextView tvFacebookAccountEmail) {
    this.rootView = rootView;
    this.btnFacebookLinkAccount = btnFacebookLinkAccount;
    this.btnGoogleLinkAccount = btnGoogleLinkAccount;
    this.clGoogle = clGoogle;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvGoogleAccountEmail = tvGoogleAccountEmail;
    this.tvGoogleAccountInfo = tvGoogleAccountInfo;
    this.tvLinkedSocialAccount = tvLinkedSocialAccount;
    this.tvGoogleAccountName = tvGoogleAccountName;
    this.tvFacebookAccountName = tvFacebookAccountName;
    this.tvFacebookAccountInfo = tvFacebookAccountInfo;
    this.tvFacebookAccountEmail = tvFacebookAccountEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentLinkSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkSocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the ScrollView root as the view passed to bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_link_social_account, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkSocialAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks on null, leaving id on that entry. Example: if tvGoogleAccountName is
    // missing, eight lookups succeed and the ninth breaks, so tvFacebookAccountName,
    // tvFacebookAccountInfo and tvFacebookAccountEmail are not searched.
    missingId: {
      id = R.id.btnFacebookLinkAccount;
      MaterialButton btnFacebookLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLinkAccount == null) {
        break missingId;
      }

      id = R.id.btnGoogleLinkAccount;
      MaterialButton btnGoogleLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLinkAccount == null) {
        break missingId;
      }

      id = R.id.clGoogle;
      // Cast-checked against ConstraintLayout; a different layout class under R.id.clGoogle throws
      // a ClassCastException.
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvGoogleAccountEmail;
      TextView tvGoogleAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAccountEmail == null) {
        break missingId;
      }

      id = R.id.tvGoogleAccountInfo;
      TextView tvGoogleAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvLinkedSocialAccount;
      TextView tvLinkedSocialAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedSocialAccount == null) {
        break missingId;
      }

      id = R.id.tvGoogleAccountName;
      TextView tvGoogleAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAccountName == null) {
        break missingId;
      }

      id = R.id.tvFacebookAccountName;
      TextView tvFacebookAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookAccountName == null) {
        break missingId;
      }

      id = R.id.tvFacebookAccountInfo;
      TextView tvFacebookAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvFacebookAccountEmail;
      TextView tvFacebookAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookAccountEmail == null) {
        break missingId;
      }

      // The root is cast to ScrollView after all twelve lookups; a NestedScrollView or other root
      // type throws a ClassCastException here.
      return new FragmentLinkSocialAccountBinding((ScrollView) rootView, btnFacebookLinkAccount, btnGoogleLinkAccount, clGoogle, ivBack, progressBar, tvGoogleAccountEmail, tvGoogleAccountInfo, tvLinkedSocialAccount, tvGoogleAccountName, tvFacebookAccountName, tvFacebookAccountInfo, tvFacebookAccountEmail);
    }
    // Reached only by a break; names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
