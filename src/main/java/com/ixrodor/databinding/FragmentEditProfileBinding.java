/*
 * Binds the fragment_edit_profile layout, a ScrollView root holding a form. The form is made of
 * text inputs and their wrapping layouts, image views, labels and a save button. Both inflate
 * paths end in bind. bind looks up all 22 children by id in field order and stops at the first
 * absent one. Otherwise it passes the found views, with the root cast to ScrollView, to the
 * constructor. The object only holds these references, so all input handling is done by its
 * callers.
 */
package com.ixrodor.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.components.MstTextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Six TextInputEditText fields, firstNameInput through cityInput, share one type; only the ids
   * used in bind keep them apart.
   */
  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  /**
   * The only AutoCompleteTextView in this binding; the other text inputs are all
   * TextInputEditText, so code written for one kind cannot simply be pointed at the other.
   */
  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final ImageView profileImage;

  /**
   * avatarFrame, avatarEditIcon and avatarRemoveIcon are ImageFilterView from the ConstraintLayout
   * utils, while profileImage is a plain ImageView. A plain ImageView under one of these three ids
   * fails the cast in bind.
   */
  @NonNull
  public final ImageFilterView avatarFrame;

  @NonNull
  public final ImageFilterView avatarEditIcon;

  @NonNull
  public final ImageFilterView avatarRemoveIcon;

  /**
   * The only stock TextInputLayout here. The five layouts from nameLayout to addressLayout are
   * MstTextInputLayout, so code that needs the custom type cannot use this one.
   */
  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final MstTextInputLayout nameLayout;

  @NonNull
  public final MstTextInputLayout surnameLayout;

  @NonNull
  public final MstTextInputLayout emailLayout;

  @NonNull
  public final MstTextInputLayout phoneLayout;

  @NonNull
  public final MstTextInputLayout addressLayout;

  /**
   * headerLabel, sectionLabel, footerLabel and infoLabel are four TextView fields. The assignments
   * in bind and the constructor are what tie each one to its id.
   */
  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextView footerLabel;

  /**
   * Takes 23 views, the root first. Many neighbouring parameters share a type, so swapping two of
   * them compiles and binds a view to the wrong field. bind passes them in declaration order.
   */
  public FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton saveButton, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText cityInput, @NonNull AutoCompleteTextView countryInput,
      @NonNull ImageView profileImage, @NonNull ImageFilterView avatarFrame,
      @NonNull ImageFilterView avatarEditIcon, @NonNull ImageFilterView avatarRemoveIcon,
      @NonNull TextInputLayout countryLayout, @NonNull TextView infoLabel,
      @NonNull MstTextInputLayout nameLayout, @NonNull MstTextInputLayout surnameLayout,
      @NonNull MstTextInputLayout emailLayout, @NonNull MstTextInputLayout phoneLayout,
      @NonNull MstTextInputLayout addressLayout, @NonNull TextView headerLabel,
      @NonNull TextView sectionLabel, @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.profileImage = profileImage;
    this.avatarFrame = avatarFrame;
    this.avatarEditIcon = avatarEditIcon;
    this.avatarRemoveIcon = avatarRemoveIcon;
    this.countryLayout = countryLayout;
    this.infoLabel = infoLabel;
    this.nameLayout = nameLayout;
    this.surnameLayout = surnameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.headerLabel = headerLabel;
    this.sectionLabel = sectionLabel;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so bind is handed the ScrollView root rather than the
    // parent, which it could not cast.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id, searches, and breaks out on null, leaving id on the failing
    // entry. Example: if countryInput is missing, seven lookups succeed and the eighth breaks with
    // id equal to R.id.countryInput. No later view, such as profileImage, is searched.
    missingId: {
      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.countryInput;
      // The result is cast-checked against AutoCompleteTextView. A TextInputEditText under this id
      // is not a subclass of it and fails with a ClassCastException.
      AutoCompleteTextView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.avatarFrame;
      ImageFilterView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarEditIcon;
      ImageFilterView avatarEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditIcon == null) {
        break missingId;
      }

      id = R.id.avatarRemoveIcon;
      ImageFilterView avatarRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarRemoveIcon == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      // The view under R.id.nameLayout must be an MstTextInputLayout. Any other class fails the
      // cast, and the same holds for the four layouts that follow.
      MstTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      MstTextInputLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      MstTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      MstTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      MstTextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.sectionLabel;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all 22 lookups succeed. A different root type
      // then throws a ClassCastException, and no binding is returned.
      return new FragmentEditProfileBinding((ScrollView) rootView, saveButton, firstNameInput, lastNameInput, emailInput, phoneInput, addressInput, cityInput, countryInput, profileImage, avatarFrame, avatarEditIcon, avatarRemoveIcon, countryLayout, infoLabel, nameLayout, surnameLayout, emailLayout, phoneLayout, addressLayout, headerLabel, sectionLabel, footerLabel);
    }
    // Runs only after a break; the id's resource name is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
