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

/**
 * Holds the views of the edit profile form. The root is a ScrollView, and getRoot returns that
 * type.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton saveButton;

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
   * The country field is an AutoCompleteTextView, unlike the other inputs. It offers suggestions
   * only after an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageFilterView avatarFrame;

  @NonNull
  public final ImageFilterView avatarEditIcon;

  @NonNull
  public final ImageFilterView avatarRemoveIcon;

  /**
   * The country wrapper is typed TextInputLayout, while the wrappers below are MstTextInputLayout.
   * Code that walks all wrappers together has to handle both types.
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

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextView footerLabel;

  /**
   * Arguments are positional and many share a type: six TextInputEditText, three ImageFilterView
   * and five MstTextInputLayout in a row. Passing firstNameInput and lastNameInput in swapped
   * order compiles but saves each name into the other field. Keep the order in step with the field
   * list.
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

}
