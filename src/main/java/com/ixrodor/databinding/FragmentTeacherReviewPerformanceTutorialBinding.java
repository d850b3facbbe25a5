package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;

/**
 * Final view references for the performance tutorial screen. The field list and order match
 * FragmentTeacherTeachingResourcesBinding exactly, but the types are unrelated, so neither can
 * stand in for the other.
 */
public final class FragmentTeacherReviewPerformanceTutorialBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton actionButton;

    public final MaterialCheckBox checkBox;

    public final ImageView thumbnailImage;

    public final MstVideoPlayer videoPlayer;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView dateText;

    public final TextView statusText;

    /**
     * Four TextViews close the list. Their order alone decides which field each view lands in, and
     * a swap still compiles.
     */
    public FragmentTeacherReviewPerformanceTutorialBinding(
            NestedScrollView scrollView,
            MaterialButton actionButton,
            MaterialCheckBox checkBox,
            ImageView thumbnailImage,
            MstVideoPlayer videoPlayer,
            TextView titleText,
            TextView descriptionText,
            TextView dateText,
            TextView statusText) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.thumbnailImage = thumbnailImage;
        this.videoPlayer = videoPlayer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
