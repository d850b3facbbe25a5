/*
 * Binds the task list layout: a list, two separate tab bars, an add button, a filter button, a
 * progress bar, a swipe-to-refresh container and empty-state views. inflate creates the tree,
 * optionally attaches it, and calls bind. bind looks up each required view by id in a fixed order
 * and returns the binding only when all are present; otherwise it throws, naming the first missing
 * id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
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
 * Every field of a binding made by bind is non-null. The public constructor does no checking of
 * its own.
 */
public final class FragmentTodayTaskBinding implements ViewBinding {

    /**
     * This is a child found by id, not the root. getRoot returns the view passed to bind, and this
     * view must sit beneath it.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final MaterialButton addButton;

    /**
     * This is typed as an ImageView; the view with this id must be one, or the assignment in bind
     * throws a ClassCastException.
     */
    public final ImageView emptyImage;

    /**
     * This empty-state container is required even if hidden; lookup does not depend on visibility.
     */
    public final LinearLayout llNoTask;

    public final MaterialCardView mcTab;

    public final ProgressBar progressBar;

    /**
     * The binding finds this list but gives it no adapter or layout manager.
     */
    public final RecyclerView rvTaskList;

    public final SwipeRefreshLayout slTodayTask;

    /**
     * This is declared as the project's MstTabLayout and is separate from tabLayoutListAdapter,
     * which is a plain Material TabLayout under a different id.
     */
    public final MstTabLayout tabLayout;

    public final TextView tvUpcomingSessionTitle;

    public final TextView tvViewAll;

    public final TextView tvNoTask;

    /**
     * This field is returned by getRoot and is the view handed to bind after its cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the second-to-last lookup; its check passing means every earlier view was found.
     */
    @NonNull
    public final ExtendedFloatingActionButton fabFilter;

    /**
     * This second tab bar is checked last, so a layout that has only one of the two tab bars fails
     * at this step or at tabLayout, whichever is absent.
     */
    @NonNull
    public final TabLayout tabLayoutListAdapter;

    /**
     * The parameter order must match the call in bind; the ConstraintLayout and TextView
     * parameters could be swapped without a compile error.
     */
    public FragmentTodayTaskBinding(@NonNull ConstraintLayout rootView, 
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            MaterialButton addButton,
            ImageView emptyImage,
            LinearLayout llNoTask,
            MaterialCardView mcTab,
            ProgressBar progressBar,
            RecyclerView rvTaskList,
            SwipeRefreshLayout slTodayTask,
            MstTabLayout tabLayout,
            TextView tvUpcomingSessionTitle,
            TextView tvViewAll,
            TextView tvNoTask, @NonNull ExtendedFloatingActionButton fabFilter, @NonNull TabLayout tabLayoutListAdapter) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        this.emptyImage = emptyImage;
        this.llNoTask = llNoTask;
        this.mcTab = mcTab;
        this.progressBar = progressBar;
        this.rvTaskList = rvTaskList;
        this.slTodayTask = slTodayTask;
        this.tabLayout = tabLayout;
        this.tvUpcomingSessionTitle = tvUpcomingSessionTitle;
        this.tvViewAll = tvViewAll;
        this.tvNoTask = tvNoTask;
      this.rootView = rootView;
      this.fabFilter = fabFilter;
      this.tabLayoutListAdapter = tabLayoutListAdapter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout passed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only; the root element must be a ConstraintLayout for bind's
      // cast.
      View root = inflater.inflate(R.layout.fragment_today_task, parent, false);
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is attached before binding, so a missing view throws after it is already in
      // parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTodayTaskBinding bind(@NonNull View rootView) {
      // This stores the id being searched, so the error path can name the one that failed.
      int id;
      // Any null result breaks out of this block; full success returns from inside it.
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

        id = R.id.addButton;
        MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton == null) {
          break missingId;
        }

        id = R.id.emptyImage;
        ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
        if (emptyImage == null) {
          break missingId;
        }

        id = R.id.llNoTask;
        LinearLayout llNoTask = ViewBindings.findChildViewById(rootView, id);
        if (llNoTask == null) {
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
        // The MstTabLayout type is checked by the cast on assignment, before the null check.
        MstTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = R.id.tvUpcomingSessionTitle;
        TextView tvUpcomingSessionTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvUpcomingSessionTitle == null) {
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

        id = R.id.fabFilter;
        ExtendedFloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
        if (fabFilter == null) {
          break missingId;
        }

        id = R.id.tabLayoutListAdapter;
        TabLayout tabLayoutListAdapter = ViewBindings.findChildViewById(rootView, id);
        if (tabLayoutListAdapter == null) {
          break missingId;
        }

        // All views are non-null here; the root cast throws a ClassCastException if the root is
        // not a ConstraintLayout.
        return new FragmentTodayTaskBinding((ConstraintLayout) rootView, rootLayout, contentLayout, addButton, emptyImage, llNoTask, mcTab, progressBar, rvTaskList, slTodayTask, tabLayout, tvUpcomingSessionTitle, tvViewAll, tvNoTask, fabFilter, tabLayoutListAdapter);
      }
      // This line is reached only after a break. It turns the last id set into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as a NullPointerException carrying that name, and no partial
      // binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
