/*
 * Binds the teacher task layout: a list, a tab bar, an add button, a filter button, a progress
 * bar, a swipe-to-refresh container and empty-state views. inflate builds the tree, optionally
 * attaches it, and calls bind. bind finds each required view by id in a fixed order, building the
 * binding only when all are present and otherwise throwing with the name of the first missing id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.components.MstTabLayout;

/**
 * A binding returned by bind holds a non-null view in every field. The public constructor accepts
 * whatever it is given.
 */
public final class FragmentTeacherTaskBinding implements ViewBinding {

    /**
     * This is a child found by id, not the root. getRoot returns the view passed to bind, and this
     * view must be a descendant of it.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    /**
     * addButton and fabFilter are separate widgets from separate ids; one is a MaterialButton, the
     * other an ExtendedFloatingActionButton.
     */
    public final MaterialButton addButton;

    public final ImageView ivNoTask;

    /**
     * This empty-state container is required even though the screen may keep it hidden; lookup
     * ignores visibility.
     */
    public final LinearLayout llNoNotice;

    public final MaterialCardView mcTab;

    public final ProgressBar progressBar;

    /**
     * The binding finds the list but sets no adapter or layout manager; the screen must supply
     * both.
     */
    public final RecyclerView rvTaskList;

    /**
     * This SwipeRefreshLayout is required, but the binding attaches no refresh listener.
     */
    public final SwipeRefreshLayout slTodayTask;

    /**
     * This is declared as the project's MstTabLayout. A view of another class under this id throws
     * a ClassCastException on assignment in bind.
     */
    public final MstTabLayout tabLayout;

    public final TextView tvViewAll;

    public final TextView tvNoTask;

    public final TextView tvUpcomingSessionTitle;

    /**
     * This field is returned by getRoot and is the view handed to bind after its cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is looked up last, so its absence is reported only after every other required view was
     * found.
     */
    @NonNull
    public final ExtendedFloatingActionButton fabFilter;

    /**
     * The parameter order must match the call in bind; the ConstraintLayout and TextView
     * parameters could be swapped among themselves without a compile error.
     */
    public FragmentTeacherTaskBinding(@NonNull ConstraintLayout rootView, 
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            MaterialButton addButton,
            ImageView ivNoTask,
            LinearLayout llNoNotice,
            MaterialCardView mcTab,
            ProgressBar progressBar,
            RecyclerView rvTaskList,
            SwipeRefreshLayout slTodayTask,
            MstTabLayout tabLayout,
            TextView tvViewAll,
            TextView tvNoTask,
            TextView tvUpcomingSessionTitle, @NonNull ExtendedFloatingActionButton fabFilter) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        this.ivNoTask = ivNoTask;
        this.llNoNotice = llNoNotice;
        this.mcTab = mcTab;
        this.progressBar = progressBar;
        this.rvTaskList = rvTaskList;
        this.slTodayTask = slTodayTask;
        this.tabLayout = tabLayout;
        this.tvViewAll = tvViewAll;
        this.tvNoTask = tvNoTask;
        this.tvUpcomingSessionTitle = tvUpcomingSessionTitle;
      this.rootView = rootView;
      this.fabFilter = fabFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout passed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherTaskBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only. The root element must be a ConstraintLayout for bind's
      // cast to succeed.
      View root = inflater.inflate(R.layout.fragment_teacher_task, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is attached first, so a missing view throws after it has been added to parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherTaskBinding bind(@NonNull View rootView) {
      // This holds the current lookup's id, so the error path can name the missing view.
      int id;
      // A null result breaks out to the error path; full success returns from inside the block.
      missingId: {
        // rootLayout is the first lookup; the search covers the views beneath rootView.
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

        id = R.id.addButton;
        MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton == null) {
          break missingId;
        }

        id = R.id.ivNoTask;
        ImageView ivNoTask = ViewBindings.findChildViewById(rootView, id);
        if (ivNoTask == null) {
          break missingId;
        }

        id = R.id.llNoNotice;
        LinearLayout llNoNotice = ViewBindings.findChildViewById(rootView, id);
        if (llNoNotice == null) {
          break missingId;
        }

        id = R.id.mcTab;
        MaterialCardView mcTab = ViewBindings.findChildViewById(rootView, id);
        if (mcTab == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.rvTaskList;
        RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
        if (rvTaskList == null) {
          break missingId;
        }

        id = R.id.slTodayTask;
        SwipeRefreshLayout slTodayTask = ViewBindings.findChildViewById(rootView, id);
        if (slTodayTask == null) {
          break missingId;
        }

        id = R.id.tabLayout;
        MstTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = R.id.tvViewAll;
        TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
        if (tvViewAll == null) {
          break missingId;
        }

        id = R.id.tvNoTask;
        TextView tvNoTask = ViewBindings.findChildViewById(rootView, id);
        if (tvNoTask == null) {
          break missingId;
        }

        id = R.id.tvUpcomingSessionTitle;
        TextView tvUpcomingSessionTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvUpcomingSessionTitle == null) {
          break missingId;
        }

        id = R.id.fabFilter;
        ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
        if (fabFilter == null) {
          break missingId;
        }

        // Every view is non-null here; the root cast throws a ClassCastException for a root of
        // another type.
        return new FragmentTeacherTaskBinding((ConstraintLayout) rootView, rootLayout, contentLayout, addButton, ivNoTask, llNoNotice, mcTab, progressBar, rvTaskList, slTodayTask, tabLayout, tvViewAll, tvNoTask, tvUpcomingSessionTitle, fabFilter);
      }
      // This line is reached only by a break. It turns the saved id into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as a NullPointerException, and no partial binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
