/*
 * Binds select_assignment_bottom_sheet, whose root is a NestedScrollView. bind requires four
 * children: the continue button, the close image, the assignment-type RecyclerView and the title
 * text. The constructor stores them and also points actionButton at the continue button. The
 * inflate overloads end in bind, and the first missing child is named in a NullPointerException.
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

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SelectAssignmentBottomSheetBinding implements ViewBinding {

  public final MaterialButton btnContinue;

  public final ImageView closeImage;

  public final RecyclerView rvAssignmentTypes;

  public final TextView tvBottomTitle;

  /** The continue button, as the assignments screen names it. */
  public final MaterialButton actionButton;

  /**
   * The root passed to bind, cast to NestedScrollView rather than ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Takes four child views. actionButton is not a parameter: it is set from btnContinue, so the
   * two fields are the same MaterialButton.
   */
  public SelectAssignmentBottomSheetBinding(NestedScrollView rootView, MaterialButton btnContinue,
      ImageView closeImage, RecyclerView rvAssignmentTypes, TextView tvBottomTitle) {
    this.btnContinue = btnContinue;
    this.closeImage = closeImage;
    this.rvAssignmentTypes = rvAssignmentTypes;
    this.tvBottomTitle = tvBottomTitle;
    this.actionButton = btnContinue;
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAssignmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAssignmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attachToParent then needs it non-null for addView.
    View root = inflater.inflate(R.layout.select_assignment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAssignmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the return. id then still holds the id that was not found.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rvAssignmentTypes;
      RecyclerView rvAssignmentTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignmentTypes == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException for any other root type, after all
      // four children were found.
      return new SelectAssignmentBottomSheetBinding((NestedScrollView) rootView, btnContinue, closeImage, rvAssignmentTypes, tvBottomTitle);
    }
    // Converts the unfound id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
