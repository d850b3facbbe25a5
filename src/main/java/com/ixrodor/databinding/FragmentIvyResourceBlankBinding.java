/*
 * Holds typed references to the views of the fragment_ivy_resource_blank layout so callers do not
 * repeat id lookups. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds each of the six required children by id and builds the holder through the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. If any
 * child is not found, binding stops with an exception naming that id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentIvyResourceBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNeedToBeOffline;

    @NonNull
    public final LinearLayout llNoResource;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvIVYResources;

    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final TextView tvNoResource;

    /**
     * Private, so every instance comes from bind, and each field then refers to a view that bind
     * actually found.
     */
    private FragmentIvyResourceBlankBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNeedToBeOffline, @NonNull LinearLayout llNoResource, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvIVYResources, @NonNull NestedScrollView svMain, @NonNull TextView tvNoResource) {
        this.rootView = rootView;
        this.llNeedToBeOffline = llNeedToBeOffline;
        this.llNoResource = llNoResource;
        this.progressBar = progressBar;
        this.rvIVYResources = rvIVYResources;
        this.svMain = svMain;
        this.tvNoResource = tvNoResource;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvyResourceBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout_* attributes of the XML root
        // are not resolved against any container; the caller places getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyResourceBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it. Attaching is
        // done separately below, because inflating with attach set to true would return the parent
        // instead of the layout root that bind needs. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ivy_resource_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyResourceBlankBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so when a lookup returns null and control
        // breaks out of this block, id names the view that was not found. Lookups stop at the
        // first failure, so only that one view is reported.
        missingId: {
            id = R.id.llNeedToBeOffline;
            LinearLayout llNeedToBeOffline = ViewBindings.findChildViewById(rootView, id);
            if (llNeedToBeOffline == null) {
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

            id = R.id.rvIVYResources;
            RecyclerView rvIVYResources = ViewBindings.findChildViewById(rootView, id);
            if (rvIVYResources == null) {
                break missingId;
            }

            id = R.id.svMain;
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.tvNoResource;
            TextView tvNoResource = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResource == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout root to be
            // a ConstraintLayout, and any other root type throws ClassCastException.
            return new FragmentIvyResourceBlankBinding((ConstraintLayout) rootView, llNeedToBeOffline, llNoResource, progressBar, rvIVYResources, svMain, tvNoResource);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/entry, so the message identifies the absent view by name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
