/*
 * Binds the more_item layout, a ConstraintLayout row with two icons, a language switcher, title
 * and subtitle texts, a divider and an inner content layout. bind casts the root, requires all
 * seven children, and stores the root twice, as rootView and rootLayout. getRoot returns rootView;
 * inflate inflates the row and hands it to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.components.MstLanguageSwitcher;
import com.ixrodor.nepal.R;

public final class MoreItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MstLanguageSwitcher languageSwitcher;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public MoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView endIcon, @NonNull ImageView itemIcon,
      @NonNull MstLanguageSwitcher languageSwitcher, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.endIcon = endIcon;
    this.itemIcon = itemIcon;
    this.languageSwitcher = languageSwitcher;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException instead of
      // the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivMoreEndIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreItem_Icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // The language switcher is required like the other children; bind throws if the row has no
      // view with this id.
      id = R.id.languageSwitcherMore;
      MstLanguageSwitcher languageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitcher == null) {
        break missingId;
      }

      id = R.id.tvMoreItem_Title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vMoreItemDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same view as rootLayout.
      return new MoreItemBinding((ConstraintLayout) rootView, rootLayout, endIcon, itemIcon,
          languageSwitcher, titleText, dividerView, subtitleText, contentLayout);
    }
    // For a row lacking contentLayout, all six earlier lookups pass and id holds
    // R.id.contentLayout, whose resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; a true attachToParent adds the row through addView,
    // so parent cannot then be null.
    View root = inflater.inflate(R.layout.more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
