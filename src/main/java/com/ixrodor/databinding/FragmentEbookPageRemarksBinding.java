/*
 * Holds typed references to the views of the fragment_ebook_page_remarks layout. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order, casts the root to ConstraintLayout and stores every view in a final field. A
 * missing child stops bind with a NullPointerException that names the first absent id. The root
 * ends up in two fields: rootView, which getRoot returns, and rootLayout.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentEbookPageRemarksBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the inflated root to ConstraintLayout, so a layout whose top
   * element has another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUnused;

  /**
   * bodyText and remarksInput are both TextInputEditText, and headerText and remarksCard are both
   * TextView, so only the ids used in bind keep each pair apart.
   */
  @NonNull
  public final TextInputEditText bodyText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remarksCard;

  @NonNull
  public final ImageView remarksImage;

  @NonNull
  public final TextInputEditText remarksInput;

  /**
   * Declared as a plain View, so bind accepts any view class found under this id.
   */
  @NonNull
  public final View divider;
  /**
   * Never looked up by id: bind assigns the root view itself, so this is the same object as
   * rootView, typed only as View.
   */
  @NonNull
  public final View rootLayout;

  /**
   * Stores the views as given, with no checks of its own. Two MaterialButtons, two
   * TextInputEditTexts and two TextViews sit among the parameters, so argument position alone
   * decides which field gets which view. bind passes them in the order it finds them.
   */
  public FragmentEbookPageRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUnused, @NonNull TextInputEditText bodyText,
      @NonNull MaterialButton button, @NonNull TextView headerText,
      @NonNull ProgressBar progressBar, @NonNull TextView remarksCard, @NonNull ImageView remarksImage,
      @NonNull TextInputEditText remarksInput, @NonNull View divider, @NonNull View rootLayout) {
    this.rootView = rootView;
    this.buttonUnused = buttonUnused;
    this.bodyText = bodyText;
    this.button = button;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.remarksCard = remarksCard;
    this.remarksImage = remarksImage;
    this.remarksInput = remarksInput;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookPageRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookPageRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but always passes
    // false for attaching. Attaching is done below so that bind receives the layout's own root,
    // not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_ebook_page_remarks, parent, false);
    // attachToParent true with a null parent reaches parent.addView on null and throws a
    // NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookPageRemarksBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id just before its search, and a null result breaks out of this block. The
    // code after the block then reports whatever id was set last. Example: if bodyText and
    // remarksInput are both absent, the search stops at bodyText, so the message names bodyText
    // only.
    missingId: {
      id = R.id.buttonUnused;
      // findChildViewById searches rootView's descendants. The declared local type makes the
      // result cast-checked, so a view of another class under this id throws a ClassCastException
      // instead of being stored.
      MaterialButton buttonUnused = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnused == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextInputEditText bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remarksCard;
      TextView remarksCard = ViewBindings.findChildViewById(rootView, id);
      if (remarksCard == null) {
        break missingId;
      }

      id = R.id.remarksImage;
      ImageView remarksImage = ViewBindings.findChildViewById(rootView, id);
      if (remarksImage == null) {
        break missingId;
      }

      id = R.id.remarksInput;
      TextInputEditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself fills rootLayout. No lookup happens, so this step cannot fail.
      View rootLayout = rootView;

      return new FragmentEbookPageRemarksBinding((ConstraintLayout) rootView, buttonUnused, bodyText, button, headerText, progressBar, remarksCard, remarksImage, remarksInput, divider, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
