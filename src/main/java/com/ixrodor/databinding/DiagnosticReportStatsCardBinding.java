/*
 * Builds the stats card binding from a MaterialCardView root, a ConstraintLayout, a TabLayout and
 * three included progress-bar layouts. bind finds each direct view by id. For each of the three
 * includes it finds the included root as a plain View and wraps it with
 * ComponentLinearProgressBarBinding.bind, so those fields hold nested binding objects rather than
 * views. A missing id ends bind with a NullPointerException naming that id; otherwise the private
 * constructor stores everything.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

/**
 * The stats card of the diagnostic report (DiagnosticReportFragment) and of the parent's Ivy
 * activity screen (ActivityIvyFragment): a tab row and three progress rows. statsRoot and
 * statsContainer are the same view, the names the two screens read.
 */
public final class DiagnosticReportStatsCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout statsRoot;

    @NonNull
    public final ConstraintLayout statsContainer;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A nested binding for the include found under R.id.myProgress, not a view; its inner views
     * are reached through its own fields.
     */
    @NonNull
    public final ComponentLinearProgressBarBinding myProgress;

    /**
     * Nested binding for the include under R.id.globalCompletionComponent, built the same way as
     * myProgress.
     */
    @NonNull
    public final ComponentLinearProgressBarBinding globalCompletionComponent;

    /**
     * Nested binding for the include under R.id.classProgress, the last of the three to be looked
     * up.
     */
    @NonNull
    public final ComponentLinearProgressBarBinding classProgress;

    /**
     * statsRoot is the only layout argument; statsContainer has no parameter of its own and is
     * filled from it.
     */
    private DiagnosticReportStatsCardBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout statsRoot, @NonNull TabLayout tabLayout,
            @NonNull ComponentLinearProgressBarBinding myProgress,
            @NonNull ComponentLinearProgressBarBinding globalCompletionComponent,
            @NonNull ComponentLinearProgressBarBinding classProgress) {
        this.rootView = rootView;
        this.statsRoot = statsRoot;
        this.statsContainer = statsRoot;
        this.tabLayout = tabLayout;
        this.myProgress = myProgress;
        this.globalCompletionComponent = globalCompletionComponent;
        this.classProgress = classProgress;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagnosticReportStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagnosticReportStatsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call yields the card root itself for bind; any attaching is
        // done just below.
        View root = inflater.inflate(R.layout.diagnostic_report_stats_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagnosticReportStatsCardBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id set to the view that was not found; the return runs
        // only when every lookup succeeded.
        missingId: {
            id = R.id.statsRoot;
            ConstraintLayout statsRoot = ViewBindings.findChildViewById(rootView, id);
            if (statsRoot == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.myProgress;
            // Found as a plain View because the include's root type is left to the nested binding.
            View myProgress = ViewBindings.findChildViewById(rootView, id);
            if (myProgress == null) {
                break missingId;
            }
            // Built right after its lookup, so this nested bind runs before
            // globalCompletionComponent is searched for, and anything it throws ends bind before
            // the later ids are checked.
            ComponentLinearProgressBarBinding binding_myProgress = ComponentLinearProgressBarBinding.bind(myProgress);

            id = R.id.globalCompletionComponent;
            View globalCompletionComponent = ViewBindings.findChildViewById(rootView, id);
            if (globalCompletionComponent == null) {
                break missingId;
            }
            ComponentLinearProgressBarBinding binding_globalCompletionComponent = ComponentLinearProgressBarBinding.bind(globalCompletionComponent);

            id = R.id.classProgress;
            View classProgress = ViewBindings.findChildViewById(rootView, id);
            if (classProgress == null) {
                break missingId;
            }
            // The third and last nested binding; only after it is built can the constructor run.
            ComponentLinearProgressBarBinding binding_classProgress = ComponentLinearProgressBarBinding.bind(classProgress);

            // The cast requires the card layout's root to be a MaterialCardView.
            return new DiagnosticReportStatsCardBinding((MaterialCardView) rootView, statsRoot, tabLayout,
                    binding_myProgress, binding_globalCompletionComponent, binding_classProgress);
        }
        // Example: if the classProgress include is absent, id still holds R.id.classProgress, and
        // the message names the include's id rather than any view inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
