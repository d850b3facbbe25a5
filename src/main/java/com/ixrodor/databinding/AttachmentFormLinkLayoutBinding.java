/*
 * Binds attachment_form_link_layout, a MaterialCardView root with one required child found by
 * tvAttachment. The constructor stores that child twice, as tvAttachment and tvLink, so setting
 * text through either field changes the same widget. bind casts the root before the lookup. A
 * missing child throws NullPointerException with its resource name.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class AttachmentFormLinkLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvAttachment;

  /**
   * Alias of tvAttachment, not a separate view.
   */
  @NonNull
  public final TextView tvLink;

  public AttachmentFormLinkLayoutBinding(@NonNull MaterialCardView card,
      @NonNull TextView tvAttachment) {
    this.card = card;
    this.tvAttachment = tvAttachment;
    this.tvLink = tvAttachment;
  }

  @NonNull
  public static AttachmentFormLinkLayoutBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a MaterialCardView fails with ClassCastException before
    // the child is searched.
    MaterialCardView card = (MaterialCardView) rootView;

    TextView tvAttachment = ViewBindings.findChildViewById(rootView, R.id.tvAttachment);
    if (tvAttachment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAttachment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AttachmentFormLinkLayoutBinding(card, tvAttachment);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return card;
  }

  @NonNull
  public static AttachmentFormLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, since attaching is done by addView after
   * inflation.
   */
  @NonNull
  public static AttachmentFormLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_form_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
