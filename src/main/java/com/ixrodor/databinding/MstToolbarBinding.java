/*
 * Binds the mst_toolbar layout, an AppBarLayout holding a collapsing toolbar, a back button,
 * offline and syncing icons, a school logo, logo and offline-chip containers, a toolbar and a
 * title. bind requires ten lookups, then passes some views under two field names. offlineChipGroup
 * and offlineChipLayout are one view; ivProfile and schoolLogo are one view, and ivSchoolLogo is
 * that same view looked up again. getSyncingIcon is another name for layoutToolbar, and getRoot
 * returns the AppBarLayout.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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
 * rootView is the root AppBarLayout.
 */
public final class MstToolbarBinding implements ViewBinding {

  @NonNull
  public final AppBarLayout rootView;

  /** The offline chip (id llOfflineChip, as offlineChipLayout), which the subject screen shows offline. */
  @NonNull
  public final LinearLayout offlineChipGroup;

  /** The school's logo (id ivSchoolLogo), into which the subject screen loads the school's picture. */
  @NonNull
  public final ImageView ivProfile;

  /** The toolbar's back button (id ivBackButton). */
  @NonNull
  public final ImageView backButton;

  /**
   * The view with id ivSchoolLogo as an AppCompatImageView; ivProfile and ivSchoolLogo refer to it
   * too.
   */
  @NonNull
  public final AppCompatImageView schoolLogo;

  @NonNull
  public final AppCompatImageView layoutToolbar;

  /** The syncing icon (id ivSyncing, kept in layoutToolbar). */
  @NonNull
  public AppCompatImageView getSyncingIcon() {
    return layoutToolbar;
  }

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout offlineChipLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as ImageView, but it is the same view as schoolLogo, since bind looks up ivSchoolLogo
   * twice.
   */
  @NonNull
  public final ImageView ivSchoolLogo;

  /**
   * Parameters are stored as given; bind supplies duplicates, so the field list is longer than the
   * set of distinct views.
   */
  public MstToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LinearLayout offlineChipGroup,
      @NonNull ImageView ivProfile, @NonNull ImageView backButton, @NonNull AppCompatImageView schoolLogo,
      @NonNull AppCompatImageView layoutToolbar, @NonNull LinearLayout logoLayout,
      @NonNull LinearLayout offlineChipLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ImageView ivSchoolLogo) {
    this.rootView = rootView;
    this.offlineChipGroup = offlineChipGroup;
    this.ivProfile = ivProfile;
    this.backButton = backButton;
    this.schoolLogo = schoolLogo;
    this.layoutToolbar = layoutToolbar;
    this.logoLayout = logoLayout;
    this.offlineChipLayout = offlineChipLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.ivSchoolLogo = ivSchoolLogo;
  }

  @NonNull
  public static MstToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // The collapsing toolbar and the offline icon must exist for bind to succeed, though neither
      // is stored.
      id = R.id.collapsingToolbar;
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
      AppCompatImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      // The first of two lookups of ivSchoolLogo, and both return the same view. If it is missing,
      // this lookup reports it and the second is never reached.
      id = R.id.ivSchoolLogo;
      AppCompatImageView schoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (schoolLogo == null) {
        break missingId;
      }

      id = R.id.ivSyncing;
      AppCompatImageView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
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

      id = R.id.ivSchoolLogo;
      ImageView ivSchoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolLogo == null) {
        break missingId;
      }

      // Arguments map by position: offlineChipLayout fills offlineChipGroup, schoolLogo fills both
      // ivProfile and schoolLogo, and the ivSyncing view fills layoutToolbar. The cast throws
      // ClassCastException when the root is not an AppBarLayout.
      return new MstToolbarBinding((AppBarLayout) rootView, offlineChipLayout, schoolLogo, backButton, schoolLogo,
          layoutToolbar, logoLayout, offlineChipLayout, toolbar, titleText, ivSchoolLogo);
    }
    // id names the first lookup that failed, in order from collapsingToolbar through the second
    // ivSchoolLogo. For example, with no toolbar view, seven checks pass and R.id.toolbar is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MstToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MstToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mst_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
