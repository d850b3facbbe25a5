package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;

/**
 * Final view references for the teacher test paper pop-up. FragmentTestpaperPopUpBinding has
 * identical fields and order but is a separate type.
 */
public final class FragmentTestpaperTeacherPopUpBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton actionButton;

    public final MaterialCheckBox checkBox;

    public final ImageView thumbnailImage;

    public final MstVideoPlayer videoPlayer;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView dateText;

    /**
     * Three TextViews close the list. Their order alone decides which field each view fills, and a
     * swap still compiles.
     */
    public FragmentTestpaperTeacherPopUpBinding(
            NestedScrollView scrollView,
            MaterialButton actionButton,
            MaterialCheckBox checkBox,
            ImageView thumbnailImage,
            MstVideoPlayer videoPlayer,
            TextView titleText,
            TextView descriptionText,
            TextView dateText) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.thumbnailImage = thumbnailImage;
        this.videoPlayer = videoPlayer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
    }
}
