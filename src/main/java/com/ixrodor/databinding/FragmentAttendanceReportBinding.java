package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip, title text and ViewPager2 pager of the attendance report screen.
 */
public final class FragmentAttendanceReportBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 pager;

    public FragmentAttendanceReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleText,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.pager = pager;
    }
}
