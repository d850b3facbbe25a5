package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrodor.components.EbookWebViewComponent;

/**
 * All fields are final, so a binding always points at the views it was built with. Build a new
 * binding after inflating a new layout.
 */
public final class ActivtiyTeacherDashboardBinding implements ViewBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EbookWebViewComponent ebookWebView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Arguments are stored in order without null checks.
   */
  public ActivtiyTeacherDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EbookWebViewComponent ebookWebView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.ebookWebView = ebookWebView;
    this.fragmentContainer = fragmentContainer;
  }

}
