/*
 * Binds the test paper list layout. inflate builds the tree and calls bind, which finds each
 * required view by id in a fixed order. One entry, componentNoInternet, is an included sub-layout
 * wrapped in ComponentNoInternetViewDownloadsBinding, so that field holds a nested binding rather
 * than a view. The first absent id stops binding with an exception that names it; otherwise every
 * field is non-null.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstSearchBar;

/**
 * A binding made by bind has non-null fields throughout. The public constructor stores its
 * arguments unchecked.
 */
public final class FragmentTestpaperBinding implements ViewBinding {

    /**
     * This is the first required lookup, so a layout missing it is reported before any other
     * missing id.
     */
    public final ConstraintLayout networkAvailableView;

    public final MaterialButton btnGenerateTestpaper;

    public final MaterialButton btnChangeFilter;

    /**
     * This is a nested binding for an included layout. Reach its own views through it.
     */
    public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

    /**
     * contentLayout, networkAvailableView and bottomLayout are three separate ConstraintLayouts
     * from different ids.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialButton searchButton;

    public final ImageView ivBackButton;

    public final ImageView ivActivity;

    /**
     * llNoTestpapers, llNoFilterResult and llNoResource are distinct LinearLayouts, each with its
     * own id. The binding shows or hides none of them.
     */
    public final LinearLayout llNoTestpapers;

    public final LinearLayout llNoFilterResult;

    public final LinearLayout llNoResource;

    public final ConstraintLayout bottomLayout;

    public final ProgressBar progressBar;

    /**
     * This RelativeLayout is separate from componentNoInternet and is looked up under its own id.
     */
    public final RelativeLayout rlNoInternet;

    public final RecyclerView rvTestpapers;

    /**
     * This is declared as the project's MstSearchBar. A view of another class under this id makes
     * the assignment in bind throw a ClassCastException.
     */
    public final MstSearchBar searchTestpaper;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tvNoFilterResult;

    public final TextView tvNoResource;

    public final TextView tvNoTestpaper;

    public final TextView tvTitleBar;

    /**
     * This field is returned by getRoot and is the view passed to bind after its cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is written with its full class name, but it is the same Material
     * ExtendedFloatingActionButton type used elsewhere.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabFilter;

    /**
     * cvTitleBar is the last required lookup; its check passing means every other view was found.
     */
    @NonNull
    public final MaterialCardView cvTitleBar;

    /**
     * The parameter order must match the call in bind. Many neighbours share a type, including the
     * three MaterialButtons, the three LinearLayouts and the TextViews, so a swap would compile
     * but mix up widgets.
     */
    public FragmentTestpaperBinding(@NonNull ConstraintLayout rootView, 
            ConstraintLayout networkAvailableView,
            MaterialButton btnGenerateTestpaper,
            MaterialButton btnChangeFilter,
            ComponentNoInternetViewDownloadsBinding componentNoInternet,
            ConstraintLayout contentLayout,
            MaterialButton searchButton,
            ImageView ivBackButton,
            ImageView ivActivity,
            LinearLayout llNoTestpapers,
            LinearLayout llNoFilterResult,
            LinearLayout llNoResource,
            ConstraintLayout bottomLayout,
            ProgressBar progressBar,
            RelativeLayout rlNoInternet,
            RecyclerView rvTestpapers,
            MstSearchBar searchTestpaper,
            SwipeRefreshLayout swipeRefresh,
            TextView tvNoFilterResult,
            TextView tvNoResource,
            TextView tvNoTestpaper,
            TextView tvTitleBar, @NonNull com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabFilter, @NonNull MaterialCardView cvTitleBar) {
        this.networkAvailableView = networkAvailableView;
        this.btnGenerateTestpaper = btnGenerateTestpaper;
        this.btnChangeFilter = btnChangeFilter;
        this.componentNoInternet = componentNoInternet;
        this.contentLayout = contentLayout;
        this.searchButton = searchButton;
        this.ivBackButton = ivBackButton;
        this.ivActivity = ivActivity;
        this.llNoTestpapers = llNoTestpapers;
        this.llNoFilterResult = llNoFilterResult;
        this.llNoResource = llNoResource;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.rlNoInternet = rlNoInternet;
        this.rvTestpapers = rvTestpapers;
        this.searchTestpaper = searchTestpaper;
        this.swipeRefresh = swipeRefresh;
        this.tvNoFilterResult = tvNoFilterResult;
        this.tvNoResource = tvNoResource;
        this.tvNoTestpaper = tvNoTestpaper;
        this.tvTitleBar = tvTitleBar;
      this.rootView = rootView;
      this.fabFilter = fabFilter;
      this.cvTitleBar = cvTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout passed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTestpaperBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestpaperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used for layout params only; the root element must be a ConstraintLayout for the
      // cast in bind.
      View root = inflater.inflate(R.layout.fragment_testpaper, parent, false);
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is attached before binding, so a missing view throws after it is already in
      // parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTestpaperBinding bind(@NonNull View rootView) {
      // This holds the id of the current lookup, so the error path can name the failure.
      int id;
      // A failed check breaks out to the error path; full success returns from inside the block.
      missingId: {
        id = R.id.networkAvailableView;
        ConstraintLayout networkAvailableView = ViewBindings.findChildViewById(rootView, id);
        if (networkAvailableView == null) {
          break missingId;
        }

        id = R.id.btnGenerateTestpaper;
        MaterialButton btnGenerateTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (btnGenerateTestpaper == null) {
          break missingId;
        }

        id = R.id.btnChangeFilter;
        MaterialButton btnChangeFilter = ViewBindings.findChildViewById(rootView, id);
        if (btnChangeFilter == null) {
          break missingId;
        }

        id = R.id.componentNoInternet;
        // This is found as a plain View because only the include's root is needed before the
        // nested bind.
        View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (componentNoInternet == null) {
          break missingId;
        }
        // The nested binding is built right after the check and before later lookups, so its work
        // is done even if a later id proves missing.
        ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.searchButton;
        MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
          break missingId;
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
        if (ivBackButton == null) {
          break missingId;
        }

        id = R.id.ivActivity;
        ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
        if (ivActivity == null) {
          break missingId;
        }

        id = R.id.llNoTestpapers;
        LinearLayout llNoTestpapers = ViewBindings.findChildViewById(rootView, id);
        if (llNoTestpapers == null) {
          break missingId;
        }

        id = R.id.llNoFilterResult;
        LinearLayout llNoFilterResult = ViewBindings.findChildViewById(rootView, id);
        if (llNoFilterResult == null) {
          break missingId;
        }

        id = R.id.llNoResource;
        LinearLayout llNoResource = ViewBindings.findChildViewById(rootView, id);
        if (llNoResource == null) {
          break missingId;
        }

        id = R.id.bottomLayout;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rlNoInternet;
        RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (rlNoInternet == null) {
          break missingId;
        }

        id = R.id.rvTestpapers;
        RecyclerView rvTestpapers = ViewBindings.findChildViewById(rootView, id);
        if (rvTestpapers == null) {
          break missingId;
        }

        id = R.id.searchTestpaper;
        MstSearchBar searchTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (searchTestpaper == null) {
          break missingId;
        }

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.tvNoFilterResult;
        TextView tvNoFilterResult = ViewBindings.findChildViewById(rootView, id);
        if (tvNoFilterResult == null) {
          break missingId;
        }

        id = R.id.tvNoResource;
        TextView tvNoResource = ViewBindings.findChildViewById(rootView, id);
        if (tvNoResource == null) {
          break missingId;
        }

        id = R.id.tvNoTestpaper;
        TextView tvNoTestpaper = ViewBindings.findChildViewById(rootView, id);
        if (tvNoTestpaper == null) {
          break missingId;
        }

        id = R.id.tvTitleBar;
        TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleBar == null) {
          break missingId;
        }

        id = R.id.fabFilter;
        // The full class name here matches the field's declared type, so the cast on assignment
        // checks for ExtendedFloatingActionButton.
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
        if (fabFilter == null) {
          break missingId;
        }

        id = R.id.cvTitleBar;
        MaterialCardView cvTitleBar = ViewBindings.findChildViewById(rootView, id);
        if (cvTitleBar == null) {
          break missingId;
        }

        // All views and the nested binding are non-null here. The root cast throws a
        // ClassCastException for a root of another type.
        return new FragmentTestpaperBinding((ConstraintLayout) rootView, networkAvailableView, btnGenerateTestpaper, btnChangeFilter, binding_componentNoInternet, contentLayout, searchButton, ivBackButton, ivActivity, llNoTestpapers, llNoFilterResult, llNoResource, bottomLayout, progressBar, rlNoInternet, rvTestpapers, searchTestpaper, swipeRefresh, tvNoFilterResult, tvNoResource, tvNoTestpaper, tvTitleBar, fabFilter, cvTitleBar);
      }
      // This line is reached only by a break. It turns the last id set into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as a NullPointerException with that name, and no partial
      // binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
