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
    public final MaterialButton backImageUnused;
    public final CheckBox csvCheckBoxUnused;
    public final CheckBox availableReportsText;
    public final TextInputEditText lastDaysDropdown;
    public final AutoCompleteTextView csvCheckBox;
    public final ImageView dateRangeEditText;
    public final ComponentLinearLoadingBinding dateRangeLayout;
    public final LinearLayout dateRangeText;
    public final MstTextInputLayout daysDropdown;
    public final MstTextInputLayout daysDropdownLayout;
    public final TextView availableReportsTextUnused;
    public final TextInputEditText lastDaysDropdown;
    public final TextView noteText;
    public final TextView pdfCheckBox;

    @NonNull
    public final TextView availableReportsTextUnused;
    @NonNull
    public final View dateRangeLayoutUnused;
    @NonNull
    public final View reportFormatText;
    @NonNull
    public final TextView reportsAvailableText;

    @NonNull
    public final LinearLayout linearProgressBinding;
    @NonNull
    public final View reportFormatLayout;

    public DownloadReportBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backImageUnused,
            @NonNull CheckBox csvCheckBoxUnused,
            @NonNull CheckBox availableReportsText,
            @NonNull TextInputEditText lastDaysDropdown,
            @NonNull AutoCompleteTextView csvCheckBox,
            @NonNull ImageView dateRangeEditText,
            @NonNull ComponentLinearLoadingBinding dateRangeLayout,
            @NonNull LinearLayout dateRangeText,
            @NonNull MstTextInputLayout daysDropdown,
            @NonNull MstTextInputLayout daysDropdownLayout,
            @NonNull TextView availableReportsTextUnused,
            @NonNull TextInputEditText lastDaysDropdown,
            @NonNull TextView noteText,
            @NonNull TextView pdfCheckBox, @NonNull TextView availableReportsTextUnused, @NonNull View dateRangeLayoutUnused, @NonNull View reportFormatText, @NonNull TextView reportsAvailableText, @NonNull LinearLayout linearProgressBinding, @NonNull View reportFormatLayout) { 
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.backImageUnused = backImageUnused;
        this.csvCheckBoxUnused = csvCheckBoxUnused;
        this.availableReportsText = availableReportsText;
        this.lastDaysDropdown = lastDaysDropdown;
        this.csvCheckBox = csvCheckBox;
        this.dateRangeEditText = dateRangeEditText;
        this.dateRangeLayout = dateRangeLayout;
        this.dateRangeText = dateRangeText;
        this.daysDropdown = daysDropdown;
        this.daysDropdownLayout = daysDropdownLayout;
        this.availableReportsTextUnused = availableReportsTextUnused;
        this.lastDaysDropdown = lastDaysDropdown;
        this.noteText = noteText;
        this.pdfCheckBox = pdfCheckBox;
        this.availableReportsTextUnused = availableReportsTextUnused;
        this.dateRangeLayoutUnused = dateRangeLayoutUnused;
        this.reportFormatText = reportFormatText;
        this.reportsAvailableText = reportsAvailableText;
        this.linearProgressBinding = linearProgressBinding;
        this.reportFormatLayout = reportFormatLayout;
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
            MaterialButton backImageUnused = ViewBindings.findChildViewById(root, id);
            if (backImageUnused == null) break missingId;

            id = R.id.cbCsv;
            CheckBox csvCheckBoxUnused = ViewBindings.findChildViewById(root, id);
            if (csvCheckBoxUnused == null) break missingId;

            id = R.id.cbPdf;
            CheckBox availableReportsText = ViewBindings.findChildViewById(root, id);
            if (availableReportsText == null) break missingId;

            id = R.id.etDateRange;
            TextInputEditText lastDaysDropdown = ViewBindings.findChildViewById(root, id);
            if (lastDaysDropdown == null) break missingId;

            id = R.id.etLastDays;
            AutoCompleteTextView csvCheckBox = ViewBindings.findChildViewById(root, id);
            if (csvCheckBox == null) break missingId;

            id = R.id.ivBottomBack;
            ImageView dateRangeEditText = ViewBindings.findChildViewById(root, id);
            if (dateRangeEditText == null) break missingId;

            id = R.id.linearProgress;
            View linearProgress = ViewBindings.findChildViewById(root, id);
            if (linearProgress == null) break missingId;
            // The progress child gets its own binding. A missing view is caught by the check above
            // before bind is called.
            ComponentLinearLoadingBinding dateRangeLayout = ComponentLinearLoadingBinding.bind(linearProgress);

            id = R.id.llReportFormat;
            LinearLayout dateRangeText = ViewBindings.findChildViewById(root, id);
            if (dateRangeText == null) break missingId;

            // The two cards are looked up and must exist, but neither is passed to the constructor
            // or kept on the binding.
            id = R.id.mcCsv;
            MaterialCardView csvCard = ViewBindings.findChildViewById(root, id);
            if (csvCard == null) break missingId;

            id = R.id.mcPdf;
            MaterialCardView pdfCard = ViewBindings.findChildViewById(root, id);
            if (pdfCard == null) break missingId;

            id = R.id.tilDateRange;
            MstTextInputLayout daysDropdown = ViewBindings.findChildViewById(root, id);
            if (daysDropdown == null) break missingId;

            id = R.id.tilDaysDropdown;
            MstTextInputLayout daysDropdownLayout = ViewBindings.findChildViewById(root, id);
            if (daysDropdownLayout == null) break missingId;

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
            TextInputEditText lastDaysDropdown = ViewBindings.findChildViewById(root, id);
            if (lastDaysDropdown == null) break missingId;

            id = R.id.tvNote;
            TextView noteText = ViewBindings.findChildViewById(root, id);
            if (noteText == null) break missingId;

            id = R.id.tvReportFormat;
            TextView pdfCheckBox = ViewBindings.findChildViewById(root, id);
            if (pdfCheckBox == null) break missingId;

            // The cast requires the layout's top element to be a ConstraintLayout; any other type
            // throws ClassCastException here. Arguments must follow the constructor's order,
            // because several share a type and a swap would still compile.
            return new DownloadReportBottomsheetBinding((ConstraintLayout) root, backImageUnused, csvCheckBoxUnused, availableReportsText, lastDaysDropdown,
                    csvCheckBox, dateRangeEditText, dateRangeLayout, dateRangeText, daysDropdown, daysDropdownLayout,
                    availableReportsTextUnused, lastDaysDropdown, noteText, pdfCheckBox);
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
            MaterialButton backImageUnused = ViewBindings.findChildViewById(rootView, id);
            if (backImageUnused == null) {
                break missingId;
            }

            id = R.id.csvCheckBox;
            CheckBox csvCheckBoxUnused = ViewBindings.findChildViewById(rootView, id);
            if (csvCheckBoxUnused == null) {
                break missingId;
            }

            id = R.id.dateRangeEditText;
            CheckBox availableReportsText = ViewBindings.findChildViewById(rootView, id);
            if (availableReportsText == null) {
                break missingId;
            }

            id = R.id.dateRangeText;
            TextInputEditText lastDaysDropdown = ViewBindings.findChildViewById(rootView, id);
            if (lastDaysDropdown == null) {
                break missingId;
            }

            id = R.id.daysDropdown;
            AutoCompleteTextView csvCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (csvCheckBox == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView dateRangeEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeEditText == null) {
                break missingId;
            }

            id = R.id.lastDaysDropdown;
            View dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeLayout == null) {
                break missingId;
            }
            ComponentLinearLoadingBinding binding_lastDaysDropdown = ComponentLinearLoadingBinding.bind(dateRangeLayout);

            id = R.id.linearProgressBinding;
            LinearLayout dateRangeText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeText == null) {
                break missingId;
            }

            id = R.id.pdfCheckBox;
            MstTextInputLayout daysDropdown = ViewBindings.findChildViewById(rootView, id);
            if (daysDropdown == null) {
                break missingId;
            }

            id = R.id.reportFormatLayout;
            MstTextInputLayout daysDropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (daysDropdownLayout == null) {
                break missingId;
            }

            id = R.id.availableReportsText;
            TextView availableReportsTextUnused = ViewBindings.findChildViewById(rootView, id);
            if (availableReportsTextUnused == null) {
                break missingId;
            }

            id = R.id.dateRangeText;
            TextView lastDaysDropdown = ViewBindings.findChildViewById(rootView, id);
            if (lastDaysDropdown == null) {
                break missingId;
            }

            id = R.id.reportFormatText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.reportsAvailableText;
            TextView pdfCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (pdfCheckBox == null) {
                break missingId;
            }

            id = R.id.availableReportsText;
            TextView availableReportsTextUnused = ViewBindings.findChildViewById(rootView, id);
            if (availableReportsTextUnused == null) {
                break missingId;
            }

            id = R.id.dateRangeLayout;
            View dateRangeLayoutUnused = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeLayoutUnused == null) {
                break missingId;
            }

            id = R.id.daysDropdownLayout;
            View reportFormatText = ViewBindings.findChildViewById(rootView, id);
            if (reportFormatText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView reportsAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (reportsAvailableText == null) {
                break missingId;
            }

            return new DownloadReportBottomsheetBinding((ConstraintLayout) rootView, backImageUnused, csvCheckBoxUnused, availableReportsText, lastDaysDropdown, csvCheckBox, dateRangeEditText, binding_lastDaysDropdown, dateRangeText, daysDropdown, daysDropdownLayout, availableReportsTextUnused, lastDaysDropdown, noteText, pdfCheckBox, availableReportsTextUnused, dateRangeLayoutUnused, reportFormatText, reportsAvailableText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
