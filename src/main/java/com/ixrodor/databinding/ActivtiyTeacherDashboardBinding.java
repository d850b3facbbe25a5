/*
 * Binds the activtiy_teacher_dashboard layout. inflate builds the tree, bind finds four required
 * child views under its ConstraintLayout root, and the constructor keeps them in final fields. The
 * root is private and reachable only through getRoot, while the child views are public. Any absent
 * child makes bind throw a NullPointerException naming that view's resource.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrodor.components.EbookWebViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivtiyTeacherDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final EbookWebViewComponent cvEbookDownloaderHelper;

  /**
   * The field is camel case, but the id it is found by is teacher_dashboard_nav_host_fragment with
   * underscores, so code searching for it must use that id form.
   */
  @NonNull
  public final FragmentContainerView teacherDashboardNavHostFragment;

  public ActivtiyTeacherDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavBar,
      @NonNull CoordinatorLayout clMain, @NonNull EbookWebViewComponent cvEbookDownloaderHelper,
      @NonNull FragmentContainerView teacherDashboardNavHostFragment) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.clMain = clMain;
    this.cvEbookDownloaderHelper = cvEbookDownloaderHelper;
    this.teacherDashboardNavHostFragment = teacherDashboardNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ActivtiyTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activtiy_teacher_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bottomNavBar, clMain, cvEbookDownloaderHelper, then the nav host
   * container. Only the first missing view is reported, because the break skips the rest.
   */
  @NonNull
  public static ActivtiyTeacherDashboardBinding bind(@NonNull View rootView) {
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

      id = R.id.cvEbookDownloaderHelper;
      EbookWebViewComponent cvEbookDownloaderHelper = ViewBindings.findChildViewById(rootView, id);
      if (cvEbookDownloaderHelper == null) {
        break missingId;
      }

      id = R.id.teacher_dashboard_nav_host_fragment;
      FragmentContainerView teacherDashboardNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (teacherDashboardNavHostFragment == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after all four children were found.
      return new ActivtiyTeacherDashboardBinding((ConstraintLayout) rootView, bottomNavBar, clMain, cvEbookDownloaderHelper, teacherDashboardNavHostFragment);
    }
    // id still holds the id whose lookup returned null. Resolving it to a name lets the message
    // show the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
