/*
 * Holds the view tree of the fragment_subscription layout and gives typed access to one image, one
 * title view and four included layouts. Each included layout is wrapped in its own
 * MoreItemBinding. inflate inflates the layout unattached, optionally adds it to the parent, and
 * calls bind. bind looks up six IDs in order and throws on the first one that is missing. Here the
 * field names differ from the layout IDs they are read from.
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

public final class FragmentSubscriptionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Filled from the view with ID lAccount_credit, not from an ID named credit. Each of the four
   * MoreItemBinding fields wraps a separate included view.
   */
  @NonNull
  public final MoreItemBinding credit;

  @NonNull
  public final MoreItemBinding manageSubscriptions;

  @NonNull
  public final MoreItemBinding paymentStatus;

  @NonNull
  public final MoreItemBinding redeemCoupon;

  @NonNull
  public final TextView titleBar;

  public FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull MoreItemBinding credit,
      @NonNull MoreItemBinding manageSubscriptions,
      @NonNull MoreItemBinding paymentStatus,
      @NonNull MoreItemBinding redeemCoupon,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.credit = credit;
    this.manageSubscriptions = manageSubscriptions;
    this.paymentStatus = paymentStatus;
    this.redeemCoupon = redeemCoupon;
    this.titleBar = titleBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the returned view is this layout's root; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named back, but the view is found under ivBackButton. If it is missing, the
      // error message names ivBackButton, not back.
      id = R.id.ivBackButton;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.lAccount_credit;
      // Found as a plain View because it is an included layout. Only its presence is checked
      // before it is wrapped in a MoreItemBinding.
      View credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }
      MoreItemBinding binding_credit = MoreItemBinding.bind(credit);

      id = R.id.lMore_ManageSubscriptions;
      View manageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptions == null) {
        break missingId;
      }
      // The same MoreItemBinding class is used for all four includes, so each one is told apart
      // only by the ID it was found under.
      MoreItemBinding binding_manageSubscriptions = MoreItemBinding.bind(manageSubscriptions);

      id = R.id.lMore_PaymentStatus;
      View paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }
      MoreItemBinding binding_paymentStatus = MoreItemBinding.bind(paymentStatus);

      id = R.id.lMore_RedeemCoupon;
      View redeemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (redeemCoupon == null) {
        break missingId;
      }
      MoreItemBinding binding_redeemCoupon = MoreItemBinding.bind(redeemCoupon);

      id = R.id.tvTitleBar;
      // titleBar is read from the ID tvTitleBar, which is the name that appears in the message if
      // this view is missing.
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, back, binding_credit, binding_manageSubscriptions, binding_paymentStatus, binding_redeemCoupon, titleBar);
    }
    // Turns the failed ID into its resource name, so the message uses layout IDs such as
    // lMore_PaymentStatus rather than the field names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
