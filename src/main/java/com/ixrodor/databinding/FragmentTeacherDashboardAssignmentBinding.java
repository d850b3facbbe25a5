package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;

/**
 * Final view references for the dashboard assignment screen. It has the same fields as
 * FragmentTeacherReviewPerformanceTutorialBinding minus thumbnailImage, and the two types are
 * unrelated.
 */
public final class FragmentTeacherDashboardAssignmentBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton actionButton;

    public final MaterialCheckBox checkBox;

    public final MstVideoPlayer videoPlayer;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView dueDateText;

    public final TextView statusText;

    /**
     * The four TextView arguments come last in a fixed order. Swapping two still compiles but puts
     * each view in the wrong field.
     */
    public FragmentTeacherDashboardAssignmentBinding(
            NestedScrollView scrollView,
            MaterialButton actionButton,
            MaterialCheckBox checkBox,
            MstVideoPlayer videoPlayer,
            TextView titleText,
            TextView descriptionText,
            TextView dueDateText,
            TextView statusText) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.videoPlayer = videoPlayer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dueDateText = dueDateText;
        this.statusText = statusText;
    }
}
