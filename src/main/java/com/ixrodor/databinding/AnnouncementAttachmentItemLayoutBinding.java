/*
 * Binds announcement_attachment_item_layout, whose root is a MaterialCardView holding one required
 * TextView found by the id tvAttachment. bind casts the root first and then checks the child. A
 * wrong root type therefore fails with ClassCastException before the lookup, and a missing child
 * throws NullPointerException with its resource name.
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

public final class AnnouncementAttachmentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * Stored under a different name from its layout id, tvAttachment.
   */
  @NonNull
  public final TextView attachmentText;

  public AnnouncementAttachmentItemLayoutBinding(@NonNull MaterialCardView card,
      @NonNull TextView attachmentText) {
    this.card = card;
    this.attachmentText = attachmentText;
  }

  @NonNull
  public static AnnouncementAttachmentItemLayoutBinding bind(@NonNull View rootView) {
    // The root cast comes before the lookup, so the card type is verified first.
    MaterialCardView card = (MaterialCardView) rootView;

    TextView attachmentText = ViewBindings.findChildViewById(rootView, R.id.tvAttachment);
    if (attachmentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAttachment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AnnouncementAttachmentItemLayoutBinding(card, attachmentText);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return card;
  }

  @NonNull
  public static AnnouncementAttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. attachToParent true with
   * a null parent fails at addView.
   */
  @NonNull
  public static AnnouncementAttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_attachment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
