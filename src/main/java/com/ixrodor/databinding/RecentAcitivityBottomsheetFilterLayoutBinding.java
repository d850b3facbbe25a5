/*
 * Gives typed access to the ten views of the recent_acitivity_bottomsheet_filter_layout layout: an
 * AutoCompleteTextView, two TextInputEditTexts, two MaterialButtons, an ImageView and four
 * TextViews, under a ConstraintLayout root. inflate inflates the layout and passes the root to
 * bind. bind resolves each view by ID in field order and throws on the first one that is absent,
 * so a binding returned by bind never holds a null view.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class RecentAcitivityBottomsheetFilterLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The assignment of bind's lookup result to this type checks the view, so the view with ID
   * tvActivityType must be an AutoCompleteTextView or a subclass of it; otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView tvActivityType;

  @NonNull
  public final TextView tvFilterActivity;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextView tvFilterAssets;

  @NonNull
  public final MaterialButton btnFilterApply;

  @NonNull
  public final MaterialButton btnResetFilter;

  @NonNull
  public final ImageView ivFilterBack;

  /**
   * The constructor is public and checks nothing, so only bindings built through bind are known to
   * hold all ten views.
   */
  public RecentAcitivityBottomsheetFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView tvActivityType,
      @NonNull TextView tvFilterActivity,
      @NonNull TextView tvStartDate,
      @NonNull TextInputEditText etStartDate,
      @NonNull TextView tvEndDate,
      @NonNull TextInputEditText etEndDate,
      @NonNull TextView tvFilterAssets,
      @NonNull MaterialButton btnFilterApply,
      @NonNull MaterialButton btnResetFilter,
      @NonNull ImageView ivFilterBack) {
    this.rootView = rootView;
    this.tvActivityType = tvActivityType;
    this.tvFilterActivity = tvFilterActivity;
    this.tvStartDate = tvStartDate;
    this.etStartDate = etStartDate;
    this.tvEndDate = tvEndDate;
    this.etEndDate = etEndDate;
    this.tvFilterAssets = tvFilterAssets;
    this.btnFilterApply = btnFilterApply;
    this.btnResetFilter = btnResetFilter;
    this.ivFilterBack = ivFilterBack;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentAcitivityBottomsheetFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentAcitivityBottomsheetFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because attaching would return the parent instead
    // of the layout root; attachment, when asked for, is done by hand next.
    View root = inflater.inflate(R.layout.recent_acitivity_bottomsheet_filter_layout, parent, false);
    // A true attachToParent with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentAcitivityBottomsheetFilterLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was absent.
    int id;
    // A failed lookup breaks out of this labeled block to the exception below; the return at its
    // end runs only when all ten views were found.
    missingId: {
      id = R.id.tvActivityType;
      AutoCompleteTextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tvFilterActivity;
      TextView tvFilterActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterActivity == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.tvFilterAssets;
      TextView tvFilterAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAssets == null) {
        break missingId;
      }

      id = R.id.btnFilterApply;
      MaterialButton btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.ivFilterBack;
      ImageView ivFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RecentAcitivityBottomsheetFilterLayoutBinding((ConstraintLayout) rootView, tvActivityType, tvFilterActivity, tvStartDate, etStartDate, tvEndDate, etEndDate, tvFilterAssets, btnFilterApply, btnResetFilter, ivFilterBack);
    }
    // Example: if the first five views resolve but etEndDate does not, id equals R.id.etEndDate,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
