/*
 * Gives typed access to the generate_testpaper_bottomsheet layout: a close icon, two cards with
 * their title and description texts, and a heading. bind checks that each of the eight children
 * exists under the root before building the binding, and both inflate overloads route through it.
 * The root is kept privately and reached through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class GenerateTestpaperBottomsheetBinding implements ViewBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialCardView mcNormalTestpaper;

  @NonNull
  public final MaterialCardView mcSelfTestpaper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSelfTestTitle;

  @NonNull
  public final TextView tvSelfTestDesc;

  @NonNull
  public final TextView tvNormalTestTitle;

  @NonNull
  public final TextView tvNormalTestDesc;

  /**
   * Kept private, unlike the child fields, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public GenerateTestpaperBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaterialCardView mcNormalTestpaper,
      @NonNull MaterialCardView mcSelfTestpaper, @NonNull TextView tvTitle,
      @NonNull TextView tvSelfTestTitle, @NonNull TextView tvSelfTestDesc, @NonNull TextView tvNormalTestTitle,
      @NonNull TextView tvNormalTestDesc) {
    this.ivClose = ivClose;
    this.mcNormalTestpaper = mcNormalTestpaper;
    this.mcSelfTestpaper = mcSelfTestpaper;
    this.tvTitle = tvTitle;
    this.tvSelfTestTitle = tvSelfTestTitle;
    this.tvSelfTestDesc = tvSelfTestDesc;
    this.tvNormalTestTitle = tvNormalTestTitle;
    this.tvNormalTestDesc = tvNormalTestDesc;
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateTestpaperBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateTestpaperBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to obtain layout parameters; attaching is left to addView, so
    // passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.generate_testpaper_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateTestpaperBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so after a failed lookup it names the missing view. If
    // mcSelfTestpaper is absent, the first two checks pass and id stays R.id.mcSelfTestpaper.
    int id;
    // Any null lookup breaks out here; the children are checked in the order listed, and the first
    // missing one stops the search.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mcNormalTestpaper;
      MaterialCardView mcNormalTestpaper = ViewBindings.findChildViewById(rootView, id);
      if (mcNormalTestpaper == null) {
        break missingId;
      }

      id = R.id.mcSelfTestpaper;
      MaterialCardView mcSelfTestpaper = ViewBindings.findChildViewById(rootView, id);
      if (mcSelfTestpaper == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfTestTitle;
      TextView tvSelfTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTestTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfTestDesc;
      TextView tvSelfTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTestDesc == null) {
        break missingId;
      }

      id = R.id.tvNormalTestTitle;
      TextView tvNormalTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTestTitle == null) {
        break missingId;
      }

      id = R.id.tvNormalTestDesc;
      TextView tvNormalTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTestDesc == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast requires a ConstraintLayout
      // root.
      return new GenerateTestpaperBottomsheetBinding((ConstraintLayout) rootView, ivClose, mcNormalTestpaper, mcSelfTestpaper, tvTitle, tvSelfTestTitle, tvSelfTestDesc, tvNormalTestTitle, tvNormalTestDesc);
    }
    // Turns the numeric id into its resource name for the message, then throws
    // NullPointerException instead of returning a binding with absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
