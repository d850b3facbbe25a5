/*
 * Binds the attachment_preview_dialog layout: a ConstraintLayout root, two ImageViews, a TextView
 * and a ComposeView. inflate builds the tree and passes its root to bind. bind finds the four
 * children in order and throws a NullPointerException naming the first missing one. The root is
 * kept in a public field named root and is also returned by getRoot.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class AttachmentPreviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnDownload;

  /**
   * A ComposeView, so its content is supplied by calling setContent with Compose UI rather than by
   * child views in the layout.
   */
  @NonNull
  public final ComposeView cvPreviewDialog;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvTitleBar;

  public AttachmentPreviewDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView btnDownload, @NonNull ComposeView cvPreviewDialog,
      @NonNull ImageView ivBackButton, @NonNull TextView tvTitleBar) {
    this.root = root;
    this.btnDownload = btnDownload;
    this.cvPreviewDialog = cvPreviewDialog;
    this.ivBackButton = ivBackButton;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AttachmentPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The local root here is a plain View. The cast to ConstraintLayout happens in bind, after
   * attaching if attaching was requested.
   */
  @NonNull
  public static AttachmentPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If cvPreviewDialog is missing, id has already moved from btnDownload to cvPreviewDialog. The
   * error then names cvPreviewDialog, and ivBackButton is never searched.
   */
  @NonNull
  public static AttachmentPreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cvPreviewDialog;
      ComposeView cvPreviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviewDialog == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The root cast is reached only when all four children exist.
      return new AttachmentPreviewDialogBinding((ConstraintLayout) rootView, btnDownload, cvPreviewDialog, ivBackButton, tvTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
