package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Final references for the test paper root screen, which holds the tabs and the pager.
 */
public final class FragmentTestpaperRootBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final LinearLayout tabContainer;

    public final ProgressBar loadingBar;

    /**
     * This is the library TabLayout, unlike the MstTabLayout used by the task bindings.
     */
    public final TabLayout tabLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewPager2 viewPager;

    /**
     * Arguments are positional. The two ConstraintLayouts and the two TextViews must stay in this
     * order, or their fields swap without a compile error.
     */
    public FragmentTestpaperRootBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView iconImage,
            LinearLayout tabContainer,
            ProgressBar loadingBar,
            TabLayout tabLayout,
            TextView titleText,
            TextView subtitleText,
            ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.tabContainer = tabContainer;
        this.loadingBar = loadingBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
