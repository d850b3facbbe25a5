/*
 * Binds the fragment_more_account layout, whose root holds a title, a back image and ten included
 * rows. Each row is exposed as a nested MoreAccountItemBinding rather than as a raw view. bind
 * finds each row's container by id and at once passes it to MoreAccountItemBinding.bind. Any
 * exception from that nested call leaves bind directly instead of going through this class's own
 * message. The two inflate overloads only inflate and delegate to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMoreAccountBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Each row field holds the binding of one included item, which gives typed access to that row's
   * own views rather than to its container.
   */
  @NonNull
  public final MoreAccountItemBinding lAccountTwoFactor;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MoreAccountItemBinding lAccountEditProfile;

  @NonNull
  public final MoreAccountItemBinding lAccountChangePassword;

  @NonNull
  public final MoreAccountItemBinding lMoreLinkChild;

  @NonNull
  public final MoreAccountItemBinding lMoreLinkedGuardian;

  @NonNull
  public final MoreAccountItemBinding lMoreLinkedSocial;

  @NonNull
  public final MoreAccountItemBinding lMorePopupGuide;

  @NonNull
  public final MoreAccountItemBinding lAccountNotification;

  @NonNull
  public final MoreAccountItemBinding lAccountDeleteAccount;

  @NonNull
  public final MoreAccountItemBinding lAccountLogout;

  /**
   * Public and unchecked; it takes item bindings that are already built, so creating an instance
   * by hand means binding every row first.
   */
  public FragmentMoreAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleBar,
      @NonNull MoreAccountItemBinding lAccountTwoFactor,
      @NonNull ImageView ivBackButton,
      @NonNull MoreAccountItemBinding lAccountEditProfile,
      @NonNull MoreAccountItemBinding lAccountChangePassword,
      @NonNull MoreAccountItemBinding lMoreLinkChild,
      @NonNull MoreAccountItemBinding lMoreLinkedGuardian,
      @NonNull MoreAccountItemBinding lMoreLinkedSocial,
      @NonNull MoreAccountItemBinding lMorePopupGuide,
      @NonNull MoreAccountItemBinding lAccountNotification,
      @NonNull MoreAccountItemBinding lAccountDeleteAccount,
      @NonNull MoreAccountItemBinding lAccountLogout) {
    this.rootView = rootView;
    this.tvTitleBar = tvTitleBar;
    this.lAccountTwoFactor = lAccountTwoFactor;
    this.ivBackButton = ivBackButton;
    this.lAccountEditProfile = lAccountEditProfile;
    this.lAccountChangePassword = lAccountChangePassword;
    this.lMoreLinkChild = lMoreLinkChild;
    this.lMoreLinkedGuardian = lMoreLinkedGuardian;
    this.lMoreLinkedSocial = lMoreLinkedSocial;
    this.lMorePopupGuide = lMorePopupGuide;
    this.lAccountNotification = lAccountNotification;
    this.lAccountDeleteAccount = lAccountDeleteAccount;
    this.lAccountLogout = lAccountLogout;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root the layout root; addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreAccountBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit. Each step writes id before its lookup, so breaking out
    // leaves the id of the first view that could not be found.
    missingId: {
      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.lAccountTwoFactor;
      // Looked up as a plain View because only the row's container is needed here; its typed views
      // come from the nested binding built next.
      View lAccountTwoFactor = ViewBindings.findChildViewById(rootView, id);
      if (lAccountTwoFactor == null) {
        break missingId;
      }
      // Binding the row right after its lookup means a failure inside this row ends bind before
      // later ids, such as ivBackButton, are checked.
      MoreAccountItemBinding binding_lAccountTwoFactor = MoreAccountItemBinding.bind(lAccountTwoFactor);

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.lAccountEditProfile;
      View lAccountEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (lAccountEditProfile == null) {
        break missingId;
      }
      // The same lookup-then-bind pair repeats for each row, so a row is never stored without its
      // nested binding.
      MoreAccountItemBinding binding_lAccountEditProfile = MoreAccountItemBinding.bind(lAccountEditProfile);

      id = R.id.lAccountChangePassword;
      View lAccountChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (lAccountChangePassword == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lAccountChangePassword = MoreAccountItemBinding.bind(lAccountChangePassword);

      id = R.id.lMoreLinkChild;
      View lMoreLinkChild = ViewBindings.findChildViewById(rootView, id);
      if (lMoreLinkChild == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lMoreLinkChild = MoreAccountItemBinding.bind(lMoreLinkChild);

      id = R.id.lMoreLinkedGuardian;
      View lMoreLinkedGuardian = ViewBindings.findChildViewById(rootView, id);
      if (lMoreLinkedGuardian == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lMoreLinkedGuardian = MoreAccountItemBinding.bind(lMoreLinkedGuardian);

      id = R.id.lMoreLinkedSocial;
      View lMoreLinkedSocial = ViewBindings.findChildViewById(rootView, id);
      if (lMoreLinkedSocial == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lMoreLinkedSocial = MoreAccountItemBinding.bind(lMoreLinkedSocial);

      id = R.id.lMorePopupGuide;
      View lMorePopupGuide = ViewBindings.findChildViewById(rootView, id);
      if (lMorePopupGuide == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lMorePopupGuide = MoreAccountItemBinding.bind(lMorePopupGuide);

      id = R.id.lAccountNotification;
      View lAccountNotification = ViewBindings.findChildViewById(rootView, id);
      if (lAccountNotification == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lAccountNotification = MoreAccountItemBinding.bind(lAccountNotification);

      id = R.id.lAccountDeleteAccount;
      View lAccountDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (lAccountDeleteAccount == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lAccountDeleteAccount = MoreAccountItemBinding.bind(lAccountDeleteAccount);

      id = R.id.lAccountLogout;
      View lAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (lAccountLogout == null) {
        break missingId;
      }
      MoreAccountItemBinding binding_lAccountLogout = MoreAccountItemBinding.bind(lAccountLogout);

      // The row bindings, not the container views, go to the constructor; the root cast requires a
      // ConstraintLayout.
      return new FragmentMoreAccountBinding((ConstraintLayout) rootView, tvTitleBar, binding_lAccountTwoFactor, ivBackButton, binding_lAccountEditProfile, binding_lAccountChangePassword, binding_lMoreLinkChild, binding_lMoreLinkedGuardian, binding_lMoreLinkedSocial, binding_lMorePopupGuide, binding_lAccountNotification, binding_lAccountDeleteAccount, binding_lAccountLogout);
    }
    // Converts the remembered id into a resource name, so the message names the first row or view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
