package com.ixrodor.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a stats card as final fields, set once in the constructor and never
 * reassigned afterwards.
 */
public final class ParentActivityStatsCardBinding implements ViewBinding {

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  /**
   * The six stat slots are separate ComponentSingleStatBinding instances, so their inner views are
   * reached through each one, not from this class.
   */
  public final ComponentSingleStatBinding statOne;

  public final ComponentSingleStatBinding statTwo;

  public final ComponentSingleStatBinding statThree;

  public final ComponentSingleStatBinding statFour;

  public final ComponentSingleStatBinding statFive;

  public final ComponentSingleStatBinding statSix;

  public final MaterialCardView cardView;

  public final LinearLayout statsContainer;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public ParentActivityStatsCardBinding(MaterialButton firstButton,
      MaterialButton secondButton, ComponentSingleStatBinding statOne,
      ComponentSingleStatBinding statTwo, ComponentSingleStatBinding statThree,
      ComponentSingleStatBinding statFour, ComponentSingleStatBinding statFive,
      ComponentSingleStatBinding statSix, MaterialCardView cardView,
      LinearLayout statsContainer, ProgressBar progressBar, TextView titleText,
      TextView subtitleText) {
    // Arguments are stored exactly as passed; nothing here rejects a null view.
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.statOne = statOne;
    this.statTwo = statTwo;
    this.statThree = statThree;
    this.statFour = statFour;
    this.statFive = statFive;
    this.statSix = statSix;
    this.cardView = cardView;
    this.statsContainer = statsContainer;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
