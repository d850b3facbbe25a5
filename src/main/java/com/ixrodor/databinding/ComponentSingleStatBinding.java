package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

public final class ComponentSingleStatBinding implements ViewBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView statTitleText;

  public ComponentSingleStatBinding(@NonNull TextView infoText, @NonNull TextView numberText,
      @NonNull TextView statTitleText) {
    this.infoText = infoText;
    this.numberText = numberText;
    this.statTitleText = statTitleText;
  }

  @NonNull
  public static ComponentSingleStatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in the order info, number, title. If several are missing, only the first of them
    // is named in the exception.
    missingId: {
      id = R.id.tvStatInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.tvStatInfo);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvStatNumber;
      TextView numberText = ViewBindings.findChildViewById(rootView, R.id.tvStatNumber);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tvStatTitle;
      TextView statTitleText = ViewBindings.findChildViewById(rootView, R.id.tvStatTitle);
      if (statTitleText == null) {
        break missingId;
      }

      // The root type is checked last: a root that is not a ConstraintLayout throws
      // ClassCastException only once all three texts were found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ComponentSingleStatBinding(infoText, numberText, statTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
