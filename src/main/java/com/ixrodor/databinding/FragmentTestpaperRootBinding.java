/*
 * Binds the test paper root layout: a tab bar, a pager, a title bar card, a back button, a
 * progress bar and empty-state views. inflate builds and optionally attaches the tree, then calls
 * bind. bind finds each required view by id in a fixed order and returns the binding only when all
 * exist; otherwise it throws with the first missing id's name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A binding from bind has every field non-null. The public constructor accepts anything it is
 * given.
 */
public final class FragmentTestpaperRootBinding implements ViewBinding {

    /**
     * This is a child found by id, distinct from the root. getRoot returns the view passed to
     * bind, while this one must be a descendant of it.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView ivBackButton;

    public final LinearLayout llNoResource;

    public final ProgressBar progressBar;

    /**
     * This is a plain Material TabLayout. The binding does not link it to vpTestpaper; any such
     * connection has to be made by the caller.
     */
    public final TabLayout tlTestpaper;

    public final TextView tvNoResource;

    public final TextView tvTitleBar;

    /**
     * This ViewPager2 comes with no adapter from the binding; the screen must supply one before it
     * shows pages.
     */
    public final ViewPager2 vpTestpaper;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cvMain is looked up last, so its absence is reported only after all other views were found.
     */
    @NonNull
    public final MaterialCardView cvMain;

    /**
     * The parameter order must match the call in bind; the two ConstraintLayout and two TextView
     * parameters could each be swapped without a compile error.
     */
    public FragmentTestpaperRootBinding(@NonNull ConstraintLayout rootView, 
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView ivBackButton,
            LinearLayout llNoResource,
            ProgressBar progressBar,
            TabLayout tlTestpaper,
            TextView tvNoResource,
            TextView tvTitleBar,
            ViewPager2 vpTestpaper, @NonNull MaterialCardView cvMain) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ivBackButton = ivBackButton;
        this.llNoResource = llNoResource;
        this.progressBar = progressBar;
        this.tlTestpaper = tlTestpaper;
        this.tvNoResource = tvNoResource;
        this.tvTitleBar = tvTitleBar;
        this.vpTestpaper = vpTestpaper;
      this.rootView = rootView;
      this.cvMain = cvMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout passed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTestpaperRootBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestpaperRootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used for layout params only; the root element must be a ConstraintLayout for
      // bind's cast.
      View root = inflater.inflate(R.layout.fragment_testpaper_root, parent, false);
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is attached before binding, so a missing view throws after the root is in parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTestpaperRootBinding bind(@NonNull View rootView) {
      // This keeps the id of the lookup in progress for the error message.
      int id;
      // A failed check breaks out of this block; success returns within it.
      missingId: {
        id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
        if (ivBackButton == null) {
          break missingId;
        }

        id = R.id.llNoResource;
        LinearLayout llNoResource = ViewBindings.findChildViewById(rootView, id);
        if (llNoResource == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.tlTestpaper;
        TabLayout tlTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (tlTestpaper == null) {
          break missingId;
        }

        id = R.id.tvNoResource;
        TextView tvNoResource = ViewBindings.findChildViewById(rootView, id);
        if (tvNoResource == null) {
          break missingId;
        }

        id = R.id.tvTitleBar;
        TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleBar == null) {
          break missingId;
        }

        id = R.id.vpTestpaper;
        ViewPager2 vpTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (vpTestpaper == null) {
          break missingId;
        }

        id = R.id.cvMain;
        MaterialCardView cvMain = ViewBindings.findChildViewById(rootView, id);
        if (cvMain == null) {
          break missingId;
        }

        // Every view is non-null here. The root cast throws a ClassCastException if the root is
        // not a ConstraintLayout.
        return new FragmentTestpaperRootBinding((ConstraintLayout) rootView, rootLayout, contentLayout, ivBackButton, llNoResource, progressBar, tlTestpaper, tvNoResource, tvTitleBar, vpTestpaper, cvMain);
      }
      // This line is reached only through a break. It turns the saved id into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as a NullPointerException, and no partial binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
