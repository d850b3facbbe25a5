/*
 * Binds the parent_activity_stats_card layout to typed fields. Both inflate overloads end in bind.
 * bind looks up two buttons, six stat views, the card, the stats container, the progress bar and
 * two texts under the given root, and the constructor stores them as final fields. Each stat view
 * is wrapped in its own ComponentSingleStatBinding, so callers reach that view's children through
 * the nested object. getRoot returns the ConstraintLayout that bind was given.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ParentActivityStatsCardBinding implements ViewBinding {

  /**
   * When bind builds this object, none of the fields below is null, because bind throws before
   * calling the constructor if any lookup comes back empty.
   */
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  /**
   * Holds a nested binding around the stat view, not the view itself. The other five stat fields
   * work the same way.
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

  /**
   * The view passed to bind. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the given views as they are, with no lookup or checking. A caller other than bind must
   * supply matching views itself.
   */
  public ParentActivityStatsCardBinding(@NonNull ConstraintLayout rootView, MaterialButton firstButton,
      MaterialButton secondButton, ComponentSingleStatBinding statOne,
      ComponentSingleStatBinding statTwo, ComponentSingleStatBinding statThree,
      ComponentSingleStatBinding statFour, ComponentSingleStatBinding statFive,
      ComponentSingleStatBinding statSix, MaterialCardView cardView,
      LinearLayout statsContainer, ProgressBar progressBar, TextView titleText,
      TextView subtitleText) {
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
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentActivityStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentActivityStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build layout
    // params for the root from it. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.parent_activity_stats_card, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentActivityStatsCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with this
    // value still set, so the exception names the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.statOne;
      // Looked up as a plain View and then wrapped by ComponentSingleStatBinding.bind. The five
      // later stat slots repeat this step.
      View statOne = ViewBindings.findChildViewById(rootView, id);
      if (statOne == null) {
        break missingId;
      }
      ComponentSingleStatBinding binding_statOne = ComponentSingleStatBinding.bind(statOne);

      id = R.id.statTwo;
      View statTwo = ViewBindings.findChildViewById(rootView, id);
      if (statTwo == null) {
        break missingId;
      }
      ComponentSingleStatBinding binding_statTwo = ComponentSingleStatBinding.bind(statTwo);

      id = R.id.statThree;
      View statThree = ViewBindings.findChildViewById(rootView, id);
      if (statThree == null) {
        break missingId;
      }
      ComponentSingleStatBinding binding_statThree = ComponentSingleStatBinding.bind(statThree);

      id = R.id.statFour;
      View statFour = ViewBindings.findChildViewById(rootView, id);
      if (statFour == null) {
        break missingId;
      }
      ComponentSingleStatBinding binding_statFour = ComponentSingleStatBinding.bind(statFour);

      id = R.id.statFive;
      View statFive = ViewBindings.findChildViewById(rootView, id);
      if (statFive == null) {
        break missingId;
      }
      ComponentSingleStatBinding binding_statFive = ComponentSingleStatBinding.bind(statFive);

      id = R.id.statSix;
      View statSix = ViewBindings.findChildViewById(rootView, id);
      if (statSix == null) {
        break missingId;
      }
      ComponentSingleStatBinding binding_statSix = ComponentSingleStatBinding.bind(statSix);

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.statsContainer;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ParentActivityStatsCardBinding((ConstraintLayout) rootView, firstButton, secondButton, binding_statOne, binding_statTwo, binding_statThree, binding_statFour, binding_statFive, binding_statSix, cardView, statsContainer, progressBar, titleText, subtitleText);
    }
    // Turns the failing id into its resource name and rethrows it as a NullPointerException. For
    // example, a missing secondButton is reported under the name of R.id.secondButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
