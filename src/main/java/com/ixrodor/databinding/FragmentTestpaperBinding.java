package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstSearchBar;

/**
 * Final references for the test paper list screen, set once in the constructor and never
 * reassigned.
 */
public final class FragmentTestpaperBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialButton backButton;

    public final MaterialButton filterButton;

    /**
     * This holds a nested binding, not a view. Its own views are reached through it.
     */
    public final ComponentNoInternetViewDownloadsBinding noInternetLayout;

    public final ConstraintLayout contentLayout;

    public final MaterialButton searchButton;

    public final ImageView emptyImage;

    public final ImageView iconImage;

    public final LinearLayout listContainer;

    public final LinearLayout tabContainer;

    public final LinearLayout footerContainer;

    public final ConstraintLayout bottomLayout;

    public final ProgressBar loadingBar;

    public final RelativeLayout emptyLayout;

    public final RecyclerView testpaperList;

    public final MstSearchBar searchBar;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * There are twenty-one positional arguments with heavy type overlap: three ConstraintLayouts,
     * three MaterialButtons, three LinearLayouts, two ImageViews and four TextViews. Order alone
     * maps each view to its field, and a swap within a type compiles but binds the wrong view.
     */
    public FragmentTestpaperBinding(
            ConstraintLayout rootLayout,
            MaterialButton backButton,
            MaterialButton filterButton,
            ComponentNoInternetViewDownloadsBinding noInternetLayout,
            ConstraintLayout contentLayout,
            MaterialButton searchButton,
            ImageView emptyImage,
            ImageView iconImage,
            LinearLayout listContainer,
            LinearLayout tabContainer,
            LinearLayout footerContainer,
            ConstraintLayout bottomLayout,
            ProgressBar loadingBar,
            RelativeLayout emptyLayout,
            RecyclerView testpaperList,
            MstSearchBar searchBar,
            SwipeRefreshLayout refreshLayout,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            TextView countText) {
        // No null checks are made, so whatever is passed in is stored.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.noInternetLayout = noInternetLayout;
        this.contentLayout = contentLayout;
        this.searchButton = searchButton;
        this.emptyImage = emptyImage;
        this.iconImage = iconImage;
        this.listContainer = listContainer;
        this.tabContainer = tabContainer;
        this.footerContainer = footerContainer;
        this.bottomLayout = bottomLayout;
        this.loadingBar = loadingBar;
        this.emptyLayout = emptyLayout;
        this.testpaperList = testpaperList;
        this.searchBar = searchBar;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
    }
}
