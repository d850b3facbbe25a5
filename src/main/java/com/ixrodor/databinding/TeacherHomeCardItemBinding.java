/*
 * Binds teacher_home_card_item. inflate ends in bind, which looks up a chip, the title and
 * description texts and several card-level ids under the given root, then passes everything to the
 * constructor. Only the chip, the title lookups and the description stop bind when absent; the
 * rest are passed on as found. The root ConstraintLayout is stored both as rootView and as
 * clHomeCardItem.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.components.MstChip;
import com.ixrodor.nepal.R;

public final class TeacherHomeCardItemBinding implements ViewBinding {

  /**
   * The same object as clHomeCardItem, since bind passes the root for both.
   */
  public final ConstraintLayout rootView;

  /**
   * Set from the constructor's chip parameter.
   */
  public final MstChip chipOnlyOnWeb;

  public final ConstraintLayout clHomeCardItem;

  public final TextView tvHomeCardTitle;

  public final TextView tvSingleCardTitle;

  @NonNull
  public final MaterialCardView cardItemSecond;

  @NonNull
  public final ImageView ivHomeCardIcon;

  @NonNull
  public final ConstraintLayout clHomeCard;

  @NonNull
  public final MaterialCardView cvHomeCard;

  @NonNull
  public final TextView tvSingleCardDescription;

  @NonNull
  public final MaterialCardView cardItemFirst;

  /**
   * Stores every argument as given, with no checks of its own.
   */
  public TeacherHomeCardItemBinding(ConstraintLayout rootView, MstChip chip,
      ConstraintLayout clHomeCardItem, TextView tvHomeCardTitle, TextView tvSingleCardTitle, @NonNull MaterialCardView cardItemSecond, @NonNull ImageView ivHomeCardIcon, @NonNull ConstraintLayout clHomeCard, @NonNull MaterialCardView cvHomeCard, @NonNull TextView tvSingleCardDescription, @NonNull MaterialCardView cardItemFirst) {
    this.rootView = rootView;
    this.chipOnlyOnWeb = chip;
    this.clHomeCardItem = clHomeCardItem;
    this.tvHomeCardTitle = tvHomeCardTitle;
    this.tvSingleCardTitle = tvSingleCardTitle;
    this.cardItemSecond = cardItemSecond;
    this.ivHomeCardIcon = ivHomeCardIcon;
    this.clHomeCard = clHomeCard;
    this.cvHomeCard = cvHomeCard;
    this.tvSingleCardDescription = tvSingleCardDescription;
    this.cardItemFirst = cardItemFirst;
  }

  /**
   * Requires the chip, description and title under view; the first one missing is named in a
   * NullPointerException. The card-level views (both items, icon, card) are teacher_home_card's: null here.
   */
  public static TeacherHomeCardItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.chipOnlyOnWeb;
      MstChip chip = ViewBindings.findChildViewById(view, id);
      if (chip == null) {
        break missingId;
      }

      // Not a lookup: the root itself is used, so no id is checked for it.
      ConstraintLayout clHomeCardItem = ((ConstraintLayout) view);

      id = R.id.tvSingleCardTitle;
      TextView tvHomeCardTitle = ViewBindings.findChildViewById(view, id);
      if (tvHomeCardTitle == null) {
        break missingId;
      }

      id = R.id.tvSingleCardTitle;
      TextView tvSingleCardTitle = ViewBindings.findChildViewById(view, id);
      if (tvSingleCardTitle == null) {
        break missingId;
      }
      // This lookup and the next three have no null check, so bind continues whatever they return.
      // id still changes, but the next checked lookup resets it before any break, so the exception
      // never names one of these four.
      id = R.id.cardItemSecond;
      MaterialCardView cardItemSecond = ViewBindings.findChildViewById(view, id);

      id = R.id.ivHomeCardIcon;
      ImageView ivHomeCardIcon = ViewBindings.findChildViewById(view, id);

      id = R.id.clHomeCard;
      ConstraintLayout clHomeCard = ViewBindings.findChildViewById(view, id);

      id = R.id.cvHomeCard;
      MaterialCardView cvHomeCard = ViewBindings.findChildViewById(view, id);

      id = R.id.tvSingleCardDescription;
      TextView tvSingleCardDescription = ViewBindings.findChildViewById(view, id);
      if (tvSingleCardDescription == null) {
        break missingId;
      }

      // Unchecked, and after the last required view, so it can never cause the throw.
      id = R.id.cardItemFirst;
      MaterialCardView cardItemFirst = ViewBindings.findChildViewById(view, id);


      return new TeacherHomeCardItemBinding((ConstraintLayout) view, chip, clHomeCardItem,
          tvHomeCardTitle, tvSingleCardTitle, cardItemSecond, ivHomeCardIcon, clHomeCard, cvHomeCard, tvSingleCardDescription, cardItemFirst);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHomeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHomeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. A true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.teacher_home_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
