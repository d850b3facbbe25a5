/*
 * Binds the fragment_payment_transaction layout to typed fields for its back image, empty-state
 * and support texts, transaction list, inner container, progress bar and title. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds the seven required children
 * in a fixed order and builds a binding whose fields never change afterwards. The first absent id
 * stops the search and is reported in a NullPointerException.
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
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentTransactionBinding implements ViewBinding {

  /**
   * Exposed only through getRoot. It comes from a cast in bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentTransactionBack;

  @NonNull
  public final TextView tvPaymentTransactionEmpty;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final RecyclerView rvPaymentTransaction;

  @NonNull
  public final ConstraintLayout clPaymentTransaction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPaymentTransactionTitle;

  /**
   * Assigns the references without any checks; bind is the path that guarantees each one was found
   * under rootView.
   */
  public FragmentPaymentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentTransactionBack,
      @NonNull TextView tvPaymentTransactionEmpty,
      @NonNull TextView tvContactSupport,
      @NonNull RecyclerView rvPaymentTransaction,
      @NonNull ConstraintLayout clPaymentTransaction,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvPaymentTransactionTitle) {
    this.rootView = rootView;
    this.ivPaymentTransactionBack = ivPaymentTransactionBack;
    this.tvPaymentTransactionEmpty = tvPaymentTransactionEmpty;
    this.tvContactSupport = tvContactSupport;
    this.rvPaymentTransaction = rvPaymentTransaction;
    this.clPaymentTransaction = clPaymentTransaction;
    this.progressBar = progressBar;
    this.tvPaymentTransactionTitle = tvPaymentTransactionTitle;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached. When attachToParent is true, addView attaches it before
   * binding, which requires parent to be non-null. With false, parent only informs layout params.
   */
  @NonNull
  public static FragmentPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before testing for null, so leaving the block early keeps the
   * failing id. If tvContactSupport is missing, the message names it even when later views such as
   * progressBar are also absent.
   */
  @NonNull
  public static FragmentPaymentTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPaymentTransactionBack;
      ImageView ivPaymentTransactionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentTransactionBack == null) {
        break missingId;
      }

      id = R.id.tvPaymentTransactionEmpty;
      TextView tvPaymentTransactionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTransactionEmpty == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.rvPaymentTransaction;
      RecyclerView rvPaymentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentTransaction == null) {
        break missingId;
      }

      id = R.id.clPaymentTransaction;
      ConstraintLayout clPaymentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentTransaction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPaymentTransactionTitle;
      TextView tvPaymentTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTransactionTitle == null) {
        break missingId;
      }

      // Runs only after all seven views were found. The cast makes a non-ConstraintLayout root
      // fail here with a ClassCastException.
      return new FragmentPaymentTransactionBinding((ConstraintLayout) rootView, ivPaymentTransactionBack, tvPaymentTransactionEmpty, tvContactSupport, rvPaymentTransaction, clPaymentTransaction, progressBar, tvPaymentTransactionTitle);
    }
    // Turns the stored id into its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
