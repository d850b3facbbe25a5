/*
 * Binds the assignment_options_bottomsheet layout in a single step. inflate builds the tree with
 * no parent, then checks fourteen child ids in order before constructing the binding. The three
 * icons and llMenuOptions must be present for inflate to succeed; the constructor receives the
 * cards, text views and linear layouts. tvDelete and tvEdit are second names for the same objects
 * as deleteText and editText, so changes through either name affect one view. Besides the public
 * constructor, inflate is the only way to obtain a binding, and it inflates a new tree each time.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class AssignmentOptionsBottomsheetBinding implements ViewBinding {
  /**
   * Public here, and also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView deleteCard;

  @NonNull
  public final MaterialCardView editCard;

  @NonNull
  public final MaterialCardView extendCard;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView extendText;
  /**
   * Found by the id tvExtendDeadline, which is separate from the tvExtend view held in extendText.
   */
  @NonNull
  public final TextView tvExtendDeadline;

  @NonNull
  public final LinearLayout llClosedOption;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llExtendDeadline;

  /**
   * Same TextView object as deleteText; the constructor assigns both from one parameter.
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * Same TextView object as editText, assigned from the same parameter.
   */
  @NonNull
  public final TextView tvEdit;


  /**
   * Takes eleven views and fills thirteen fields. tvDelete and tvEdit are copied from deleteText
   * and editText rather than passed in.
   */
  public AssignmentOptionsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView deleteCard, @NonNull MaterialCardView editCard,
      @NonNull MaterialCardView extendCard, @NonNull TextView deleteText,
      @NonNull TextView editText, @NonNull TextView extendText, @NonNull TextView tvExtendDeadline, @NonNull LinearLayout llClosedOption, @NonNull LinearLayout llEdit, @NonNull LinearLayout llExtendDeadline) {
    this.rootView = rootView;
    this.deleteCard = deleteCard;
    this.editCard = editCard;
    this.extendCard = extendCard;
    this.deleteText = deleteText;
    this.editText = editText;
    this.extendText = extendText;
    this.tvExtendDeadline = tvExtendDeadline;
    this.llClosedOption = llClosedOption;
    this.llEdit = llEdit;
    this.llExtendDeadline = llExtendDeadline;
    this.tvDelete = deleteText;
    this.tvEdit = editText;
  }

  @NonNull
  public static AssignmentOptionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. The caller supplies
    // them when adding the root somewhere.
    View rootView = inflater.inflate(R.layout.assignment_options_bottomsheet, null, false);
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The icon lookups come first, so a layout missing both an icon and a card reports the icon.
      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, R.id.ivEdit);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.ivExtend;
      ImageView extendIcon = ViewBindings.findChildViewById(rootView, R.id.ivExtend);
      if (extendIcon == null) {
        break missingId;
      }

      id = R.id.llMenuOptions;
      LinearLayout llMenuOptions = ViewBindings.findChildViewById(rootView, R.id.llMenuOptions);
      if (llMenuOptions == null) {
        break missingId;
      }

      id = R.id.mcDelete;
      MaterialCardView deleteCard = ViewBindings.findChildViewById(rootView, R.id.mcDelete);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.mcEdit;
      MaterialCardView editCard = ViewBindings.findChildViewById(rootView, R.id.mcEdit);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.mcExtend;
      MaterialCardView extendCard = ViewBindings.findChildViewById(rootView, R.id.mcExtend);
      if (extendCard == null) {
        break missingId;
      }

      // The view found by tvDelete becomes deleteText in the constructor, and therefore also
      // tvDelete.
      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView editText = ViewBindings.findChildViewById(rootView, R.id.tvEdit);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvExtend;
      TextView extendText = ViewBindings.findChildViewById(rootView, R.id.tvExtend);
      if (extendText == null) {
        break missingId;
      }

      id = R.id.tvExtendDeadline;
      TextView tvExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendDeadline == null) {
        break missingId;
      }

      id = R.id.llClosedOption;
      LinearLayout llClosedOption = ViewBindings.findChildViewById(rootView, id);
      if (llClosedOption == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llExtendDeadline;
      LinearLayout llExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llExtendDeadline == null) {
        break missingId;
      }

      // Casting after all fourteen checks means a root that is not a ConstraintLayout is noticed
      // only once every child was found.
      return new AssignmentOptionsBottomsheetBinding((ConstraintLayout) rootView, deleteCard,
          editCard, extendCard, deleteText, editText, extendText, tvExtendDeadline, llClosedOption, llEdit, llExtendDeadline);
    }
    // Reached only through a break, with id holding the first missing view's id. For example, it
    // holds R.id.mcEdit when ivDelete through mcDelete were found but mcEdit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
