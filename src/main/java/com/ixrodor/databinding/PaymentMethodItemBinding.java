/*
 * Binds payment_method_item. bind finds the check box, logo image and payment text under the given
 * view, and the constructor stores them with the root ConstraintLayout. Both inflate overloads end
 * in bind, and a missing child stops it with a NullPointerException that names that child's id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;

public final class PaymentMethodItemBinding implements ViewBinding {

  /**
   * Public here and also returned by getRoot. Both give the same ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final ImageView logoImage;

  public final TextView paymentText;

  public PaymentMethodItemBinding(ConstraintLayout rootView, CheckBox checkBox,
      ImageView logoImage, TextView paymentText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.logoImage = logoImage;
    this.paymentText = paymentText;
  }

  public static PaymentMethodItemBinding bind(View view) {
    int id;
    // The first failed lookup leaves through this label with id still set to that view's id. The
    // throw below turns that id into a resource name.
    missingId: {
      id = R.id.checkBoxPackageBuy;
      CheckBox checkBox = ViewBindings.findChildViewById(view, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivPackageBuyLogo;
      ImageView logoImage = ViewBindings.findChildViewById(view, id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A wrong root type therefore shows up as
      // ClassCastException only once those two children have been found.
      ConstraintLayout rootView = ((ConstraintLayout) view);

      id = R.id.tvPackageBuyPayment;
      TextView paymentText = ViewBindings.findChildViewById(view, id);
      if (paymentText == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding(rootView, checkBox, logoImage, paymentText
      );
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
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
