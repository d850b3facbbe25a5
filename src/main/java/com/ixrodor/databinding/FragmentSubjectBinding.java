/*
 * Holds the view tree of the fragment_subject layout and gives typed access to its descendants.
 * Two of these are included layouts, which are exposed as nested binding objects rather than as
 * raw views. inflate creates the layout unattached, adds it to the parent if asked, and then calls
 * bind. bind looks up the five IDs in order, wraps each included view in its binding right after
 * finding it, and throws on the first ID that is missing.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSubjectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpFragmentSubject;

  @NonNull
  public final TabLayout tlFragmentSubject;

  /**
   * A nested binding around the view included under ID mstToolbar; the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final MstToolbarBinding mstToolbar;

  @NonNull
  public final RelativeLayout rlNoInternet;

  /**
   * A nested binding for the included view with ID componentNoInternet, which is looked up
   * separately from its sibling rlNoInternet.
   */
  @NonNull
  public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

  public FragmentSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpFragmentSubject,
      @NonNull TabLayout tlFragmentSubject,
      @NonNull MstToolbarBinding mstToolbar,
      @NonNull RelativeLayout rlNoInternet,
      @NonNull ComponentNoInternetViewDownloadsBinding componentNoInternet) {
    this.rootView = rootView;
    this.vpFragmentSubject = vpFragmentSubject;
    this.tlFragmentSubject = tlFragmentSubject;
    this.mstToolbar = mstToolbar;
    this.rlNoInternet = rlNoInternet;
    this.componentNoInternet = componentNoInternet;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the inflated root. With attachToParent true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    missingId: {
      id = R.id.vpFragmentSubject;
      ViewPager2 vpFragmentSubject = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentSubject == null) {
        break missingId;
      }

      id = R.id.tlFragmentSubject;
      TabLayout tlFragmentSubject = ViewBindings.findChildViewById(rootView, id);
      if (tlFragmentSubject == null) {
        break missingId;
      }

      id = R.id.mstToolbar;
      // Found as a plain View because it is an include; it becomes a MstToolbarBinding only after
      // the null check has passed.
      View mstToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mstToolbar == null) {
        break missingId;
      }
      MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

      id = R.id.rlNoInternet;
      RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlNoInternet == null) {
        break missingId;
      }

      id = R.id.componentNoInternet;
      View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (componentNoInternet == null) {
        break missingId;
      }
      // Built only after componentNoInternet has passed its null check; as with the toolbar, only
      // the binding is kept, not the raw view.
      ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

      // Reached only if all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSubjectBinding((ConstraintLayout) rootView, vpFragmentSubject, tlFragmentSubject, binding_mstToolbar, rlNoInternet, binding_componentNoInternet);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
