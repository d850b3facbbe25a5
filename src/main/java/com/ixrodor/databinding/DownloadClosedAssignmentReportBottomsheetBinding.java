package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the closed-assignment report bottom sheet, whose layout root is a
 * NestedScrollView.
 */
public final class DownloadClosedAssignmentReportBottomsheetBinding implements ViewBinding {
    public final MaterialButton downloadButton;
    public final ImageView backImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView noteText;
    public final TextView reportNameText;
    public final TextView dateText;
    public final TextView formatText;

    /**
     * The rootView argument is not kept in any field; only the eight child views are stored, each
     * as passed.
     */
    public DownloadClosedAssignmentReportBottomsheetBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton downloadButton,
            @NonNull ImageView backImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView noteText,
            @NonNull TextView reportNameText,
            @NonNull TextView dateText,
            @NonNull TextView formatText) { 
        this.downloadButton = downloadButton;
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.reportNameText = reportNameText;
        this.dateText = dateText;
        this.formatText = formatText;
    }
}
