package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrodor.nepal.R;

public final class ActivityDashboardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavBar;

    @NonNull
    public final CoordinatorLayout clMain;

    @NonNull
    public final ComposeView cvEbookDownloaderHelper;

    private ActivityDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavBar, @NonNull CoordinatorLayout clMain, @NonNull ComposeView cvEbookDownloaderHelper) {
        this.rootView = rootView;
        this.bottomNavBar = bottomNavBar;
        this.clMain = clMain;
        this.cvEbookDownloaderHelper = cvEbookDownloaderHelper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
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
            ComposeView cvEbookDownloaderHelper = ViewBindings.findChildViewById(rootView, id);
            if (cvEbookDownloaderHelper == null) {
                break missingId;
            }

            return new ActivityDashboardBinding((ConstraintLayout) rootView, bottomNavBar, clMain, cvEbookDownloaderHelper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
