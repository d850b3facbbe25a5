package com.ixrodor.databinding;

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
 * Final view references for the today task list. FragmentTeacherTaskBinding has the same fields in
 * the same order, but changing one does not change the other.
 */
public final class FragmentTodayTaskBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final MaterialButton addButton;

    public final ImageView emptyImage;

    public final LinearLayout listContainer;

    public final MaterialCardView summaryCard;

    public final ProgressBar loadingBar;

    public final RecyclerView taskList;

    public final SwipeRefreshLayout refreshLayout;

    public final MstTabLayout tabLayout;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * Argument order decides the wiring. The two ConstraintLayouts and the three closing TextViews
     * share types, so a swap within either group still compiles.
     */
    public FragmentTodayTaskBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            MaterialButton addButton,
            ImageView emptyImage,
            LinearLayout listContainer,
            MaterialCardView summaryCard,
            ProgressBar loadingBar,
            RecyclerView taskList,
            SwipeRefreshLayout refreshLayout,
            MstTabLayout tabLayout,
            TextView titleText,
            TextView dateText,
            TextView countText) {
        // Nothing is validated, so a null argument is stored as is.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.addButton = addButton;
        this.emptyImage = emptyImage;
        this.listContainer = listContainer;
        this.summaryCard = summaryCard;
        this.loadingBar = loadingBar;
        this.taskList = taskList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.countText = countText;
    }
}
