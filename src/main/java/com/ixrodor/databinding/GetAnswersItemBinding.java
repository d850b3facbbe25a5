/*
 * Binds the get_answers_item layout, whose root is a MaterialCardView holding an icon and two
 * texts. bind checks that all three children exist but keeps only the two TextViews, and it
 * exposes the card under both rootView and rootCard. inflate inflates the layout and delegates to
 * bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class GetAnswersItemBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /** The card itself, as the get-answers screen names it. */
  @NonNull
  public final MaterialCardView rootCard;

  public GetAnswersItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    // rootCard is the same object as rootView, so either name reaches the card.
    this.rootCard = rootView;
  }

  @NonNull
  public static GetAnswersItemBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a MaterialCardView fails with
    // ClassCastException before any id check.
    MaterialCardView cardView = (MaterialCardView) rootView;
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // The icon must be present for bind to succeed, though no field keeps it.
      id = R.id.ivAnswerTutorIcon;
      ImageView ivAnswerTutorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTutorIcon == null) {
        break missingId;
      }

      id = R.id.tvAnswerTextDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvAnswerTextTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GetAnswersItemBinding(cardView, descriptionText, titleText);
    }
    // id still holds the first id whose lookup returned null, for example R.id.tvAnswerTextTitle
    // when only the title is missing; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetAnswersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetAnswersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent adds the card through
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.get_answers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
