/*
 * Binds popup_guide_item. bind requires a SwitchCompat under switchPopup and a TextView under
 * tvPopupTitle, then stores both with the root ConstraintLayout. The inflate overloads end in
 * bind, and a missing child is reported as a NullPointerException carrying its resource name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

public final class PopupGuideItemBinding implements ViewBinding {

  public final SwitchCompat popupSwitch;

  public final TextView titleText;

  @NonNull
  private final ConstraintLayout rootView;

  public PopupGuideItemBinding(@NonNull ConstraintLayout rootView, SwitchCompat popupSwitch, TextView titleText) {
    this.popupSwitch = popupSwitch;
    this.titleText = titleText;
    this.rootView = rootView;
  }

  public static PopupGuideItemBinding bind(View view) {
    int id;
    // The switch is checked before the title. If both are missing, the exception names
    // switchPopup.
    missingId: {
      id = R.id.switchPopup;
      SwitchCompat popupSwitch = ViewBindings.findChildViewById(view, id);
      if (popupSwitch == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a wrong root type surfaces last.
      ConstraintLayout rootView = (ConstraintLayout) view;

      return new PopupGuideItemBinding(rootView, popupSwitch, titleText);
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
  public static PopupGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.popup_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
