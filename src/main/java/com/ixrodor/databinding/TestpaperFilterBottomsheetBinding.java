/*
 * Binds testpaper_filter_bottomsheet. bind requires nine children: apply and reset buttons, a
 * search TextInputEditText, a plain AutoCompleteTextView, a back image, three texts and a
 * MaterialAutoCompleteTextView for subjects. The constructor stores them alongside the root
 * ConstraintLayout. The inflate overloads end in bind, and a missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class TestpaperFilterBottomsheetBinding implements ViewBinding {

  public final MaterialButton btnApply;

  public final MaterialButton btnResetFilter;

  public final TextInputEditText etSearch;

  /**
   * Found under R.id.dropdownInput and kept apart from etSubjects, which is a
   * MaterialAutoCompleteTextView.
   */
  public final AutoCompleteTextView dropdownInput;

  public final ImageView ivBottomBack;

  public final TextView tvFilter;

  public final TextView tvSearch;

  public final TextView tvSubject;

  /**
   * The root given to bind, private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView etSubjects;

  /**
   * etSubjects is the last parameter, matching the order of the lookups in bind.
   */
  public TestpaperFilterBottomsheetBinding(ConstraintLayout rootView,
      MaterialButton btnApply, MaterialButton btnResetFilter, TextInputEditText etSearch,
      AutoCompleteTextView dropdownInput, ImageView ivBottomBack, TextView tvFilter,
      TextView tvSearch, TextView tvSubject, @NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView etSubjects) {
    this.btnApply = btnApply;
    this.btnResetFilter = btnResetFilter;
    this.etSearch = etSearch;
    this.dropdownInput = dropdownInput;
    this.ivBottomBack = ivBottomBack;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
    this.tvSubject = tvSubject;
    this.rootView = rootView;
    this.etSubjects = etSubjects;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestpaperFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestpaperFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params. Attaching is a separate addView
    // that needs the parent non-null.
    View root = inflater.inflate(R.layout.testpaper_filter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestpaperFilterBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup breaks out here with id still set to its own id.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.dropdownInput;
      AutoCompleteTextView dropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Checked last. For example, with both ivBottomBack and etSubjects absent, the exception
      // names ivBottomBack.
      id = R.id.etSubjects;
      com.google.android.material.textfield.MaterialAutoCompleteTextView etSubjects = ViewBindings.findChildViewById(rootView, id);
      if (etSubjects == null) {
        break missingId;
      }

      // The cast follows all nine lookups, so a wrong root type throws ClassCastException only
      // after every child was found.
      return new TestpaperFilterBottomsheetBinding((ConstraintLayout) rootView, btnApply, btnResetFilter, etSearch, dropdownInput, ivBottomBack, tvFilter, tvSearch, tvSubject, etSubjects);
    }
    // id names the first lookup that failed. Its resource name is used as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
