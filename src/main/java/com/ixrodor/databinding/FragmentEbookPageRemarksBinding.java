package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds direct references to the views of the ebook page remarks layout, so callers skip repeated
 * lookups. All fields are final, so this object never points at a different view once built.
 */
public final class FragmentEbookPageRemarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText remarksInput;

  @NonNull
  public final ImageView remarksImage;

  @NonNull
  public final MaterialCardView remarksCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View divider;

  public FragmentEbookPageRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextInputEditText remarksInput,
      @NonNull ImageView remarksImage, @NonNull MaterialCardView remarksCard,
      @NonNull ProgressBar progressBar, @NonNull TextView headerText, @NonNull TextView bodyText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.remarksInput = remarksInput;
    this.remarksImage = remarksImage;
    this.remarksCard = remarksCard;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
