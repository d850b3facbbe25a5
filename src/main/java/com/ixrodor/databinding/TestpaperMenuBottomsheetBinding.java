package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds seven cards and seven texts. They are paired by number only in their names; nothing here
 * links a card to its text.
 */
public final class TestpaperMenuBottomsheetBinding implements ViewBinding {

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final MaterialCardView cardThree;

  public final MaterialCardView cardFour;

  public final MaterialCardView cardFive;

  public final MaterialCardView cardSix;

  public final MaterialCardView cardSeven;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  /**
   * Arguments are stored as given, in the same one-to-seven order as the parameters, with no null
   * checks.
   */
  public TestpaperMenuBottomsheetBinding(ConstraintLayout rootView, MaterialCardView cardOne,
      MaterialCardView cardTwo, MaterialCardView cardThree, MaterialCardView cardFour,
      MaterialCardView cardFive, MaterialCardView cardSix, MaterialCardView cardSeven,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven) {
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

}
