package com.ixrodor.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the parent dashboard's bottom navigation, coordinator and fragment container. The
 * ConstraintLayout root is a constructor argument only.
 */
public final class ActivityParentDashboardBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final CoordinatorLayout coordinatorLayout;
    public final FragmentContainerView fragmentContainer;

    /**
     * The first argument is the ConstraintLayout root. It is not kept in any field of this class.
     */
    public ActivityParentDashboardBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
            CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainer) {
        this.bottomNavigation = bottomNavigation;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
    }
}
