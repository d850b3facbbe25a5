/*
 * Gives typed access to the fragment_multi_select layout, exposing its eight children under field
 * names that each differ from their layout ids, such as button for btnOkay and searchBar for
 * searchView. bind finds the children in a fixed order, throws naming the first id it cannot find,
 * and otherwise passes them to the constructor, whose parameter order is not the field order. The
 * inflate overloads only create the tree before handing it to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstSearchBar;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMultiSelectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MstSearchBar searchBar;

  @NonNull
  public final TextView label2;

  /**
   * Parameters run button, icon, recyclerView, searchBar, checkBox, then label1, label2, label3,
   * unlike the field declarations; since the three labels are all TextView, a reordered call still
   * compiles yet swaps their views.
   */
  public FragmentMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button,
      @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView,
      @NonNull MstSearchBar searchBar,
      @NonNull MaterialCheckBox checkBox,
      @NonNull TextView label1,
      @NonNull TextView label2,
      @NonNull TextView label3) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.checkBox = checkBox;
    this.label1 = label1;
    this.label3 = label3;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.label2 = label2;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids and field names are paired only in these steps: btnOkay feeds button,
      // ivMultiSelectBack feeds icon, selectCheckbox feeds checkBox, and so on below.
      id = R.id.btnOkay;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivMultiSelectBack;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selectCheckbox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // label1 comes from tvAll, label3 from tvResultNotFound, and label2, looked up last, from
      // tvMultiSelectTitle, so the numbers follow neither the lookup order nor the ids.
      id = R.id.tvAll;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tvResultNotFound;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.rvMultiSelect;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The searchView id must resolve to an MstSearchBar; a view of another class throws
      // ClassCastException at this assignment.
      id = R.id.searchView;
      MstSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvMultiSelectTitle;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      return new FragmentMultiSelectBinding((ConstraintLayout) rootView, button, icon, recyclerView, searchBar, checkBox, label1, label2, label3);
    }
    // Reached only through a break, while id still holds the failed lookup's id; getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
