package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;
import com.ixrodor.nepal.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Holds the views of the download-report bottom sheet, including the nested binding for the linear
 * loading bar.
 */
public final class DownloadReportBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;
    public final MaterialButton backImage;
    public final CheckBox csvCheckBox;
    public final CheckBox dateRangeEditText;
    public final TextInputEditText dateRangeText;
    public final AutoCompleteTextView daysDropdown;
    public final ImageView downloadButton;
    public final ComponentLinearLoadingBinding lastDaysDropdown;
    public final LinearLayout linearProgressBinding;
    public final MstTextInputLayout pdfCheckBox;
    public final MstTextInputLayout reportFormatLayout;
    public final TextView availableReportsTextUnused;
    public final TextView dateRangeTextUnused;
    public final TextView reportFormatText;
    public final TextView reportsAvailableText;

    @NonNull
    public final TextView availableReportsText;
    @NonNull
    public final View dateRangeLayout;
    @NonNull
    public final View daysDropdownLayout;
    @NonNull
    public final TextView noteText;

    public DownloadReportBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backImage,
            @NonNull CheckBox csvCheckBox,
            @NonNull CheckBox dateRangeEditText,
            @NonNull TextInputEditText dateRangeText,
            @NonNull AutoCompleteTextView daysDropdown,
            @NonNull ImageView downloadButton,
            @NonNull ComponentLinearLoadingBinding lastDaysDropdown,
            @NonNull LinearLayout linearProgressBinding,
            @NonNull MstTextInputLayout pdfCheckBox,
            @NonNull MstTextInputLayout reportFormatLayout,
            @NonNull TextView availableReportsTextUnused,
            @NonNull TextView dateRangeTextUnused,
            @NonNull TextView reportFormatText,
            @NonNull TextView reportsAvailableText, @NonNull TextView availableReportsText, @NonNull View dateRangeLayout, @NonNull View daysDropdownLayout, @NonNull TextView noteText) { 
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.backImage = backImage;
        this.csvCheckBox = csvCheckBox;
        this.dateRangeEditText = dateRangeEditText;
        this.dateRangeText = dateRangeText;
        this.daysDropdown = daysDropdown;
        this.downloadButton = downloadButton;
        this.lastDaysDropdown = lastDaysDropdown;
        this.linearProgressBinding = linearProgressBinding;
        this.pdfCheckBox = pdfCheckBox;
        this.reportFormatLayout = reportFormatLayout;
        this.availableReportsTextUnused = availableReportsTextUnused;
        this.dateRangeTextUnused = dateRangeTextUnused;
        this.reportFormatText = reportFormatText;
        this.reportsAvailableText = reportsAvailableText;
        this.availableReportsText = availableReportsText;
        this.dateRangeLayout = dateRangeLayout;
        this.daysDropdownLayout = daysDropdownLayout;
        this.noteText = noteText;
    }

    /**
     * Builds the sheet's views and checks every required ID. It either returns a complete binding
     * or throws; it never returns null.
     */
    @NonNull
    public static DownloadReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller is responsible for
        // attaching the returned root.
        View root = inflater.inflate(R.layout.download_report_bottomsheet, null, false);
        // Set before each lookup, so once the block exits early it still holds the ID that was not
        // found.
        int id;
        // Any failed lookup breaks out of this block and falls through to the error below. Only a
        // full run of every check reaches the return.
        missingId: {
            id = R.id.btnDownload;
            MaterialButton backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) break missingId;

            id = R.id.cbCsv;
            CheckBox csvCheckBox = ViewBindings.findChildViewById(root, id);
            if (csvCheckBox == null) break missingId;

            id = R.id.cbPdf;
            CheckBox dateRangeEditText = ViewBindings.findChildViewById(root, id);
            if (dateRangeEditText == null) break missingId;

            id = R.id.etDateRange;
            TextInputEditText dateRangeText = ViewBindings.findChildViewById(root, id);
            if (dateRangeText == null) break missingId;

            id = R.id.etLastDays;
            AutoCompleteTextView daysDropdown = ViewBindings.findChildViewById(root, id);
            if (daysDropdown == null) break missingId;

            id = R.id.ivBottomBack;
            ImageView downloadButton = ViewBindings.findChildViewById(root, id);
            if (downloadButton == null) break missingId;

            id = R.id.linearProgress;
            View linearProgress = ViewBindings.findChildViewById(root, id);
            if (linearProgress == null) break missingId;
            // The progress child gets its own binding. A missing view is caught by the check above
            // before bind is called.
            ComponentLinearLoadingBinding lastDaysDropdown = ComponentLinearLoadingBinding.bind(linearProgress);

            id = R.id.llReportFormat;
            LinearLayout linearProgressBinding = ViewBindings.findChildViewById(root, id);
            if (linearProgressBinding == null) break missingId;

            // The two cards are looked up and must exist, but neither is passed to the constructor
            // or kept on the binding.
            id = R.id.mcCsv;
            MaterialCardView csvCard = ViewBindings.findChildViewById(root, id);
            if (csvCard == null) break missingId;

            id = R.id.mcPdf;
            MaterialCardView pdfCard = ViewBindings.findChildViewById(root, id);
            if (pdfCard == null) break missingId;

            id = R.id.tilDateRange;
            MstTextInputLayout pdfCheckBox = ViewBindings.findChildViewById(root, id);
            if (pdfCheckBox == null) break missingId;

            id = R.id.tilDaysDropdown;
            MstTextInputLayout reportFormatLayout = ViewBindings.findChildViewById(root, id);
            if (reportFormatLayout == null) break missingId;

            id = R.id.tvAvailableReports;
            TextView availableReportsTextUnused = ViewBindings.findChildViewById(root, id);
            if (availableReportsTextUnused == null) break missingId;

            // Title and class text are required in the layout but are not stored, so they cannot
            // be reached through this binding.
            id = R.id.tvBottomTitle;
            TextView bottomTitle = ViewBindings.findChildViewById(root, id);
            if (bottomTitle == null) break missingId;

            id = R.id.tvClass;
            TextView classText = ViewBindings.findChildViewById(root, id);
            if (classText == null) break missingId;

            id = R.id.tvDateRange;
            TextView dateRangeTextUnused = ViewBindings.findChildViewById(root, id);
            if (dateRangeTextUnused == null) break missingId;

            id = R.id.tvNote;
            TextView reportFormatText = ViewBindings.findChildViewById(root, id);
            if (reportFormatText == null) break missingId;

            id = R.id.tvReportFormat;
            TextView reportsAvailableText = ViewBindings.findChildViewById(root, id);
            if (reportsAvailableText == null) break missingId;

            // The cast requires the layout's top element to be a ConstraintLayout; any other type
            // throws ClassCastException here. Arguments must follow the constructor's order,
            // because several share a type and a swap would still compile.
            return new DownloadReportBottomsheetBinding((ConstraintLayout) root, backImage, csvCheckBox, dateRangeEditText, dateRangeText,
                    daysDropdown, downloadButton, lastDaysDropdown, linearProgressBinding, pdfCheckBox, reportFormatLayout,
                    availableReportsTextUnused, dateRangeTextUnused, reportFormatText, reportsAvailableText);
        }
        // Resolves the failing ID to its full resource name, in the form "package:id/cbPdf", so
        // the message names the view.
        String missingId = root.getResources().getResourceName(id);
        // Throwing here makes a layout missing any required view fail at inflate time, not later
        // at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.download_report_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadReportBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backImage;
            MaterialButton backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.csvCheckBox;
            CheckBox csvCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (csvCheckBox == null) {
                break missingId;
            }

            id = R.id.dateRangeEditText;
            CheckBox dateRangeEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeEditText == null) {
                break missingId;
            }

            id = R.id.dateRangeText;
            TextInputEditText dateRangeText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeText == null) {
                break missingId;
            }

            id = R.id.daysDropdown;
            AutoCompleteTextView daysDropdown = ViewBindings.findChildViewById(rootView, id);
            if (daysDropdown == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.lastDaysDropdown;
            View lastDaysDropdown = ViewBindings.findChildViewById(rootView, id);
            if (lastDaysDropdown == null) {
                break missingId;
            }
            ComponentLinearLoadingBinding binding_lastDaysDropdown = ComponentLinearLoadingBinding.bind(lastDaysDropdown);

            id = R.id.linearProgressBinding;
            LinearLayout linearProgressBinding = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressBinding == null) {
                break missingId;
            }

            id = R.id.pdfCheckBox;
            MstTextInputLayout pdfCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (pdfCheckBox == null) {
                break missingId;
            }

            id = R.id.reportFormatLayout;
            MstTextInputLayout reportFormatLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportFormatLayout == null) {
                break missingId;
            }

            id = R.id.availableReportsTextUnused;
            TextView availableReportsTextUnused = ViewBindings.findChildViewById(rootView, id);
            if (availableReportsTextUnused == null) {
                break missingId;
            }

            id = R.id.dateRangeTextUnused;
            TextView dateRangeTextUnused = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeTextUnused == null) {
                break missingId;
            }

            id = R.id.reportFormatText;
            TextView reportFormatText = ViewBindings.findChildViewById(rootView, id);
            if (reportFormatText == null) {
                break missingId;
            }

            id = R.id.reportsAvailableText;
            TextView reportsAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (reportsAvailableText == null) {
                break missingId;
            }

            id = R.id.availableReportsText;
            TextView availableReportsText = ViewBindings.findChildViewById(rootView, id);
            if (availableReportsText == null) {
                break missingId;
            }

            id = R.id.dateRangeLayout;
            View dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeLayout == null) {
                break missingId;
            }

            id = R.id.daysDropdownLayout;
            View daysDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (daysDropdownLayout == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            return new DownloadReportBottomsheetBinding((ConstraintLayout) rootView, backImage, csvCheckBox, dateRangeEditText, dateRangeText, daysDropdown, downloadButton, binding_lastDaysDropdown, linearProgressBinding, pdfCheckBox, reportFormatLayout, availableReportsTextUnused, dateRangeTextUnused, reportFormatText, reportsAvailableText, availableReportsText, dateRangeLayout, daysDropdownLayout, noteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
