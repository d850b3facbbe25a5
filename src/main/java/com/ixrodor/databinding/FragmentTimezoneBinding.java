/*
 * Wraps the views of the fragment_timezone layout: an ImageView, a RecyclerView, an MstSearchBar
 * and a TextView. inflate builds the tree and passes it to bind. bind finds the four IDs in order
 * and throws a NullPointerException naming the first absent one, or else builds the binding.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixrodor.components.MstSearchBar;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTimezoneBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as MstSearchBar, so the view under R.id.svTimezone must be that class or a subclass, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final MstSearchBar svTimezone;

  @NonNull
  public final TextView tvTitleBar;

  public FragmentTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull RecyclerView rvSearch, @NonNull MstSearchBar svTimezone,
      @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.rvSearch = rvSearch;
    this.svTimezone = svTimezone;
    this.tvTitleBar = tvTitleBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does it only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves it naming that
    // view; for example, an absent rvSearch leaves R.id.rvSearch.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.svTimezone;
      MstSearchBar svTimezone = ViewBindings.findChildViewById(rootView, id);
      if (svTimezone == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      return new FragmentTimezoneBinding((ConstraintLayout) rootView, ivBackButton, rvSearch,
          svTimezone, tvTitleBar);
    }
    // Reached only through a break; turns the saved int into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
