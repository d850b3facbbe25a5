package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a bottom sheet layout. All fields are final and are set only by the
 * constructor.
 */
public final class GenerateTestpaperBottomsheetBinding implements ViewBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  /**
   * Each passed view is stored as given; nothing checks that the views come from the same inflated
   * layout.
   */
  public GenerateTestpaperBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView footerText) {
    this.iconView = iconView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

}
