/*
 * Gives typed access to the eighteen child views of the overview layout, plus its ConstraintLayout
 * root. Callers normally use an inflate overload, which inflates R.layout.fragment_ivy_overview,
 * optionally attaches it to a parent and then calls bind. bind walks the required IDs in a fixed
 * order and builds the binding only when every one resolves. The first absent ID ends the walk
 * with a NullPointerException naming that resource. The fields are public and final, so a binding
 * keeps the same view objects for its whole life.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

/**
 * Instances are created only by bind through the private constructor, which guarantees each field
 * was found before the object exists.
 */
public final class FragmentIvyOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnGiveAssignment;

    @NonNull
    public final ComposeView cvDownload;

    @NonNull
    public final com.ixrodor.components.ivyMathJax.IvyMathJaxButton ivyMathJaxButton;

    @NonNull
    public final LinearLayout llGiveAssignment;

    @NonNull
    public final MaterialCardView mcReadMore;

    /**
     * This field is typed as plain View rather than a progress widget, so callers get only View
     * methods unless they cast it themselves.
     */
    @NonNull
    public final View relatedProgressBar;

    @NonNull
    public final RelativeLayout rlReadMore;

    @NonNull
    public final RecyclerView rvRelatedVideos;

    @NonNull
    public final TextView tvCompletion;

    @NonNull
    public final TextView tvMastery;

    @NonNull
    public final TextView tvOverview;

    @NonNull
    public final TextView tvReadMore;

    @NonNull
    public final TextView tvRelatedVideos;

    @NonNull
    public final TextView tvReportCount;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTroubleUnderstanding;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView tvView;

    /**
     * The only caller is bind, which has already checked each argument for null.
     */
    private FragmentIvyOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGiveAssignment, @NonNull ComposeView cvDownload, @NonNull com.ixrodor.components.ivyMathJax.IvyMathJaxButton ivyMathJaxButton, @NonNull LinearLayout llGiveAssignment, @NonNull MaterialCardView mcReadMore, @NonNull View relatedProgressBar, @NonNull RelativeLayout rlReadMore, @NonNull RecyclerView rvRelatedVideos, @NonNull TextView tvCompletion, @NonNull TextView tvMastery, @NonNull TextView tvOverview, @NonNull TextView tvReadMore, @NonNull TextView tvRelatedVideos, @NonNull TextView tvReportCount, @NonNull TextView tvSubject, @NonNull TextView tvTroubleUnderstanding, @NonNull TextView tvVideoTitle, @NonNull TextView tvView) {
        this.rootView = rootView;
        this.btnGiveAssignment = btnGiveAssignment;
        this.cvDownload = cvDownload;
        this.ivyMathJaxButton = ivyMathJaxButton;
        this.llGiveAssignment = llGiveAssignment;
        this.mcReadMore = mcReadMore;
        this.relatedProgressBar = relatedProgressBar;
        this.rlReadMore = rlReadMore;
        this.rvRelatedVideos = rvRelatedVideos;
        this.tvCompletion = tvCompletion;
        this.tvMastery = tvMastery;
        this.tvOverview = tvOverview;
        this.tvReadMore = tvReadMore;
        this.tvRelatedVideos = tvRelatedVideos;
        this.tvReportCount = tvReportCount;
        this.tvSubject = tvSubject;
        this.tvTroubleUnderstanding = tvTroubleUnderstanding;
        this.tvVideoTitle = tvVideoTitle;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIvyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIvyOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout's top view as the return value, so bind can
        // cast it to ConstraintLayout. With attachToRoot true it would return parent instead.
        View root = inflater.inflate(R.layout.fragment_ivy_overview, parent, false);
        // Calling with attachToParent true and a null parent fails at addView, so callers that
        // attach must pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIvyOverviewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the code after the block can still read
        // which lookup failed.
        int id;
        // Any break leaves this block immediately, skipping the return and falling through to the
        // throw below. Lookups after the failed one are never tried.
        missingId: {
            id = R.id.btnGiveAssignment;
            MaterialButton btnGiveAssignment = ViewBindings.findChildViewById(rootView, id);
            if (btnGiveAssignment == null) {
                break missingId;
            }

            id = R.id.cvDownload;
            ComposeView cvDownload = ViewBindings.findChildViewById(rootView, id);
            if (cvDownload == null) {
                break missingId;
            }

            id = R.id.ivyMathJaxButton;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. An element of another class under this ID raises ClassCastException
            // here, not a null result.
            com.ixrodor.components.ivyMathJax.IvyMathJaxButton ivyMathJaxButton = ViewBindings.findChildViewById(rootView, id);
            if (ivyMathJaxButton == null) {
                break missingId;
            }

            id = R.id.llGiveAssignment;
            LinearLayout llGiveAssignment = ViewBindings.findChildViewById(rootView, id);
            if (llGiveAssignment == null) {
                break missingId;
            }

            id = R.id.mcReadMore;
            MaterialCardView mcReadMore = ViewBindings.findChildViewById(rootView, id);
            if (mcReadMore == null) {
                break missingId;
            }

            id = R.id.relatedProgressBar;
            // The target type is View, so any element carrying this ID passes; only its absence
            // triggers the break.
            View relatedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (relatedProgressBar == null) {
                break missingId;
            }

            id = R.id.rlReadMore;
            RelativeLayout rlReadMore = ViewBindings.findChildViewById(rootView, id);
            if (rlReadMore == null) {
                break missingId;
            }

            id = R.id.rvRelatedVideos;
            RecyclerView rvRelatedVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvRelatedVideos == null) {
                break missingId;
            }

            id = R.id.tvCompletion;
            TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletion == null) {
                break missingId;
            }

            id = R.id.tvMastery;
            TextView tvMastery = ViewBindings.findChildViewById(rootView, id);
            if (tvMastery == null) {
                break missingId;
            }

            id = R.id.tvOverview;
            TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
            if (tvOverview == null) {
                break missingId;
            }

            id = R.id.tvReadMore;
            TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvReadMore == null) {
                break missingId;
            }

            id = R.id.tvRelatedVideos;
            TextView tvRelatedVideos = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedVideos == null) {
                break missingId;
            }

            id = R.id.tvReportCount;
            TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReportCount == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tvTroubleUnderstanding;
            TextView tvTroubleUnderstanding = ViewBindings.findChildViewById(rootView, id);
            if (tvTroubleUnderstanding == null) {
                break missingId;
            }

            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.tvView;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; passing bind a view with
            // another root type throws ClassCastException even when all eighteen children were
            // found.
            return new FragmentIvyOverviewBinding((ConstraintLayout) rootView, btnGiveAssignment, cvDownload, ivyMathJaxButton, llGiveAssignment, mcReadMore, relatedProgressBar, rlReadMore, rvRelatedVideos, tvCompletion, tvMastery, tvOverview, tvReadMore, tvRelatedVideos, tvReportCount, tvSubject, tvTroubleUnderstanding, tvVideoTitle, tvView);
        }
        // Example: if every earlier lookup succeeds but tvMastery is absent, id equals
        // R.id.tvMastery. getResourceName then yields a package-qualified name of the form
        // package:id/tvMastery.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so the log shows which
        // layout entry to restore.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
