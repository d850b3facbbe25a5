/*
 * Gives typed access to the views of the fragment_classroom_teacher_session layout, including the
 * project's MstDateTab component. The inflate overloads inflate the layout without letting the
 * inflater attach it, add it to a parent if requested, and delegate to bind. bind resolves
 * thirteen required ids under the root in a fixed order inside a labeled block, stopping at the
 * first one it cannot find and throwing a NullPointerException with that id's resource name. The
 * resulting instance holds final references to those views and returns the ConstraintLayout root
 * from getRoot.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrodor.components.MstDateTab;
import com.ixrodor.nepal.R;

/**
 * Built only through bind; the private constructor stops callers from pairing views that did not
 * come from the same tree.
 */
public final class FragmentClassroomTeacherSessionBinding implements ViewBinding {
    /**
     * The tree's top view, kept private and reachable through getRoot; bind assumes it is a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnJoinClass;

    @NonNull
    public final MaterialButton btnNewSession;

    @NonNull
    public final MaterialButton btnUpcomingSessions;

    /**
     * Typed as the project's own MstDateTab, so the view under dateTab in the layout must be that
     * class or a subclass of it.
     */
    @NonNull
    public final MstDateTab dateTab;

    @NonNull
    public final FloatingActionButton fabReport;

    @NonNull
    public final FloatingActionButton fabUpcomingSession;

    @NonNull
    public final ImageView ivCalendarSessions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTeacherSessions;

    /**
     * This layout's SwipeRefreshLayout is stored under the id slTeacherSession, and bind looks it
     * up under that id.
     */
    @NonNull
    public final SwipeRefreshLayout slTeacherSession;

    @NonNull
    public final NestedScrollView svMain;

    @NonNull
    public final TextView tvNoClassesSessions;

    @NonNull
    public final TextView tvTeacherCreatesSessions;

    /**
     * Assigns the arguments unchanged; callers outside this class cannot reach it, so the non-null
     * fields depend on bind's checks.
     */
    private FragmentClassroomTeacherSessionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnJoinClass, @NonNull MaterialButton btnNewSession, @NonNull MaterialButton btnUpcomingSessions, @NonNull MstDateTab dateTab, @NonNull FloatingActionButton fabReport, @NonNull FloatingActionButton fabUpcomingSession, @NonNull ImageView ivCalendarSessions, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTeacherSessions, @NonNull SwipeRefreshLayout slTeacherSession, @NonNull NestedScrollView svMain, @NonNull TextView tvNoClassesSessions, @NonNull TextView tvTeacherCreatesSessions) {
        this.rootView = rootView;
        this.btnJoinClass = btnJoinClass;
        this.btnNewSession = btnNewSession;
        this.btnUpcomingSessions = btnUpcomingSessions;
        this.dateTab = dateTab;
        this.fabReport = fabReport;
        this.fabUpcomingSession = fabUpcomingSession;
        this.ivCalendarSessions = ivCalendarSessions;
        this.progressBar = progressBar;
        this.rvTeacherSessions = rvTeacherSessions;
        this.slTeacherSession = slTeacherSession;
        this.svMain = svMain;
        this.tvNoClassesSessions = tvNoClassesSessions;
        this.tvTeacherCreatesSessions = tvTeacherCreatesSessions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root gets no parent-based layout parameters and stays detached.
     */
    @NonNull
    public static FragmentClassroomTeacherSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only for layout parameters; any attachment is done by the
     * addView call below, which needs a non-null parent.
     */
    @NonNull
    public static FragmentClassroomTeacherSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_classroom_teacher_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassroomTeacherSessionBinding bind(@NonNull View rootView) {
        // Holds whichever id is being checked, so when the block is left early it names the lookup
        // that failed.
        int id;
        // Every break in this block skips the return and falls through to the error path after it.
        missingId: {
            id = R.id.btnJoinClass;
            MaterialButton btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.btnNewSession;
            MaterialButton btnNewSession = ViewBindings.findChildViewById(rootView, id);
            if (btnNewSession == null) {
                break missingId;
            }

            id = R.id.btnUpcomingSessions;
            MaterialButton btnUpcomingSessions = ViewBindings.findChildViewById(rootView, id);
            if (btnUpcomingSessions == null) {
                break missingId;
            }

            id = R.id.dateTab;
            // findChildViewById returns a generic type that is cast at this assignment, so a view
            // with this id that is not an MstDateTab throws ClassCastException here instead of
            // returning null.
            MstDateTab dateTab = ViewBindings.findChildViewById(rootView, id);
            if (dateTab == null) {
                break missingId;
            }

            id = R.id.fabReport;
            FloatingActionButton fabReport = ViewBindings.findChildViewById(rootView, id);
            if (fabReport == null) {
                break missingId;
            }

            id = R.id.fabUpcomingSession;
            FloatingActionButton fabUpcomingSession = ViewBindings.findChildViewById(rootView, id);
            if (fabUpcomingSession == null) {
                break missingId;
            }

            id = R.id.ivCalendarSessions;
            ImageView ivCalendarSessions = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarSessions == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvTeacherSessions;
            RecyclerView rvTeacherSessions = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherSessions == null) {
                break missingId;
            }

            id = R.id.slTeacherSession;
            // The result is null only when no descendant has the id; a type mismatch shows up as
            // an exception at the assignment, not as null.
            SwipeRefreshLayout slTeacherSession = ViewBindings.findChildViewById(rootView, id);
            if (slTeacherSession == null) {
                break missingId;
            }

            id = R.id.svMain;
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.tvNoClassesSessions;
            TextView tvNoClassesSessions = ViewBindings.findChildViewById(rootView, id);
            if (tvNoClassesSessions == null) {
                break missingId;
            }

            id = R.id.tvTeacherCreatesSessions;
            TextView tvTeacherCreatesSessions = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherCreatesSessions == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; casting rootView to
            // ConstraintLayout is the final requirement.
            return new FragmentClassroomTeacherSessionBinding((ConstraintLayout) rootView, btnJoinClass, btnNewSession, btnUpcomingSessions, dateTab, fabReport, fabUpcomingSession, ivCalendarSessions, progressBar, rvTeacherSessions, slTeacherSession, svMain, tvNoClassesSessions, tvTeacherCreatesSessions);
        }
        // getResourceName gives the package:type/entry form of the failing id; if fabReport is the
        // first one missing, the message ends in id/fabReport.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
