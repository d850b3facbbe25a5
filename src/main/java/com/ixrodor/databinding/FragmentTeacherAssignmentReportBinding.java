package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Final references for the assignment report screen, assigned once. Three of the fields hold
 * nested link-form bindings rather than views.
 */
public final class FragmentTeacherAssignmentReportBinding implements ViewBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final MaterialButton downloadButton;

    public final MaterialButton shareButton;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    /**
     * This holds an AttachmentFormLinkLayoutBinding, not a view, and its inner views are reached
     * through it. linkLayoutSecond and linkLayoutThird share this type.
     */
    public final AttachmentFormLinkLayoutBinding linkLayoutFirst;

    public final FloatingActionButton addFab;

    public final ImageView coverImage;

    public final ImageView statusImage;

    public final ImageView iconImage;

    public final AttachmentFormLinkLayoutBinding linkLayoutSecond;

    public final MaterialCardView summaryCard;

    public final NestedScrollView scrollView;

    public final ProgressBar loadingBar;

    public final ProgressBar uploadBar;

    public final AttachmentFormLinkLayoutBinding linkLayoutThird;

    public final RecyclerView submissionList;

    public final RecyclerView gradeList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dueDateText;

    public final TextView submittedText;

    public final TextView gradedText;

    public final TextView pendingText;

    public final TextView scoreText;

    public final TextView maxScoreText;

    public final TextView averageText;

    public final TextView highestText;

    public final TextView lowestText;

    /**
     * The three AttachmentFormLinkLayoutBinding arguments are sixth, eleventh and sixteenth, not
     * side by side. Mixing them up compiles and silently swaps which link block each field
     * controls. The same holds for the two ProgressBars, the two RecyclerViews and the eleven
     * TextViews.
     */
    public FragmentTeacherAssignmentReportBinding(
            CoordinatorLayout coordinatorLayout,
            MaterialButton downloadButton,
            MaterialButton shareButton,
            ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout,
            AttachmentFormLinkLayoutBinding linkLayoutFirst,
            FloatingActionButton addFab,
            ImageView coverImage,
            ImageView statusImage,
            ImageView iconImage,
            AttachmentFormLinkLayoutBinding linkLayoutSecond,
            MaterialCardView summaryCard,
            NestedScrollView scrollView,
            ProgressBar loadingBar,
            ProgressBar uploadBar,
            AttachmentFormLinkLayoutBinding linkLayoutThird,
            RecyclerView submissionList,
            RecyclerView gradeList,
            TextView titleText,
            TextView subtitleText,
            TextView dueDateText,
            TextView submittedText,
            TextView gradedText,
            TextView pendingText,
            TextView scoreText,
            TextView maxScoreText,
            TextView averageText,
            TextView highestText,
            TextView lowestText) {
        // Nothing is validated, so a null argument leaves a null field.
        this.coordinatorLayout = coordinatorLayout;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.linkLayoutFirst = linkLayoutFirst;
        this.addFab = addFab;
        this.coverImage = coverImage;
        this.statusImage = statusImage;
        this.iconImage = iconImage;
        this.linkLayoutSecond = linkLayoutSecond;
        this.summaryCard = summaryCard;
        this.scrollView = scrollView;
        this.loadingBar = loadingBar;
        this.uploadBar = uploadBar;
        this.linkLayoutThird = linkLayoutThird;
        this.submissionList = submissionList;
        this.gradeList = gradeList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dueDateText = dueDateText;
        this.submittedText = submittedText;
        this.gradedText = gradedText;
        this.pendingText = pendingText;
        this.scoreText = scoreText;
        this.maxScoreText = maxScoreText;
        this.averageText = averageText;
        this.highestText = highestText;
        this.lowestText = lowestText;
    }
}
