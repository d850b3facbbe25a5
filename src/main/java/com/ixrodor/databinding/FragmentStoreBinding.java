/*
 * Holds the view tree of the fragment_store layout and gives typed access to its descendants. Two
 * of these are included layouts, and each is wrapped in its own nested binding object. inflate
 * inflates without attaching, adds the root to the parent when requested, and then calls bind.
 * bind checks eleven IDs in order, turning each included view into its binding as soon as that
 * view is found. It either returns a fully populated object or throws, naming the first ID it
 * could not find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStoreBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final TextView tvEbooks;

  @NonNull
  public final TextView tvSubjectPackages;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final RecyclerView rvFragmentStorePackage;

  /**
   * A nested binding around the included view with ID layoutStoreEmptyFilter, not the view itself.
   * Its root and children are reached through this object.
   */
  @NonNull
  public final LibraryErrorViewBinding layoutStoreEmptyFilter;

  /**
   * A second nested binding, of a different class, around the included view with ID
   * layoutStoreNoResource.
   */
  @NonNull
  public final LibrarySubscribeResourceLayoutBinding layoutStoreNoResource;

  @NonNull
  public final LinearLayout layoutLinearLoading;

  @NonNull
  public final RecyclerView rvEbooksStore;

  @NonNull
  public final RecyclerView rvStoreSubjects;

  /**
   * A descendant found by ID rather than the root; the root is always the ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayoutStore;

  public FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilter,
      @NonNull TextView tvEbooks,
      @NonNull TextView tvSubjectPackages,
      @NonNull TextView tvPackages,
      @NonNull RecyclerView rvFragmentStorePackage,
      @NonNull LibraryErrorViewBinding layoutStoreEmptyFilter,
      @NonNull LibrarySubscribeResourceLayoutBinding layoutStoreNoResource,
      @NonNull LinearLayout layoutLinearLoading,
      @NonNull RecyclerView rvEbooksStore,
      @NonNull RecyclerView rvStoreSubjects,
      @NonNull SwipeRefreshLayout swipeLayoutStore) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.tvEbooks = tvEbooks;
    this.tvSubjectPackages = tvSubjectPackages;
    this.tvPackages = tvPackages;
    this.rvFragmentStorePackage = rvFragmentStorePackage;
    this.layoutStoreEmptyFilter = layoutStoreEmptyFilter;
    this.layoutStoreNoResource = layoutStoreNoResource;
    this.layoutLinearLoading = layoutLinearLoading;
    this.rvEbooksStore = rvEbooksStore;
    this.rvStoreSubjects = rvStoreSubjects;
    this.swipeLayoutStore = swipeLayoutStore;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the new root rather than the parent; the
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break from the labeled block leaves id pointing at the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.tvEbooks;
      TextView tvEbooks = ViewBindings.findChildViewById(rootView, id);
      if (tvEbooks == null) {
        break missingId;
      }

      id = R.id.tvSubjectPackages;
      TextView tvSubjectPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectPackages == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      TextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.rvFragmentStorePackage;
      RecyclerView rvFragmentStorePackage = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentStorePackage == null) {
        break missingId;
      }

      id = R.id.layoutStoreEmptyFilter;
      // An included layout is first found as a plain View, so only its presence is checked at this
      // step.
      View layoutStoreEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreEmptyFilter == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, and only the resulting binding
      // object is passed on to the constructor.
      LibraryErrorViewBinding binding_layoutStoreEmptyFilter = LibraryErrorViewBinding.bind(layoutStoreEmptyFilter);

      id = R.id.layoutStoreNoResource;
      View layoutStoreNoResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreNoResource == null) {
        break missingId;
      }
      // Same pattern as the empty-filter include above, using the other binding class that this
      // field needs.
      LibrarySubscribeResourceLayoutBinding binding_layoutStoreNoResource = LibrarySubscribeResourceLayoutBinding.bind(layoutStoreNoResource);

      id = R.id.layoutLinearLoading;
      LinearLayout layoutLinearLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearLoading == null) {
        break missingId;
      }

      id = R.id.rvEbooksStore;
      RecyclerView rvEbooksStore = ViewBindings.findChildViewById(rootView, id);
      if (rvEbooksStore == null) {
        break missingId;
      }

      id = R.id.rvStoreSubjects;
      RecyclerView rvStoreSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreSubjects == null) {
        break missingId;
      }

      id = R.id.swipeLayoutStore;
      // The result is assigned to a SwipeRefreshLayout variable, so a view with this ID but a
      // different class throws ClassCastException here.
      SwipeRefreshLayout swipeLayoutStore = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutStore == null) {
        break missingId;
      }

      // Arguments follow the field order, with the two included views replaced by their bindings;
      // the root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStoreBinding((ConstraintLayout) rootView, btnFilter, tvEbooks, tvSubjectPackages, tvPackages, rvFragmentStorePackage, binding_layoutStoreEmptyFilter, binding_layoutStoreNoResource, layoutLinearLoading, rvEbooksStore, rvStoreSubjects, swipeLayoutStore);
    }
    // Converts the failed ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
