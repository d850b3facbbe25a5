package com.ixrodor.databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.components.MstChip;

/**
 * Holds the views of the Ivy activity screen. Its report, stats and subject cards are each held as
 * a separate nested binding, not as plain views.
 */
public final class FragmentActivityIvyBinding implements ViewBinding {
    public final NestedScrollView rootScrollView;
    public final MstChip firstChip;
    public final MstChip secondChip;
    /**
     * These three card bindings are distinct types, so passing them in the wrong order fails to
     * compile.
     */
    public final DiagnosticReportReportCardBinding reportCard;
    public final DiagnosticReportStatsCardBinding statsCard;
    public final DiagnosticReportSubjectCardBinding subjectCard;
    public final HorizontalScrollView chipScroll;
    public final ImageFilterView filterImage;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final ProgressBar progressBar;
    public final RecyclerView ivyRecyclerView;
    public final AppCompatTextView emptyText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    /**
     * countText and detailText are AppCompatTextView here, whereas actionText is a plain TextView;
     * in the ebook binding these types differ.
     */
    public final AppCompatTextView countText;
    public final AppCompatTextView detailText;
    public final TextView actionText;

    public FragmentActivityIvyBinding(NestedScrollView rootScrollView, MstChip firstChip, MstChip secondChip, DiagnosticReportReportCardBinding reportCard, DiagnosticReportStatsCardBinding statsCard, DiagnosticReportSubjectCardBinding subjectCard, HorizontalScrollView chipScroll, ImageFilterView filterImage, ImageView backImage, ImageView closeImage, ProgressBar progressBar, RecyclerView ivyRecyclerView, AppCompatTextView emptyText, TextView titleText, TextView subtitleText, TextView dateText, AppCompatTextView countText, AppCompatTextView detailText, TextView actionText) {
        this.rootScrollView = rootScrollView;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.reportCard = reportCard;
        this.statsCard = statsCard;
        this.subjectCard = subjectCard;
        this.chipScroll = chipScroll;
        this.filterImage = filterImage;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.ivyRecyclerView = ivyRecyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

}
