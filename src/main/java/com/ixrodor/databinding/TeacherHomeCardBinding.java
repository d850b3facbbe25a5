package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class TeacherHomeCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeCardItem;

  @NonNull
  public final TeacherHomeCardItemBinding cardItemSecond;

  @NonNull
  public final TextView tvHomeCardTitle;

  @NonNull
  public final ImageView ivHomeCardIcon;

  @NonNull
  public final ConstraintLayout clHomeCard;

  @NonNull
  public final MaterialCardView cvHomeCard;

  @NonNull
  public final TextView tvSingleCardTitle;

  @NonNull
  public final TextView tvSingleCardDescription;

  @NonNull
  public final TeacherHomeCardItemBinding cardItemFirst;

  public TeacherHomeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeCardItem,
      @NonNull TeacherHomeCardItemBinding cardItemSecond,
      @NonNull TextView tvHomeCardTitle,
      @NonNull ImageView ivHomeCardIcon,
      @NonNull ConstraintLayout clHomeCard,
      @NonNull MaterialCardView cvHomeCard,
      @NonNull TextView tvSingleCardTitle,
      @NonNull TextView tvSingleCardDescription,
      @NonNull TeacherHomeCardItemBinding cardItemFirst) {
    this.rootView = rootView;
    this.clHomeCardItem = clHomeCardItem;
    this.cardItemSecond = cardItemSecond;
    this.tvHomeCardTitle = tvHomeCardTitle;
    this.ivHomeCardIcon = ivHomeCardIcon;
    this.clHomeCard = clHomeCard;
    this.cvHomeCard = cvHomeCard;
    this.tvSingleCardTitle = tvSingleCardTitle;
    this.tvSingleCardDescription = tvSingleCardDescription;
    this.cardItemFirst = cardItemFirst;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherHomeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clHomeCardItem;
      ConstraintLayout clHomeCardItem = ViewBindings.findChildViewById(rootView, id);
      if (clHomeCardItem == null) {
        break missingId;
      }

      id = R.id.cardItemSecond;
      View cardItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardItemSecond == null) {
        break missingId;
      }
      TeacherHomeCardItemBinding binding_cardItemSecond = TeacherHomeCardItemBinding.bind(cardItemSecond);

      id = R.id.tvHomeCardTitle;
      TextView tvHomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCardTitle == null) {
        break missingId;
      }

      id = R.id.ivHomeCardIcon;
      ImageView ivHomeCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCardIcon == null) {
        break missingId;
      }

      id = R.id.clHomeCard;
      ConstraintLayout clHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (clHomeCard == null) {
        break missingId;
      }

      id = R.id.cvHomeCard;
      MaterialCardView cvHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeCard == null) {
        break missingId;
      }

      id = R.id.tvSingleCardTitle;
      TextView tvSingleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCardTitle == null) {
        break missingId;
      }

      id = R.id.tvSingleCardDescription;
      TextView tvSingleCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCardDescription == null) {
        break missingId;
      }

      id = R.id.cardItemFirst;
      View cardItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardItemFirst == null) {
        break missingId;
      }
      TeacherHomeCardItemBinding binding_cardItemFirst = TeacherHomeCardItemBinding.bind(cardItemFirst);

      return new TeacherHomeCardBinding((ConstraintLayout) rootView, clHomeCardItem, binding_cardItemSecond, tvHomeCardTitle, ivHomeCardIcon, clHomeCard, cvHomeCard, tvSingleCardTitle, tvSingleCardDescription, binding_cardItemFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
