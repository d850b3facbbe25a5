/*
 * Binds the fragment_link_guardian layout, a ConstraintLayout root. It holds a button, two image
 * views, two LinearLayout groups, a progress bar, a RecyclerView, a NestedScrollView and five text
 * views. bind looks up these 13 children by id in field order and throws a NullPointerException
 * naming the first absent one. Otherwise it casts the root and stores every reference in a final
 * field.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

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

public final class FragmentLinkGuardianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton linkButton;

  /**
   * avatarImage and removeIcon are both ImageView; only their ids tell them apart.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView removeIcon;

  /**
   * formLayout and listLayout are two LinearLayout groups under separate ids; swapping them in the
   * constructor still compiles.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView guardianRecycler;

  /**
   * A NestedScrollView found among the root's descendants, not the root; getRoot returns the
   * ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * titleText, subtitleText, labelText, hintText and footerText are five TextView fields,
   * distinguished only by the ids used in bind.
   */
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
   * Parameters follow field order. Several same-typed runs (two ImageViews, two LinearLayouts,
   * five TextViews) mean a misplaced argument compiles and binds the wrong view.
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


  @NonNull
  public static FragmentLinkGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the ConstraintLayout root as the value bind receives and casts.
    View root = inflater.inflate(R.layout.fragment_link_guardian, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkGuardianBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break on the first null. Example: if labelText and footerText
    // are both missing, ten lookups succeed, the break fires at labelText, and footerText is never
    // searched.
    missingId: {
      id = R.id.linkButton;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.guardianRecycler;
      RecyclerView guardianRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guardianRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 13 children are found; another root
      // type throws a ClassCastException.
      return new FragmentLinkGuardianBinding((ConstraintLayout) rootView, linkButton, avatarImage, removeIcon, formLayout, listLayout, loadingBar, guardianRecycler, scrollView, titleText, subtitleText, labelText, hintText, footerText);
    }
    // Reached only via a break; the message carries the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
