package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the remarks bottom sheet. All fields are final and set once in the
 * constructor.
 */
public final class ViewRemarksBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView footerView;

  /**
   * No lookup or null check happens here, so callers must pass views in parameter order. Nine
   * TextViews share one type, so swapped arguments still compile.
   */
  public ViewRemarksBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout container,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView dateView,
      @NonNull TextView nameView, @NonNull TextView statusView, @NonNull TextView valueView,
      @NonNull TextView labelView, @NonNull TextView noteView, @NonNull TextView footerView) {
    this.icon = icon;
    this.container = container;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.noteView = noteView;
    this.footerView = footerView;
  }
}
