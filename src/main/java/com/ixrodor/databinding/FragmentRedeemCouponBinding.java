/*
 * Binds the coupon-redemption layout: inflate builds the tree from
 * R.layout.fragment_redeem_coupon, and bind finds ten required children and stores them with the
 * root. Among them are four separate text input fields, etCoupon1 to etCoupon4. bind checks the
 * views one at a time in field order and aborts on the first missing one with a
 * NullPointerException naming its ID. The fields are final and assigned once in the constructor,
 * so a binding always points at the views of the one tree it was built from.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRedeemCouponBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialButton btnRedeem;

  /**
   * First of four separate input fields. The binding holds them as distinct fields and does
   * nothing to tie their contents together.
   */
  @NonNull
  public final TextInputEditText etCoupon1;

  @NonNull
  public final TextInputEditText etCoupon2;

  @NonNull
  public final TextInputEditText etCoupon3;

  @NonNull
  public final TextInputEditText etCoupon4;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvEnterCoupon;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final ImageView ivCoupon;

  public FragmentRedeemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnRedeem,
      @NonNull TextInputEditText etCoupon1,
      @NonNull TextInputEditText etCoupon2,
      @NonNull TextInputEditText etCoupon3,
      @NonNull TextInputEditText etCoupon4,
      @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvEnterCoupon,
      @NonNull TextView tvCodeError,
      @NonNull ImageView ivCoupon) {
    // Stores each reference as given; no lookup or validation happens in the constructor.
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.btnRedeem = btnRedeem;
    this.etCoupon1 = etCoupon1;
    this.etCoupon2 = etCoupon2;
    this.etCoupon3 = etCoupon3;
    this.etCoupon4 = etCoupon4;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvEnterCoupon = tvEnterCoupon;
    this.tvCodeError = tvCodeError;
    this.ivCoupon = ivCoupon;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here because attachToRoot is false. The
    // returned view is therefore the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_redeem_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemCouponBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the shared error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      MaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // The four coupon fields are checked in order 1 to 4. If etCoupon3 is absent, etCoupon1 and
      // etCoupon2 are found, the break happens with id set to R.id.etCoupon3, and etCoupon4 and
      // the later views are never looked up.
      id = R.id.etCoupon1;
      TextInputEditText etCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon1 == null) {
        break missingId;
      }

      id = R.id.etCoupon2;
      TextInputEditText etCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon2 == null) {
        break missingId;
      }

      id = R.id.etCoupon3;
      TextInputEditText etCoupon3 = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon3 == null) {
        break missingId;
      }

      id = R.id.etCoupon4;
      TextInputEditText etCoupon4 = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon4 == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvEnterCoupon;
      TextView tvEnterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCoupon == null) {
        break missingId;
      }

      id = R.id.tvCodeError;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      // All ten lookups succeeded. Casting the root throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new FragmentRedeemCouponBinding((ConstraintLayout) rootView, ivBackButton, btnRedeem, etCoupon1, etCoupon2, etCoupon3, etCoupon4, tvAssignmentHead, tvEnterCoupon, tvCodeError, ivCoupon);
    }
    // getResourceName turns the failing ID into its package:type/entry form, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
