/*
 * Binds the library_error_view layout: a ConstraintLayout root with an image, a message text and
 * two buttons. bind requires all four children, keeps the message and the btnChange button, and
 * passes the root twice, so layoutChangeFilters and rootLayout name the same view. getRoot returns
 * rootLayout; inflate inflates the layout and delegates to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

public final class LibraryErrorViewBinding implements ViewBinding {

  /** The whole no-result panel (the root), which the resources show for an empty result and hide otherwise. */
  @NonNull
  public final ConstraintLayout layoutChangeFilters;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialButton btnChange;

  public LibraryErrorViewBinding(@NonNull ConstraintLayout layoutChangeFilters,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView errorMessage, @NonNull MaterialButton btnChange) {
    this.layoutChangeFilters = layoutChangeFilters;
    this.rootLayout = rootLayout;
    this.errorMessage = errorMessage;
    this.btnChange = btnChange;
  }

  @NonNull
  public static LibraryErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // btnChangeFilter must exist or bind throws, but only btnChange is stored on the binding.
      id = R.id.btnChangeFilter;
      MaterialButton btnChangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFilter == null) {
        break missingId;
      }

      // The cast comes between lookups. A root missing btnChangeFilter is reported as a missing id
      // first; only after that button is found does a non-ConstraintLayout root throw
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_errorImageLibrary;
      ImageView errorImageLibrary = ViewBindings.findChildViewById(rootView, id);
      if (errorImageLibrary == null) {
        break missingId;
      }

      id = R.id.tv_errorMessageLibrary;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.btnChange;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }


      return new LibraryErrorViewBinding(rootLayout, rootLayout, errorMessage, btnChange);
    }
    // id is whichever lookup failed first, in the order btnChangeFilter, iv_errorImageLibrary,
    // tv_errorMessageLibrary, btnChange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LibraryErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters only; attaching happens through addView, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.library_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
