/*
 * Binds the layout R.layout.fragment_redeem_coupon_success: inflate builds the tree, and bind
 * resolves eleven required children by ID. These include a LinearLayout, a ProgressBar, a
 * MaterialButton, a RecyclerView, an ImageView and several TextViews. Lookups run in field order,
 * and the first null result ends binding with a NullPointerException naming that ID, so a returned
 * object never has a null field. Instances share no state; each holds only the views of the root
 * it was bound to.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentRedeemCouponSuccessBinding implements ViewBinding {

  /**
   * The layout root returned by getRoot(). It is typed as ConstraintLayout because bind casts the
   * incoming root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RecyclerView rvBuyPackageSuccess;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvPackageBuySuccessTitle;

  @NonNull
  public final TextView tvPurchaseBuySuccessDescription;

  @NonNull
  public final TextView tvYouHave;

  public FragmentRedeemCouponSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMain,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialButton btnOkay,
      @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName,
      @NonNull RecyclerView rvBuyPackageSuccess,
      @NonNull ImageView ivBackButton,
      @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvPackageBuySuccessTitle,
      @NonNull TextView tvPurchaseBuySuccessDescription,
      @NonNull TextView tvYouHave) {
    // Only assigns fields. Building an instance here directly bypasses the lookups and null checks
    // of bind.
    this.rootView = rootView;
    this.llMain = llMain;
    this.progressBar = progressBar;
    this.btnOkay = btnOkay;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.rvBuyPackageSuccess = rvBuyPackageSuccess;
    this.ivBackButton = ivBackButton;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvPackageBuySuccessTitle = tvPackageBuySuccessTitle;
    this.tvPurchaseBuySuccessDescription = tvPurchaseBuySuccessDescription;
    this.tvYouHave = tvYouHave;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself. Attaching,
    // when requested, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_redeem_coupon_success, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemCouponSuccessBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a break it is the ID of the first view
    // not found.
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        // Breaking out of the labelled block skips all later lookups; each remaining check follows
        // the same pattern.
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.rvBuyPackageSuccess;
      RecyclerView rvBuyPackageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyPackageSuccess == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvPackageBuySuccessTitle;
      TextView tvPackageBuySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBuySuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseBuySuccessDescription;
      TextView tvPurchaseBuySuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBuySuccessDescription == null) {
        break missingId;
      }

      id = R.id.tvYouHave;
      TextView tvYouHave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHave == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRedeemCouponSuccessBinding((ConstraintLayout) rootView, llMain, progressBar, btnOkay, tvUserEmail, tvUserName, rvBuyPackageSuccess, ivBackButton, tvAssignmentHead, tvPackageBuySuccessTitle, tvPurchaseBuySuccessDescription, tvYouHave);
    }
    // Example: with every view present except tvYouHave, the last check breaks, id equals
    // R.id.tvYouHave, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
