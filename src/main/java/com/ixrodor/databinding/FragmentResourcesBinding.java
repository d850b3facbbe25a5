/*
 * Gives typed access to the views of the fragment_resources layout. inflate builds the view tree
 * from that layout resource and hands its root to bind, which looks up every required child by id
 * under the root and passes the results, in a fixed order, to the constructor that stores them in
 * public final fields. Four of the views found (componentNoInternet, layoutLibraryEmptyFilter,
 * layoutLibraryNoResource and mstToolbar) are passed on to other binding classes, and the
 * resulting binding objects are stored instead of the raw views. The first id that cannot be found
 * ends bind with a NullPointerException naming that id, so a binding returned by bind has every
 * field set.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the tree through
 * getRoot. All fields are final and set once, so if the layout is inflated again a new binding has
 * to be made with bind; an old one keeps pointing at the old views.
 */
public final class FragmentResourcesBinding implements ViewBinding {
    /**
     * A child SwipeRefreshLayout found under R.id.rootRefreshLayout; it is a different view from
     * swipeRefreshLayout below and from the ConstraintLayout that getRoot returns.
     */
    public final SwipeRefreshLayout rootRefreshLayout;
    public final MaterialButton btnFilter;
    /**
     * Holds a binding rather than a View: bind finds the view under R.id.componentNoInternet and
     * wraps it with ComponentNoInternetViewDownloadsBinding.bind, so that layout's children are
     * reached through this object. layoutLibraryEmptyFilter, layoutLibraryNoResource and
     * mstToolbar are filled the same way with their own binding types.
     */
    public final ComponentNoInternetViewDownloadsBinding componentNoInternet;
    public final MaterialCardView cvMyResources;
    public final MaterialCardView cvSchoolResources;
    public final MaterialCardView cvGlobalResources;
    public final LibraryErrorViewBinding layoutLibraryEmptyFilter;
    public final LibrarySubscribeResourceLayoutBinding layoutLibraryNoResource;
    public final ProgressBar progressBar;
    public final MstToolbarBinding mstToolbar;
    public final RelativeLayout rlNoInternet;
    /**
     * Three RecyclerViews are bound here; this class sets no adapter or layout manager on them, so
     * the caller must do that before they show any rows.
     */
    public final RecyclerView rvFragmentSubjectLibrary;
    public final RecyclerView rvEbooks;
    public final RecyclerView rvGeneralSubjects;
    public final NestedScrollView svResources;
    /**
     * Second SwipeRefreshLayout, under R.id.swipeRefreshLayout; it and rootRefreshLayout share a
     * type, so mixing them up in a constructor call would still compile.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvInteractiveVideos;
    public final TextView tvEbooks;
    public final TextView tvResources;
    public final TextView tvGeneralSubjects;
    public final TextView tvMyResourcesFolder;
    public final TextView tvSchoolResourcesFolder;
    public final TextView tvGlobalResourcesFolder;
    public final TextView tvMyResourcesDescription;
    public final TextView tvSchoolResourcesDescription;
    public final TextView tvGlobalResourcesDescription;

    /**
     * Private and exposed only through getRoot; bind fills it with the very view it was given,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared after rootView and passed as the constructor's last argument; bind looks it up last
     * and, like every other view here, builds no binding when it is absent.
     */
    @NonNull
    public final LinearLayout layoutLinearLoading;

    /**
     * Public, so a caller can assemble a binding from views it already holds; it stores each
     * argument as given without any check. Arguments are positional and many neighbours share a
     * type (three MaterialCardViews, three RecyclerViews, ten TextViews), so a swapped pair still
     * compiles and only shows up as the wrong view being driven at run time.
     */
    public FragmentResourcesBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout rootRefreshLayout, MaterialButton btnFilter, ComponentNoInternetViewDownloadsBinding componentNoInternet, MaterialCardView cvMyResources, MaterialCardView cvSchoolResources, MaterialCardView cvGlobalResources, LibraryErrorViewBinding layoutLibraryEmptyFilter, LibrarySubscribeResourceLayoutBinding layoutLibraryNoResource, ProgressBar progressBar, MstToolbarBinding mstToolbar, RelativeLayout rlNoInternet, RecyclerView rvFragmentSubjectLibrary, RecyclerView rvEbooks, RecyclerView rvGeneralSubjects, NestedScrollView svResources, SwipeRefreshLayout swipeRefreshLayout, TextView tvInteractiveVideos, TextView tvEbooks, TextView tvResources, TextView tvGeneralSubjects, TextView tvMyResourcesFolder, TextView tvSchoolResourcesFolder, TextView tvGlobalResourcesFolder, TextView tvMyResourcesDescription, TextView tvSchoolResourcesDescription, TextView tvGlobalResourcesDescription, @NonNull LinearLayout layoutLinearLoading) {
        this.rootRefreshLayout = rootRefreshLayout;
        this.btnFilter = btnFilter;
        this.componentNoInternet = componentNoInternet;
        this.cvMyResources = cvMyResources;
        this.cvSchoolResources = cvSchoolResources;
        this.cvGlobalResources = cvGlobalResources;
        this.layoutLibraryEmptyFilter = layoutLibraryEmptyFilter;
        this.layoutLibraryNoResource = layoutLibraryNoResource;
        this.progressBar = progressBar;
        this.mstToolbar = mstToolbar;
        this.rlNoInternet = rlNoInternet;
        this.rvFragmentSubjectLibrary = rvFragmentSubjectLibrary;
        this.rvEbooks = rvEbooks;
        this.rvGeneralSubjects = rvGeneralSubjects;
        this.svResources = svResources;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvInteractiveVideos = tvInteractiveVideos;
        this.tvEbooks = tvEbooks;
        this.tvResources = tvResources;
        this.tvGeneralSubjects = tvGeneralSubjects;
        this.tvMyResourcesFolder = tvMyResourcesFolder;
        this.tvSchoolResourcesFolder = tvSchoolResourcesFolder;
        this.tvGlobalResourcesFolder = tvGlobalResourcesFolder;
        this.tvMyResourcesDescription = tvMyResourcesDescription;
        this.tvSchoolResourcesDescription = tvSchoolResourcesDescription;
        this.tvGlobalResourcesDescription = tvGlobalResourcesDescription;
      // These two assignments come after the others, but the order has no effect: every field is
      // final and independent of the rest.
      this.rootView = rootView;
      this.layoutLinearLoading = layoutLinearLoading;
    }

    /**
     * Returns the ConstraintLayout passed to bind, the top of the inflated tree; this is the view
     * to attach or hand back as content, not either SwipeRefreshLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Inflates with no parent and no attaching; with a null parent LayoutInflater does not turn
     * the root's layout_ attributes into LayoutParams, so the root gets layout params only once
     * something adds it to a container.
     */
    @NonNull
    public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, even when attachToParent is true: the parent only
      // supplies layout params, and inflate then returns the layout's own root instead of the
      // parent, which is the view bind needs to cast and search.
      View root = inflater.inflate(R.layout.fragment_resources, parent, false);
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after the view is added, so if an id is missing the exception is thrown while
      // the new tree is already a child of parent.
      return bind(root);
    }

    /**
     * Checks each required child in the order below and returns a filled binding, or throws on the
     * first id it cannot find. Example: if rootRefreshLayout is present but btnFilter is not, id
     * stays at R.id.btnFilter, the block is left, and the message ends in id/btnFilter; nothing
     * after btnFilter is searched. rootView must also be a ConstraintLayout, or the final cast
     * throws ClassCastException.
     */
    @NonNull
    public static FragmentResourcesBinding bind(@NonNull View rootView) {
      // Always holds the id of the lookup in progress, so the code after the labeled block knows
      // which one failed.
      int id;
      // Every break leaves this labeled block, skipping the return at its end and landing on the
      // throw below.
      missingId: {
        id = R.id.rootRefreshLayout;
        // findChildViewById searches rootView's descendants but never matches rootView itself. Its
        // generic result is cast to the declared type, so a view of another class under this id
        // throws ClassCastException instead of yielding null.
        SwipeRefreshLayout rootRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootRefreshLayout == null) {
          break missingId;
        }

        id = R.id.btnFilter;
        MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
        if (btnFilter == null) {
          break missingId;
        }

        id = R.id.componentNoInternet;
        // Kept as a plain View because it is not stored directly; only the binding built from it
        // below reaches the constructor.
        View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (componentNoInternet == null) {
          break missingId;
        }
        // Built at once, before the remaining lookups, so whatever the nested bind does happens
        // before any later id here is checked.
        ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

        id = R.id.cvMyResources;
        MaterialCardView cvMyResources = ViewBindings.findChildViewById(rootView, id);
        if (cvMyResources == null) {
          break missingId;
        }

        id = R.id.cvSchoolResources;
        MaterialCardView cvSchoolResources = ViewBindings.findChildViewById(rootView, id);
        if (cvSchoolResources == null) {
          break missingId;
        }

        id = R.id.cvGlobalResources;
        MaterialCardView cvGlobalResources = ViewBindings.findChildViewById(rootView, id);
        if (cvGlobalResources == null) {
          break missingId;
        }

        id = R.id.layoutLibraryEmptyFilter;
        View layoutLibraryEmptyFilter = ViewBindings.findChildViewById(rootView, id);
        if (layoutLibraryEmptyFilter == null) {
          break missingId;
        }
        // Same pattern: the found view is wrapped by LibraryErrorViewBinding and only that binding
        // is kept.
        LibraryErrorViewBinding binding_layoutLibraryEmptyFilter = LibraryErrorViewBinding.bind(layoutLibraryEmptyFilter);

        id = R.id.layoutLibraryNoResource;
        View layoutLibraryNoResource = ViewBindings.findChildViewById(rootView, id);
        if (layoutLibraryNoResource == null) {
          break missingId;
        }
        // Wrapped by LibrarySubscribeResourceLayoutBinding; the raw view goes no further than this
        // line.
        LibrarySubscribeResourceLayoutBinding binding_layoutLibraryNoResource = LibrarySubscribeResourceLayoutBinding.bind(layoutLibraryNoResource);

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.mstToolbar;
        View mstToolbar = ViewBindings.findChildViewById(rootView, id);
        if (mstToolbar == null) {
          break missingId;
        }
        // The toolbar view is likewise wrapped, here by MstToolbarBinding, and the field holds the
        // binding.
        MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

        id = R.id.rlNoInternet;
        RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (rlNoInternet == null) {
          break missingId;
        }

        id = R.id.rvFragmentSubjectLibrary;
        RecyclerView rvFragmentSubjectLibrary = ViewBindings.findChildViewById(rootView, id);
        if (rvFragmentSubjectLibrary == null) {
          break missingId;
        }

        id = R.id.rvEbooks;
        RecyclerView rvEbooks = ViewBindings.findChildViewById(rootView, id);
        if (rvEbooks == null) {
          break missingId;
        }

        id = R.id.rvGeneralSubjects;
        RecyclerView rvGeneralSubjects = ViewBindings.findChildViewById(rootView, id);
        if (rvGeneralSubjects == null) {
          break missingId;
        }

        id = R.id.svResources;
        NestedScrollView svResources = ViewBindings.findChildViewById(rootView, id);
        if (svResources == null) {
          break missingId;
        }

        id = R.id.swipeRefreshLayout;
        // Second SwipeRefreshLayout lookup; it is checked separately from rootRefreshLayout
        // because the two carry different ids.
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
          break missingId;
        }

        id = R.id.tvInteractiveVideos;
        TextView tvInteractiveVideos = ViewBindings.findChildViewById(rootView, id);
        if (tvInteractiveVideos == null) {
          break missingId;
        }

        id = R.id.tvEbooks;
        TextView tvEbooks = ViewBindings.findChildViewById(rootView, id);
        if (tvEbooks == null) {
          break missingId;
        }

        id = R.id.tvResources;
        TextView tvResources = ViewBindings.findChildViewById(rootView, id);
        if (tvResources == null) {
          break missingId;
        }

        id = R.id.tvGeneralSubjects;
        TextView tvGeneralSubjects = ViewBindings.findChildViewById(rootView, id);
        if (tvGeneralSubjects == null) {
          break missingId;
        }

        id = R.id.tvMyResourcesFolder;
        TextView tvMyResourcesFolder = ViewBindings.findChildViewById(rootView, id);
        if (tvMyResourcesFolder == null) {
          break missingId;
        }

        id = R.id.tvSchoolResourcesFolder;
        TextView tvSchoolResourcesFolder = ViewBindings.findChildViewById(rootView, id);
        if (tvSchoolResourcesFolder == null) {
          break missingId;
        }

        id = R.id.tvGlobalResourcesFolder;
        TextView tvGlobalResourcesFolder = ViewBindings.findChildViewById(rootView, id);
        if (tvGlobalResourcesFolder == null) {
          break missingId;
        }

        id = R.id.tvMyResourcesDescription;
        TextView tvMyResourcesDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvMyResourcesDescription == null) {
          break missingId;
        }

        id = R.id.tvSchoolResourcesDescription;
        TextView tvSchoolResourcesDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvSchoolResourcesDescription == null) {
          break missingId;
        }

        id = R.id.tvGlobalResourcesDescription;
        TextView tvGlobalResourcesDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvGlobalResourcesDescription == null) {
          break missingId;
        }

        // Last lookup, matching the field's place at the end of the constructor's parameter list.
        id = R.id.layoutLinearLoading;
        LinearLayout layoutLinearLoading = ViewBindings.findChildViewById(rootView, id);
        if (layoutLinearLoading == null) {
          break missingId;
        }

        // Reached only when all 27 lookups succeeded; the four nested bindings take the place of
        // their views in the argument list.
        return new FragmentResourcesBinding((ConstraintLayout) rootView, rootRefreshLayout, btnFilter, binding_componentNoInternet, cvMyResources, cvSchoolResources, cvGlobalResources, binding_layoutLibraryEmptyFilter, binding_layoutLibraryNoResource, progressBar, binding_mstToolbar, rlNoInternet, rvFragmentSubjectLibrary, rvEbooks, rvGeneralSubjects, svResources, swipeRefreshLayout, tvInteractiveVideos, tvEbooks, tvResources, tvGeneralSubjects, tvMyResourcesFolder, tvSchoolResourcesFolder, tvGlobalResourcesFolder, tvMyResourcesDescription, tvSchoolResourcesDescription, tvGlobalResourcesDescription, layoutLinearLoading);
      }
      // getResourceName gives the full package:type/entry name for id, so a failed svResources
      // lookup yields a name ending in id/svResources.
      String missingId = rootView.getResources().getResourceName(id);
      // The labeled block has no other exit, so reaching this line always means a required view
      // was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
