/*
 * Binds testpaper_menu_bottomsheet: seven MaterialCardView entries and seven TextViews under a
 * ConstraintLayout root. The inflate overloads end in bind, which requires all fourteen children,
 * the cards first and then the texts. The constructor stores them as final fields. The first
 * missing child stops bind with a NullPointerException carrying its resource name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TestpaperMenuBottomsheetBinding implements ViewBinding {

  /**
   * The seven card fields each pair by name with one of the seven TextView fields below.
   */
  public final MaterialCardView mcAttempt;

  public final MaterialCardView mcDelete;

  public final MaterialCardView mcDuplicate;

  public final MaterialCardView mcEdit;

  public final MaterialCardView mcGiveAssignment;

  public final MaterialCardView mcView;

  public final MaterialCardView mcViewGradingHistory;

  public final TextView tvEdit;

  public final TextView tvView;

  public final TextView tvAttempt;

  public final TextView tvViewGradingHistory;

  public final TextView tvGiveAssignment;

  public final TextView tvDuplicate;

  public final TextView tvDelete;

  /**
   * The root given to bind, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Parameters list the cards in the order bind looks them up, then the texts in their lookup
   * order.
   */
  public TestpaperMenuBottomsheetBinding(ConstraintLayout rootView, MaterialCardView mcAttempt,
      MaterialCardView mcDelete, MaterialCardView mcDuplicate, MaterialCardView mcEdit,
      MaterialCardView mcGiveAssignment, MaterialCardView mcView, MaterialCardView mcViewGradingHistory,
      TextView tvEdit, TextView tvView, TextView tvAttempt, TextView tvViewGradingHistory, TextView tvGiveAssignment,
      TextView tvDuplicate, TextView tvDelete) {
    this.mcAttempt = mcAttempt;
    this.mcDelete = mcDelete;
    this.mcDuplicate = mcDuplicate;
    this.mcEdit = mcEdit;
    this.mcGiveAssignment = mcGiveAssignment;
    this.mcView = mcView;
    this.mcViewGradingHistory = mcViewGradingHistory;
    this.tvEdit = tvEdit;
    this.tvView = tvView;
    this.tvAttempt = tvAttempt;
    this.tvViewGradingHistory = tvViewGradingHistory;
    this.tvGiveAssignment = tvGiveAssignment;
    this.tvDuplicate = tvDuplicate;
    this.tvDelete = tvDelete;
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestpaperMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestpaperMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params. addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.testpaper_menu_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestpaperMenuBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Every card is checked before any text. For example, with both mcEdit and tvEdit missing, the
    // exception names mcEdit.
    missingId: {
      id = R.id.mcAttempt;
      MaterialCardView mcAttempt = ViewBindings.findChildViewById(rootView, id);
      if (mcAttempt == null) {
        break missingId;
      }

      id = R.id.mcDelete;
      MaterialCardView mcDelete = ViewBindings.findChildViewById(rootView, id);
      if (mcDelete == null) {
        break missingId;
      }

      id = R.id.mcDuplicate;
      MaterialCardView mcDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (mcDuplicate == null) {
        break missingId;
      }

      id = R.id.mcEdit;
      MaterialCardView mcEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcEdit == null) {
        break missingId;
      }

      id = R.id.mcGiveAssignment;
      MaterialCardView mcGiveAssignment = ViewBindings.findChildViewById(rootView, id);
      if (mcGiveAssignment == null) {
        break missingId;
      }

      id = R.id.mcView;
      MaterialCardView mcView = ViewBindings.findChildViewById(rootView, id);
      if (mcView == null) {
        break missingId;
      }

      id = R.id.mcViewGradingHistory;
      MaterialCardView mcViewGradingHistory = ViewBindings.findChildViewById(rootView, id);
      if (mcViewGradingHistory == null) {
        break missingId;
      }

      // The texts are checked in the order tvEdit, tvView, tvAttempt, tvViewGradingHistory,
      // tvGiveAssignment, tvDuplicate, tvDelete, which differs from the card order.
      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvAttempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = R.id.tvViewGradingHistory;
      TextView tvViewGradingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGradingHistory == null) {
        break missingId;
      }

      id = R.id.tvGiveAssignment;
      TextView tvGiveAssignment = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAssignment == null) {
        break missingId;
      }

      id = R.id.tvDuplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a wrong root type throws
      // ClassCastException last.
      return new TestpaperMenuBottomsheetBinding((ConstraintLayout) rootView, mcAttempt, mcDelete, mcDuplicate, mcEdit, mcGiveAssignment, mcView, mcViewGradingHistory, tvEdit, tvView, tvAttempt, tvViewGradingHistory, tvGiveAssignment, tvDuplicate, tvDelete);
    }
    // id holds the failed lookup's id. Its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
