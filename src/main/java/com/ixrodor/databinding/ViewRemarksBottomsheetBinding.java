/*
 * Holds typed references to the views of the view-remarks bottom sheet layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind searches the root for thirteen
 * child ids in a fixed order and builds the binding only if all are found. The first missing id
 * raises a NullPointerException carrying that id's resource name. The root view itself is private
 * and reached through getRoot.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewRemarksBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubmittedDate;

  @NonNull
  public final TextView tvTeacherRemarks;

  @NonNull
  public final TextView tvAttachmentNA;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvSubmmited;

  @NonNull
  public final TextView tvAttachment;

  /**
   * Bound from its own id, separate from tvTeacherRemarks; the two names refer to different views
   * and must not be swapped.
   */
  @NonNull
  public final TextView tvTeacherRemark;

  @NonNull
  public final TextView tvNoTeacherRemarks;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the views as given with no lookup or null check of its own; only bind ensures each
   * field is a non-null child of the root.
   */
  public ViewRemarksBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomBack, @NonNull LinearLayout llAttachments,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView rvAttachments,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubmittedDate, @NonNull TextView tvTeacherRemarks,
      @NonNull TextView tvAttachmentNA, @NonNull TextView tvBottomTitle, @NonNull TextView tvSubmmited,
      @NonNull TextView tvAttachment, @NonNull TextView tvTeacherRemark, @NonNull TextView tvNoTeacherRemarks) {
    this.ivBottomBack = ivBottomBack;
    this.llAttachments = llAttachments;
    this.cardView = cardView;
    this.rvAttachments = rvAttachments;
    this.tvStudentName = tvStudentName;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvTeacherRemarks = tvTeacherRemarks;
    this.tvAttachmentNA = tvAttachmentNA;
    this.tvBottomTitle = tvBottomTitle;
    this.tvSubmmited = tvSubmmited;
    this.tvAttachment = tvAttachment;
    this.tvTeacherRemark = tvTeacherRemark;
    this.tvNoTeacherRemarks = tvNoTeacherRemarks;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemarksBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemarksBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the same view is not added twice when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_remarks_bottomsheet, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a freshly inflated root or on any view already built from this layout. It searches
   * rootView's descendants for each id in the listed order.
   */
  @NonNull
  public static ViewRemarksBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, leaving id set
    // to the failing resource for the message below.
    missingId: {
      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvSubmittedDate;
      TextView tvSubmittedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedDate == null) {
        break missingId;
      }

      id = R.id.tvTeacherRemarks;
      TextView tvTeacherRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRemarks == null) {
        break missingId;
      }

      id = R.id.tvAttachmentNA;
      TextView tvAttachmentNA = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentNA == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmmited;
      TextView tvSubmmited = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmmited == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvTeacherRemark;
      TextView tvTeacherRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRemark == null) {
        break missingId;
      }

      id = R.id.tvNoTeacherRemarks;
      TextView tvNoTeacherRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTeacherRemarks == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewRemarksBottomsheetBinding((ConstraintLayout) rootView, ivBottomBack, llAttachments, cardView, rvAttachments, tvStudentName, tvSubmittedDate, tvTeacherRemarks, tvAttachmentNA, tvBottomTitle, tvSubmmited, tvAttachment, tvTeacherRemark, tvNoTeacherRemarks);
    }
    // getResourceName gives the full resource name, so a missing rvAttachments yields a message
    // ending in id/rvAttachments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
