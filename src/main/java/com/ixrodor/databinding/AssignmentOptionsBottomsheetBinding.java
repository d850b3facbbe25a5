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
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;

public final class AssignmentOptionsBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView mcDelete;

  @NonNull
  public final MaterialCardView mcEdit;

  @NonNull
  public final MaterialCardView mcExtend;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExtend;

  @NonNull
  public final View deleteCard;
  @NonNull
  public final TextView deleteText;
  @NonNull
  public final TextInputEditText editCard;
  @NonNull
  public final TextInputEditText editText;
  @NonNull
  public final LinearLayout llClosedOption;
  @NonNull
  public final LinearLayout llEdit;
  @NonNull
  public final LinearLayout llExtendDeadline;
  @NonNull
  public final TextView tvExtendDeadline;

  public AssignmentOptionsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView mcDelete, @NonNull MaterialCardView mcEdit,
      @NonNull MaterialCardView mcExtend, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvExtend, @NonNull View deleteCard, @NonNull TextView deleteText, @NonNull TextInputEditText editCard, @NonNull TextInputEditText editText, @NonNull LinearLayout llClosedOption, @NonNull LinearLayout llEdit, @NonNull LinearLayout llExtendDeadline, @NonNull TextView tvExtendDeadline) {
    this.rootView = rootView;
    this.mcDelete = mcDelete;
    this.mcEdit = mcEdit;
    this.mcExtend = mcExtend;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExtend = tvExtend;
    this.deleteCard = deleteCard;
    this.deleteText = deleteText;
    this.editCard = editCard;
    this.editText = editText;
    this.llClosedOption = llClosedOption;
    this.llEdit = llEdit;
    this.llExtendDeadline = llExtendDeadline;
    this.tvExtendDeadline = tvExtendDeadline;
  }

  @NonNull
  public static AssignmentOptionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so layout_ attributes on the root element are
    // not applied. The caller adds the returned root to a container itself.
    View rootView = inflater.inflate(R.layout.assignment_options_bottomsheet, null, false);
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out. The exception names only the
    // first missing view, even when several are absent.
    missingId: {
      // The three icons and the options container must be present or inflation fails, although the
      // binding keeps only the cards and their labels.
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
      MaterialCardView mcDelete = ViewBindings.findChildViewById(rootView, R.id.mcDelete);
      if (mcDelete == null) {
        break missingId;
      }

      id = R.id.mcEdit;
      MaterialCardView mcEdit = ViewBindings.findChildViewById(rootView, R.id.mcEdit);
      if (mcEdit == null) {
        break missingId;
      }

      id = R.id.mcExtend;
      MaterialCardView mcExtend = ViewBindings.findChildViewById(rootView, R.id.mcExtend);
      if (mcExtend == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExtend;
      TextView tvExtend = ViewBindings.findChildViewById(rootView, R.id.tvExtend);
      if (tvExtend == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new AssignmentOptionsBottomsheetBinding((ConstraintLayout) rootView, mcDelete,
          mcEdit, mcExtend, tvDelete, tvEdit, tvExtend);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentOptionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assignment_options_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentOptionsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mcDelete;
      MaterialCardView mcDelete = ViewBindings.findChildViewById(rootView, id);
      if (mcDelete == null) {
        break missingId;
      }

      id = R.id.mcEdit;
      MaterialCardView mcEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcEdit == null) {
        break missingId;
      }

      id = R.id.mcExtend;
      MaterialCardView mcExtend = ViewBindings.findChildViewById(rootView, id);
      if (mcExtend == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExtend;
      TextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.deleteCard;
      View deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.editCard;
      TextInputEditText editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.tvExtendDeadline;
      TextView tvExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendDeadline == null) {
        break missingId;
      }

      return new AssignmentOptionsBottomsheetBinding((ConstraintLayout) rootView, mcDelete, mcEdit, mcExtend, tvDelete, tvEdit, tvExtend, deleteCard, deleteText, editCard, editText, llClosedOption, llEdit, llExtendDeadline, tvExtendDeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
