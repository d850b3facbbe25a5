/*
 * Wraps the view tree of the purchase-history layout: the inflate overloads build the tree from
 * R.layout.fragment_purchase_history and hand its root to bind, which looks up six required child
 * views by ID and stores them in final fields next to the root. A caller either inflates through
 * this class or binds a root it already has. Either way every field is non-null once construction
 * succeeds, because bind throws instead of returning a partial object.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPurchaseHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarPurchaseHistory;

  @NonNull
  public final RecyclerView rvPurchasePurchaseHistory;

  @NonNull
  public final TextView tvNoPurchaseHistory;

  @NonNull
  public final TextView tvAmountPurchaseHistory;

  @NonNull
  public final TextView tvRemarksPurchaseHistory;

  @NonNull
  public final View dividerPurchaseHistory;

  public FragmentPurchaseHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarPurchaseHistory,
      @NonNull RecyclerView rvPurchasePurchaseHistory,
      @NonNull TextView tvNoPurchaseHistory,
      @NonNull TextView tvAmountPurchaseHistory,
      @NonNull TextView tvRemarksPurchaseHistory,
      @NonNull View dividerPurchaseHistory) {
    // The constructor only stores references and does no lookup, so a direct caller must pass
    // views that already belong to rootView.
    this.rootView = rootView;
    this.progressBarPurchaseHistory = progressBarPurchaseHistory;
    this.rvPurchasePurchaseHistory = rvPurchasePurchaseHistory;
    this.tvNoPurchaseHistory = tvNoPurchaseHistory;
    this.tvAmountPurchaseHistory = tvAmountPurchaseHistory;
    this.tvRemarksPurchaseHistory = tvRemarksPurchaseHistory;
    this.dividerPurchaseHistory = dividerPurchaseHistory;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and its layout
    // params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater derive layout params from the
    // parent. Any attaching happens on the next line, so bind always receives the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_purchase_history, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.progressBarPurchaseHistory;
      ProgressBar progressBarPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPurchaseHistory == null) {
        // Leaving the labelled block skips every later lookup and goes straight to the error path.
        // Views are checked in field order, and the first missing one is the one reported.
        break missingId;
      }

      id = R.id.rvPurchasePurchaseHistory;
      RecyclerView rvPurchasePurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchasePurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvNoPurchaseHistory;
      TextView tvNoPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvAmountPurchaseHistory;
      TextView tvAmountPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvRemarksPurchaseHistory;
      TextView tvRemarksPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.dividerPurchaseHistory;
      View dividerPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (dividerPurchaseHistory == null) {
        break missingId;
      }

      return new FragmentPurchaseHistoryBinding((ConstraintLayout) rootView, progressBarPurchaseHistory, rvPurchasePurchaseHistory, tvNoPurchaseHistory, tvAmountPurchaseHistory, tvRemarksPurchaseHistory, dividerPurchaseHistory);
    }
    // Example: if the first two lookups succeed but tvNoPurchaseHistory is absent, id still holds
    // R.id.tvNoPurchaseHistory, and getResourceName turns it into a name of the form
    // package:id/tvNoPurchaseHistory for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
