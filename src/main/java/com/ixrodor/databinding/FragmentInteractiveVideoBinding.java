/*
 * Binds fragment_interactive_video, exposing eleven children of a ConstraintLayout root:
 * TextViews, a nested ConstraintLayout, a plain View, a ProgressBar and two RecyclerViews. inflate
 * creates the tree and then calls bind. bind finds each child by id in a fixed order and builds
 * the binding only when all are present; otherwise it throws, naming the missing id. The binding
 * holds references only and sets no adapters, visibility or text.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentInteractiveVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so only TextView methods are reachable through this field without a
     * cast.
     */
    @NonNull
    public final TextView chipSubjectSummary;

    /**
     * A second ConstraintLayout, separate from rootView. bind looks it up by its own id, and the
     * root's type is checked separately by the cast at construction.
     */
    @NonNull
    public final ConstraintLayout clSubjectDetail;

    /**
     * Typed as a plain View, so a view of any class under this id satisfies the lookup.
     */
    @NonNull
    public final View dividerContinueWatching;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * rvChapters and rvContinueWatching are found under different ids. The binding attaches no
     * adapter or layout manager to either one.
     */
    @NonNull
    public final RecyclerView rvChapters;

    @NonNull
    public final RecyclerView rvContinueWatching;

    @NonNull
    public final TextView tvChapters;

    @NonNull
    public final TextView tvContinueWatching;

    @NonNull
    public final TextView tvNoSubjectData;

    @NonNull
    public final TextView tvSubjectDetail;

    @NonNull
    public final TextView tvSubjectName;

    /**
     * Private; called only from bind, with arguments in the same order as the lookups.
     */
    private FragmentInteractiveVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipSubjectSummary, @NonNull ConstraintLayout clSubjectDetail, @NonNull View dividerContinueWatching, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChapters, @NonNull RecyclerView rvContinueWatching, @NonNull TextView tvChapters, @NonNull TextView tvContinueWatching, @NonNull TextView tvNoSubjectData, @NonNull TextView tvSubjectDetail, @NonNull TextView tvSubjectName) {
        this.rootView = rootView;
        this.chipSubjectSummary = chipSubjectSummary;
        this.clSubjectDetail = clSubjectDetail;
        this.dividerContinueWatching = dividerContinueWatching;
        this.progressBar = progressBar;
        this.rvChapters = rvChapters;
        this.rvContinueWatching = rvContinueWatching;
        this.tvChapters = tvChapters;
        this.tvContinueWatching = tvContinueWatching;
        this.tvNoSubjectData = tvNoSubjectData;
        this.tvSubjectDetail = tvSubjectDetail;
        this.tvSubjectName = tvSubjectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the optional addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_interactive_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInteractiveVideoBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id naming the missing child.
        missingId: {
            id = R.id.chipSubjectSummary;
            TextView chipSubjectSummary = ViewBindings.findChildViewById(rootView, id);
            if (chipSubjectSummary == null) {
                break missingId;
            }

            id = R.id.clSubjectDetail;
            ConstraintLayout clSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (clSubjectDetail == null) {
                break missingId;
            }

            id = R.id.dividerContinueWatching;
            // Because the target type is View, this lookup can fail only when the view is absent,
            // never through a class mismatch.
            View dividerContinueWatching = ViewBindings.findChildViewById(rootView, id);
            if (dividerContinueWatching == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvChapters;
            RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
            if (rvChapters == null) {
                break missingId;
            }

            id = R.id.rvContinueWatching;
            RecyclerView rvContinueWatching = ViewBindings.findChildViewById(rootView, id);
            if (rvContinueWatching == null) {
                break missingId;
            }

            id = R.id.tvChapters;
            TextView tvChapters = ViewBindings.findChildViewById(rootView, id);
            if (tvChapters == null) {
                break missingId;
            }

            id = R.id.tvContinueWatching;
            TextView tvContinueWatching = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueWatching == null) {
                break missingId;
            }

            id = R.id.tvNoSubjectData;
            TextView tvNoSubjectData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSubjectData == null) {
                break missingId;
            }

            id = R.id.tvSubjectDetail;
            TextView tvSubjectDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectDetail == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            // Reached only when all eleven views were found; the cast throws if the root is not a
            // ConstraintLayout.
            return new FragmentInteractiveVideoBinding((ConstraintLayout) rootView, chipSubjectSummary, clSubjectDetail, dividerContinueWatching, progressBar, rvChapters, rvContinueWatching, tvChapters, tvContinueWatching, tvNoSubjectData, tvSubjectDetail, tvSubjectName);
        }
        // Builds the readable package:type/name form of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
