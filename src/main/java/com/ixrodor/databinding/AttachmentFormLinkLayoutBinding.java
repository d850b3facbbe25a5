package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class AttachmentFormLinkLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView attachmentText;

  public AttachmentFormLinkLayoutBinding(@NonNull MaterialCardView card,
      @NonNull TextView attachmentText) {
    this.card = card;
    this.attachmentText = attachmentText;
  }

  @NonNull
  public static AttachmentFormLinkLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a MaterialCardView throws ClassCastException here, before the child
    // lookup runs.
    MaterialCardView card = (MaterialCardView) rootView;

    // A missing tvAttachment stops binding, and the message carries that id's resource name.
    TextView attachmentText = ViewBindings.findChildViewById(rootView, R.id.tvAttachment);
    if (attachmentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAttachment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AttachmentFormLinkLayoutBinding(card, attachmentText);
  }
}
