/*
 * Gives typed access to the seven views of the inclass_view_detail_bottomsheet layout, one
 * ImageView and six TextViews, under a ConstraintLayout root. inflate inflates the layout and
 * calls bind. bind looks each view up by ID, in field order, and throws naming the first absent
 * one, so a binding returned by bind holds every view non-null.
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

public final class InclassViewDetailBottomsheetBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final TextView tvSessionTitle;

  @NonNull
  public final TextView tvSessionDateLight;

  @NonNull
  public final TextView tvSessionTimeLight;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvTeacherAttachmentNA;

  /**
   * The constructor is public and does no checking; only the path through bind guarantees that
   * each field refers to a view that really exists in the layout.
   */
  public InclassViewDetailBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomBack,
      @NonNull TextView tvSessionTitle,
      @NonNull TextView tvSessionDateLight,
      @NonNull TextView tvSessionTimeLight,
      @NonNull TextView tvDescriptionLabel,
      @NonNull TextView tvAttachment,
      @NonNull TextView tvTeacherAttachmentNA) {
    this.rootView = rootView;
    this.ivBottomBack = ivBottomBack;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSessionDateLight = tvSessionDateLight;
    this.tvSessionTimeLight = tvSessionTimeLight;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvAttachment = tvAttachment;
    this.tvTeacherAttachmentNA = tvTeacherAttachmentNA;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclassViewDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclassViewDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, since attaching would return the
    // parent instead of the layout root; the root is added to parent below when asked.
    View root = inflater.inflate(R.layout.inclass_view_detail_bottomsheet, parent, false);
    // A true attachToParent with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclassViewDetailBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.ivBottomBack;
      // Searches the views under rootView but not rootView itself, and returns null when none has
      // the ID.
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.tvSessionTitle;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      id = R.id.tvSessionDateLight;
      TextView tvSessionDateLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDateLight == null) {
        break missingId;
      }

      id = R.id.tvSessionTimeLight;
      TextView tvSessionTimeLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTimeLight == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvTeacherAttachmentNA;
      TextView tvTeacherAttachmentNA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherAttachmentNA == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new InclassViewDetailBottomsheetBinding((ConstraintLayout) rootView, ivBottomBack, tvSessionTitle, tvSessionDateLight, tvSessionTimeLight, tvDescriptionLabel, tvAttachment, tvTeacherAttachmentNA);
    }
    // Example: with ivBottomBack, tvSessionTitle and tvSessionDateLight present but
    // tvSessionTimeLight absent, id equals R.id.tvSessionTimeLight, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
