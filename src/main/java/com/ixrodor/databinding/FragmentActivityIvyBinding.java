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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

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

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentActivityIvyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityIvyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_activity_ivy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityIvyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.firstChip;
            MstChip firstChip = ViewBindings.findChildViewById(rootView, id);
            if (firstChip == null) {
                break missingId;
            }

            id = R.id.secondChip;
            MstChip secondChip = ViewBindings.findChildViewById(rootView, id);
            if (secondChip == null) {
                break missingId;
            }

            id = R.id.reportCard;
            View reportCard = ViewBindings.findChildViewById(rootView, id);
            if (reportCard == null) {
                break missingId;
            }
            DiagnosticReportReportCardBinding binding_reportCard = DiagnosticReportReportCardBinding.bind(reportCard);

            id = R.id.statsCard;
            View statsCard = ViewBindings.findChildViewById(rootView, id);
            if (statsCard == null) {
                break missingId;
            }
            DiagnosticReportStatsCardBinding binding_statsCard = DiagnosticReportStatsCardBinding.bind(statsCard);

            id = R.id.subjectCard;
            View subjectCard = ViewBindings.findChildViewById(rootView, id);
            if (subjectCard == null) {
                break missingId;
            }
            DiagnosticReportSubjectCardBinding binding_subjectCard = DiagnosticReportSubjectCardBinding.bind(subjectCard);

            id = R.id.chipScroll;
            HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
            if (chipScroll == null) {
                break missingId;
            }

            id = R.id.filterImage;
            ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ivyRecyclerView;
            RecyclerView ivyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ivyRecyclerView == null) {
                break missingId;
            }

            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            return new FragmentActivityIvyBinding((NestedScrollView) rootView, firstChip, secondChip, binding_reportCard, binding_statsCard, binding_subjectCard, chipScroll, filterImage, backImage, closeImage, progressBar, ivyRecyclerView, emptyText, titleText, subtitleText, dateText, countText, detailText, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
