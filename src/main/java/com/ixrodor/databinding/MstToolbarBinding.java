package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrodor.nepal.R;

/**
 * rootView and appBarLayout both refer to the root AppBarLayout.
 */
public final class MstToolbarBinding implements ViewBinding {

  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatImageView schoolLogo;

  @NonNull
  public final AppCompatImageView syncingIcon;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout offlineChipLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  public MstToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backButton, @NonNull AppCompatImageView schoolLogo,
      @NonNull AppCompatImageView syncingIcon, @NonNull LinearLayout logoLayout,
      @NonNull LinearLayout offlineChipLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.schoolLogo = schoolLogo;
    this.syncingIcon = syncingIcon;
    this.logoLayout = logoLayout;
    this.offlineChipLayout = offlineChipLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * Checks nine children in order, from collapsingToolbar to tvTitleBar. The first absent child is
   * named in the NullPointerException.
   */
  @NonNull
  public static MstToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // The root is cast before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.collapsingToolbar;
      // The collapsing toolbar must exist even though the binding does not keep it.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivOffline;
      // The offline icon is required but not stored; only the chip layout around it is kept.
      AppCompatImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.ivSchoolLogo;
      AppCompatImageView schoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (schoolLogo == null) {
        break missingId;
      }

      id = R.id.ivSyncing;
      AppCompatImageView syncingIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncingIcon == null) {
        break missingId;
      }

      id = R.id.llLogo;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.llOfflineChip;
      LinearLayout offlineChipLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineChipLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and appBarLayout end up as one object.
      return new MstToolbarBinding((AppBarLayout) rootView, appBarLayout, backButton, schoolLogo,
          syncingIcon, logoLayout, offlineChipLayout, toolbar, titleText);
    }
    // id is the last ID assigned before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
