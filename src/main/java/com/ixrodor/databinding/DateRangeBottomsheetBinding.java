/*
 * Binds date_range_bottomsheet, a ConstraintLayout root with a close image, a title, a RadioGroup
 * and five RadioButtons. inflate builds the tree and passes it to bind, which checks all eight ids
 * in order, casts the root and hands the views to the constructor. The radio buttons are searched
 * from the root, not from optionsGroup, so bind succeeds wherever they sit below the root.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class DateRangeBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbOption3;

  @NonNull
  public final RadioButton rbOption4;

  @NonNull
  public final RadioButton rbOption5;

  /**
   * A RadioGroup keeps single selection only among RadioButtons that are its direct children. bind
   * does not check that rbOption1 to rbOption5 are placed inside it.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView tvBottomTitle;

  public DateRangeBottomsheetBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon,
      @NonNull RadioButton rbOption1, @NonNull RadioButton rbOption2,
      @NonNull RadioButton rbOption3, @NonNull RadioButton rbOption4,
      @NonNull RadioButton rbOption5, @NonNull RadioGroup optionsGroup,
      @NonNull TextView tvBottomTitle) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.rbOption4 = rbOption4;
    this.rbOption5 = rbOption5;
    this.optionsGroup = optionsGroup;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateRangeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent supplies layout params only. Attaching is done by addView and needs a non-null
   * parent.
   */
  @NonNull
  public static DateRangeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_range_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rbOption3 is missing, closeIcon, rbOption1 and rbOption2 are found first, and the message
   * names rbOption3.
   */
  @NonNull
  public static DateRangeBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rbOption1;
      RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton rbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption3 == null) {
        break missingId;
      }

      id = R.id.rbOption4;
      RadioButton rbOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption4 == null) {
        break missingId;
      }

      id = R.id.rbOption5;
      RadioButton rbOption5 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption5 == null) {
        break missingId;
      }

      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight children were found.
      return new DateRangeBottomsheetBinding((ConstraintLayout) rootView, closeIcon, rbOption1, rbOption2, rbOption3, rbOption4, rbOption5, optionsGroup, tvBottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
