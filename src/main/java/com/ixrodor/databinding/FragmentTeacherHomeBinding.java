package com.ixrodor.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Final references for the teacher home screen, set once in the constructor and never reassigned.
 */
public final class FragmentTeacherHomeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    /**
     * This holds a nested binding, not a view. Its children are reached through it, the same as
     * with toolbarLayout.
     */
    public final ComponentNoInternetViewDownloadsBinding noInternetLayout;

    public final CardView firstCard;

    public final CardView secondCard;

    public final TextView titleText;

    public final LinearLayout listContainer;

    public final MstToolbarBinding toolbarLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView itemList;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView summaryText;

    public final TextView greetingText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * Arguments are positional. Two ConstraintLayouts, two CardViews and five TextViews share
     * types, so only the order at the call site decides which field gets which view.
     */
    public FragmentTeacherHomeBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ComponentNoInternetViewDownloadsBinding noInternetLayout,
            CardView firstCard,
            CardView secondCard,
            TextView titleText,
            LinearLayout listContainer,
            MstToolbarBinding toolbarLayout,
            RelativeLayout emptyLayout,
            RecyclerView itemList,
            SwipeRefreshLayout refreshLayout,
            TextView summaryText,
            TextView greetingText,
            TextView dateText,
            TextView countText) {
        // No argument is checked, so a null passed in stays null.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.noInternetLayout = noInternetLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.toolbarLayout = toolbarLayout;
        this.emptyLayout = emptyLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.summaryText = summaryText;
        this.greetingText = greetingText;
        this.dateText = dateText;
        this.countText = countText;
    }
}
