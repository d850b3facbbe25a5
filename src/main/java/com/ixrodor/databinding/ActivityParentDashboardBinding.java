/*
 * A view binding for activity_parent_dashboard: a ConstraintLayout root with a bottom navigation
 * bar, an inner CoordinatorLayout and a fragment container. bind needs all three ids, checks them
 * in constructor order and throws a NullPointerException naming the first one missing. inflate
 * inflates the layout detached, optionally adds it to a parent and then binds.
 */
package com.ixrodor.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/**
 * Holds the parent dashboard's bottom navigation, coordinator (clMain) and nav host container. The
 * ConstraintLayout root is a constructor argument only.
 */
public final class ActivityParentDashboardBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot; the three child views are public final fields.
     */
    private final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavBar;
    public final CoordinatorLayout clMain;
    /**
     * The field name is camelCase, but its id is R.id.parent_dashboard_nav_host_fragment; renaming
     * the layout id changes the R.id constant that the lookup in bind refers to, not this field.
     */
    public final FragmentContainerView parentDashboardNavHostFragment;

    public ActivityParentDashboardBinding(ConstraintLayout rootView, BottomNavigationView bottomNavBar,
            CoordinatorLayout clMain, FragmentContainerView parentDashboardNavHostFragment) {
        // Stores the four references without checks; a directly constructed binding may hold
        // nulls.
        this.rootView = rootView;
        this.bottomNavBar = bottomNavBar;
        this.clMain = clMain;
        this.parentDashboardNavHostFragment = parentDashboardNavHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root itself is returned; addView then attaches it, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_parent_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParentDashboardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.bottomNavBar;
            BottomNavigationView bottomNavBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavBar == null) {
                break missingId;
            }

            id = R.id.clMain;
            CoordinatorLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            // Only the container view is checked here, by id and by class FragmentContainerView;
            // whatever fragment it hosts is not examined.
            id = R.id.parent_dashboard_nav_host_fragment;
            FragmentContainerView parentDashboardNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (parentDashboardNavHostFragment == null) {
                break missingId;
            }

            // All three were found; the root must also be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityParentDashboardBinding((ConstraintLayout) rootView, bottomNavBar, clMain, parentDashboardNavHostFragment);
        }
        // Example: with clMain missing, bottomNavBar passes, the block is left with id =
        // R.id.clMain, and the message ends in a name of the form package:id/clMain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
