/*
 * Binds the fragment_link_child_account layout, a NestedScrollView root with an add button, two
 * images, a RecyclerView and three text views. The inflate methods build the tree and pass it to
 * bind. bind finds the seven children by id in field order and stops at the first absent one.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentLinkChildAccountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddAccount;

  @NonNull
  public final ImageView ivLinkChildBack;

  /**
   * ivNoBrideFen and tvNoBrideFen are an ImageView and a TextView under separate ids; the shared
   * name part does not link them in code.
   */
  @NonNull
  public final ImageView ivNoBrideFen;

  @NonNull
  public final RecyclerView rvLinkedAccounts;

  @NonNull
  public final TextView tvLinkChildTitle;

  @NonNull
  public final TextView tvNoBrideFen;

  @NonNull
  public final TextView tvLinkedAccount;

  /**
   * The three trailing TextView parameters share a type, so their order, which bind follows, is
   * the only thing tying each to its field.
   */
  public FragmentLinkChildAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddAccount, @NonNull ImageView ivLinkChildBack,
      @NonNull ImageView ivNoBrideFen, @NonNull RecyclerView rvLinkedAccounts,
      @NonNull TextView tvLinkChildTitle, @NonNull TextView tvNoBrideFen, @NonNull TextView tvLinkedAccount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.ivLinkChildBack = ivLinkChildBack;
    this.ivNoBrideFen = ivNoBrideFen;
    this.rvLinkedAccounts = rvLinkedAccounts;
    this.tvLinkChildTitle = tvLinkChildTitle;
    this.tvNoBrideFen = tvNoBrideFen;
    this.tvLinkedAccount = tvLinkedAccount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentLinkChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the NestedScrollView root as the view handed to bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_link_child_account, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkChildAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks on null with id left on that entry. Example: if rvLinkedAccounts is
    // missing, the three lookups before it succeed, the fourth breaks, and the message names
    // rvLinkedAccounts.
    missingId: {
      id = R.id.btnAddAccount;
      MaterialButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.ivLinkChildBack;
      ImageView ivLinkChildBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkChildBack == null) {
        break missingId;
      }

      id = R.id.ivNoBrideFen;
      ImageView ivNoBrideFen = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBrideFen == null) {
        break missingId;
      }

      id = R.id.rvLinkedAccounts;
      RecyclerView rvLinkedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedAccounts == null) {
        break missingId;
      }

      id = R.id.tvLinkChildTitle;
      TextView tvLinkChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkChildTitle == null) {
        break missingId;
      }

      id = R.id.tvNoBrideFen;
      TextView tvNoBrideFen = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBrideFen == null) {
        break missingId;
      }

      id = R.id.tvLinkedAccount;
      TextView tvLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedAccount == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView once every child is found; another root type throws a
      // ClassCastException.
      return new FragmentLinkChildAccountBinding((NestedScrollView) rootView, btnAddAccount, ivLinkChildBack, ivNoBrideFen, rvLinkedAccounts, tvLinkChildTitle, tvNoBrideFen, tvLinkedAccount);
    }
    // Only reached through a break; names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
