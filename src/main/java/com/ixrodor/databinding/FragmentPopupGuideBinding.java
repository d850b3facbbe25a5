/*
 * Binds the fragment_popup_guide layout to typed fields for a title text, a save button, a
 * progress bar, a list and a back image. The inflate overloads create the view tree and delegate
 * to bind. bind resolves the five required ids in order and throws a NullPointerException naming
 * the first one it cannot find. Fields are final and set once, all within the root that getRoot
 * returns.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPopupGuideBinding implements ViewBinding {

  /**
   * Reached through getRoot. It must be a ConstraintLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvManageSubscriptionTitle;

  @NonNull
  public final MaterialButton btnPopupSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPopupGuide;

  @NonNull
  public final ImageView ivPopupGuideBack;

  public FragmentPopupGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvManageSubscriptionTitle,
      @NonNull MaterialButton btnPopupSave,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPopupGuide,
      @NonNull ImageView ivPopupGuideBack) {
    this.rootView = rootView;
    this.tvManageSubscriptionTitle = tvManageSubscriptionTitle;
    this.btnPopupSave = btnPopupSave;
    this.progressBar = progressBar;
    this.rvPopupGuide = rvPopupGuide;
    this.ivPopupGuideBack = ivPopupGuideBack;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. A true attachToParent adds the root to parent afterwards, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentPopupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_popup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child, and id still holds that child's id. If btnPopupSave is
   * absent, the error names it before progressBar or rvPopupGuide are even searched.
   */
  @NonNull
  public static FragmentPopupGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvManageSubscriptionTitle;
      TextView tvManageSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.btnPopupSave;
      MaterialButton btnPopupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPopupGuide;
      RecyclerView rvPopupGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupGuide == null) {
        break missingId;
      }

      id = R.id.ivPopupGuideBack;
      ImageView ivPopupGuideBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupGuideBack == null) {
        break missingId;
      }

      // All five views were found. A root of another type than ConstraintLayout fails here with a
      // ClassCastException.
      return new FragmentPopupGuideBinding((ConstraintLayout) rootView, tvManageSubscriptionTitle, btnPopupSave, progressBar, rvPopupGuide, ivPopupGuideBack);
    }
    // The resource name replaces the bare integer id so the failure identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
