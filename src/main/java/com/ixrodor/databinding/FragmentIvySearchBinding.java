/*
 * Binds the fragment_ivy_search layout into one object that exposes seventeen of its child views
 * as typed fields, next to the ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up the children in a fixed order and passes them, with the root, to the private
 * constructor. A caller therefore receives either a holder in which every field is set or an
 * exception, never a partly filled holder. If any child is absent, bind throws with that view's
 * resource name instead of returning.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentIvySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerSearchIvy;

    /**
     * Declared as a plain View rather than a widget type, so callers that need type-specific
     * methods must cast it themselves.
     */
    @NonNull
    public final View ebookPaginationProgress;

    @NonNull
    public final ImageView ivResultNotFound;

    /**
     * Typed ImageView; bind assigns whatever view carries this id to an ImageView variable, so a
     * different widget class under this id in the layout fails at that assignment with
     * ClassCastException.
     */
    @NonNull
    public final ImageView ivyPaginationProgress;

    @NonNull
    public final ImageView ivySearchBar;

    @NonNull
    public final LinearLayout llEbookResult;

    @NonNull
    public final LinearLayout llIvyResult;

    @NonNull
    public final NestedScrollView nsvSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvEbookSearch;

    @NonNull
    public final RecyclerView rvIvySearch;

    @NonNull
    public final TextView tvEIvyShowAll;

    @NonNull
    public final TextView tvEbookShowAll;

    @NonNull
    public final TextView tvEbooksCount;

    @NonNull
    public final TextView tvInteractiveVideosCount;

    @NonNull
    public final TextView tvIvySearchResult;

    @NonNull
    public final TextView tvResultNotFound;

    /**
     * Private and called only from bind, so an instance exists only after all seventeen lookups
     * have returned non-null views.
     */
    private FragmentIvySearchBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerSearchIvy, @NonNull View ebookPaginationProgress, @NonNull ImageView ivResultNotFound, @NonNull ImageView ivyPaginationProgress, @NonNull ImageView ivySearchBar, @NonNull LinearLayout llEbookResult, @NonNull LinearLayout llIvyResult, @NonNull NestedScrollView nsvSearch, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvEbookSearch, @NonNull RecyclerView rvIvySearch, @NonNull TextView tvEIvyShowAll, @NonNull TextView tvEbookShowAll, @NonNull TextView tvEbooksCount, @NonNull TextView tvInteractiveVideosCount, @NonNull TextView tvIvySearchResult, @NonNull TextView tvResultNotFound) {
        this.rootView = rootView;
        this.dividerSearchIvy = dividerSearchIvy;
        this.ebookPaginationProgress = ebookPaginationProgress;
        this.ivResultNotFound = ivResultNotFound;
        this.ivyPaginationProgress = ivyPaginationProgress;
        this.ivySearchBar = ivySearchBar;
        this.llEbookResult = llEbookResult;
        this.llIvyResult = llIvyResult;
        this.nsvSearch = nsvSearch;
        this.progressBar = progressBar;
        this.rvEbookSearch = rvEbookSearch;
        this.rvIvySearch = rvIvySearch;
        this.tvEIvyShowAll = tvEIvyShowAll;
        this.tvEbookShowAll = tvEbookShowAll;
        this.tvEbooksCount = tvEbooksCount;
        this.tvInteractiveVideosCount = tvInteractiveVideosCount;
        this.tvIvySearchResult = tvIvySearchResult;
        this.tvResultNotFound = tvResultNotFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller is responsible for placing
        // getRoot() into a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach: passing false keeps the returned view the layout
        // root, while a non-null parent still supplies matching layout parameters. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ivy_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvySearchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block serves as a single exit for failures. Every lookup first records its
        // id, and a null result jumps past the return to the exception code below, with that id
        // still set.
        missingId: {
            // Lookups run in the same order as the constructor parameters. If several views are
            // absent, only the first in this order is reported; for example, a layout lacking both
            // dividerSearchIvy and progressBar reports dividerSearchIvy.
            id = R.id.dividerSearchIvy;
            View dividerSearchIvy = ViewBindings.findChildViewById(rootView, id);
            if (dividerSearchIvy == null) {
                break missingId;
            }

            // Like dividerSearchIvy, this is held as a plain View, so a view of any class with
            // this id is accepted.
            id = R.id.ebookPaginationProgress;
            View ebookPaginationProgress = ViewBindings.findChildViewById(rootView, id);
            if (ebookPaginationProgress == null) {
                break missingId;
            }

            id = R.id.ivResultNotFound;
            ImageView ivResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (ivResultNotFound == null) {
                break missingId;
            }

            id = R.id.ivyPaginationProgress;
            ImageView ivyPaginationProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivyPaginationProgress == null) {
                break missingId;
            }

            id = R.id.ivySearchBar;
            ImageView ivySearchBar = ViewBindings.findChildViewById(rootView, id);
            if (ivySearchBar == null) {
                break missingId;
            }

            id = R.id.llEbookResult;
            LinearLayout llEbookResult = ViewBindings.findChildViewById(rootView, id);
            if (llEbookResult == null) {
                break missingId;
            }

            id = R.id.llIvyResult;
            LinearLayout llIvyResult = ViewBindings.findChildViewById(rootView, id);
            if (llIvyResult == null) {
                break missingId;
            }

            id = R.id.nsvSearch;
            NestedScrollView nsvSearch = ViewBindings.findChildViewById(rootView, id);
            if (nsvSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvEbookSearch;
            RecyclerView rvEbookSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvEbookSearch == null) {
                break missingId;
            }

            id = R.id.rvIvySearch;
            RecyclerView rvIvySearch = ViewBindings.findChildViewById(rootView, id);
            if (rvIvySearch == null) {
                break missingId;
            }

            id = R.id.tvEIvyShowAll;
            TextView tvEIvyShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvEIvyShowAll == null) {
                break missingId;
            }

            id = R.id.tvEbookShowAll;
            TextView tvEbookShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvEbookShowAll == null) {
                break missingId;
            }

            id = R.id.tvEbooksCount;
            TextView tvEbooksCount = ViewBindings.findChildViewById(rootView, id);
            if (tvEbooksCount == null) {
                break missingId;
            }

            id = R.id.tvInteractiveVideosCount;
            TextView tvInteractiveVideosCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInteractiveVideosCount == null) {
                break missingId;
            }

            id = R.id.tvIvySearchResult;
            TextView tvIvySearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tvIvySearchResult == null) {
                break missingId;
            }

            id = R.id.tvResultNotFound;
            TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvResultNotFound == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new FragmentIvySearchBinding((ConstraintLayout) rootView, dividerSearchIvy, ebookPaginationProgress, ivResultNotFound, ivyPaginationProgress, ivySearchBar, llEbookResult, llIvyResult, nsvSearch, progressBar, rvEbookSearch, rvIvySearch, tvEIvyShowAll, tvEbookShowAll, tvEbooksCount, tvInteractiveVideosCount, tvIvySearchResult, tvResultNotFound);
        }
        // Converts the recorded id to its resource name for the message. The exception type is
        // NullPointerException even though the cause is a layout that lacks the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
