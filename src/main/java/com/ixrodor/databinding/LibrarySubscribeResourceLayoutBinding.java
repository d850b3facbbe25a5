/*
 * Binds the library_subscribe_resource_layout layout: a ConstraintLayout root holding an image,
 * four texts, three buttons and a subscribe panel. bind looks up all nine children, fails on the
 * first absent one, and builds the binding from every child except the image. getRoot returns
 * rootLayout; inflate delegates to bind.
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

public final class LibrarySubscribeResourceLayoutBinding implements ViewBinding {

  @NonNull
  public final MaterialButton openStoreButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView secondaryErrorMessage;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final MaterialButton btnVisitStore;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View layoutSubscribe;

  /**
   * The root is the second parameter, not the first; openStoreButton leads.
   */
  public LibrarySubscribeResourceLayoutBinding(@NonNull MaterialButton openStoreButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView errorMessage,
      @NonNull TextView secondaryErrorMessage, @NonNull MaterialButton btnSubscribe, @NonNull MaterialButton btnVisitStore, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View layoutSubscribe) {
    this.openStoreButton = openStoreButton;
    this.rootLayout = rootLayout;
    this.errorMessage = errorMessage;
    this.secondaryErrorMessage = secondaryErrorMessage;
    this.btnSubscribe = btnSubscribe;
    this.btnVisitStore = btnVisitStore;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.layoutSubscribe = layoutSubscribe;
  }

  @NonNull
  public static LibrarySubscribeResourceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block and is reported below.
    missingId: {
      // Checked first, before the root is cast, so a missing btnOpenStore is reported even if the
      // root has the wrong type.
      id = R.id.btnOpenStore;
      MaterialButton openStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (openStoreButton == null) {
        break missingId;
      }

      // Cast after the first lookup; from here on, a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The image must exist for bind to succeed, though no field keeps it.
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

      id = R.id.tv_secondaryErrorMessageLibrary;
      TextView secondaryErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryErrorMessage == null) {
        break missingId;
      }
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnVisitStore;
      MaterialButton btnVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitStore == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layoutSubscribe;
      // Looked up as a plain View, so this only requires that some view carry the id.
      View layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }


      return new LibrarySubscribeResourceLayoutBinding(openStoreButton, rootLayout, errorMessage,
          secondaryErrorMessage, btnSubscribe, btnVisitStore, tvDescription, tvTitle, layoutSubscribe);
    }
    // With nine lookups in order, id names the first failure. For example, if only btnVisitStore
    // is absent, five checks pass and the sixth puts its resource name into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LibrarySubscribeResourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrarySubscribeResourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent adds the root with addView
    // and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.library_subscribe_resource_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
