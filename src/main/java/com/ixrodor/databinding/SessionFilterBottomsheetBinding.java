/*
 * Binds session_filter_bottomsheet: three radio buttons, their RadioGroup and a title text under a
 * ConstraintLayout root. There are two independent entry points. inflate inflates and runs its own
 * lookups, and bind checks an already inflated view. Their required sets differ by one id: inflate
 * also demands ivBottomBack. Either path throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

public final class SessionFilterBottomsheetBinding implements ViewBinding {

  /**
   * Public and also returned by getRoot as the same object.
   */
  public final ConstraintLayout rootView;

  public final RadioButton option1Button;

  public final RadioButton option2Button;

  public final RadioButton option3Button;

  public final RadioGroup sessionGroup;

  public final TextView titleText;

  /**
   * Stores the views as given. Both factories call it with the same argument order.
   */
  public SessionFilterBottomsheetBinding(ConstraintLayout rootView, RadioButton option1Button,
      RadioButton option2Button, RadioButton option3Button, RadioGroup sessionGroup,
      TextView titleText) {
    this.rootView = rootView;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.option3Button = option3Button;
    this.sessionGroup = sessionGroup;
    this.titleText = titleText;
  }

  /**
   * Inflates with a null parent and does not call bind. Unlike bind, it also requires
   * ivBottomBack, which it checks and then discards.
   */
  public static SessionFilterBottomsheetBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.session_filter_bottomsheet, null, false);
    int id;
    missingId: {
      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(view, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.rbOption1;
      RadioButton option1Button = ViewBindings.findChildViewById(view, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton option2Button = ViewBindings.findChildViewById(view, id);
      if (option2Button == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton option3Button = ViewBindings.findChildViewById(view, id);
      if (option3Button == null) {
        break missingId;
      }

      id = R.id.rgSessions;
      RadioGroup sessionGroup = ViewBindings.findChildViewById(view, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A wrong root type throws
      // ClassCastException.
      return new SessionFilterBottomsheetBinding((ConstraintLayout) view, option1Button,
          option2Button, option3Button, sessionGroup, titleText);
    }
    // id is the first id whose lookup came back empty. Its resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks five ids in the order rbOption1, rbOption2, rbOption3, rgSessions, tvBottomTitle. For
   * example, a view lacking only ivBottomBack passes here, though inflate would reject the same
   * layout.
   */
  @NonNull
  public static SessionFilterBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbOption1;
      RadioButton option1Button = ViewBindings.findChildViewById(rootView, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton option2Button = ViewBindings.findChildViewById(rootView, id);
      if (option2Button == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton option3Button = ViewBindings.findChildViewById(rootView, id);
      if (option3Button == null) {
        break missingId;
      }

      id = R.id.rgSessions;
      RadioGroup sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Same constructor call as in inflate, so both paths yield an identically filled binding.
      return new SessionFilterBottomsheetBinding((ConstraintLayout) rootView, option1Button, option2Button, option3Button, sessionGroup, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
