/*
 * Binds the download_report_bottomsheet layout. A single inflate call creates the tree with no
 * parent, resolves each required child by id in a fixed order and hands the found views to the
 * constructor. The view under linearProgress is wrapped in its own ComponentLinearLoadingBinding
 * instead of being kept as a raw view. Two pairs of fields refer to the same widget under two
 * names, so a change made through either name affects one view. A missing id ends the chain with a
 * NullPointerException naming that id.
 */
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

public final class DownloadReportBottomsheetBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton downloadButton;
    public final CheckBox csvCheckBox;
    public final CheckBox pdfCheckBox;
    public final TextInputEditText dateRangeEditText;
    public final AutoCompleteTextView lastDaysDropdown;
    public final ImageView backImage;
    public final ComponentLinearLoadingBinding linearProgressBinding;
    public final LinearLayout reportFormatLayout;
    public final MstTextInputLayout dateRangeLayout;
    public final MstTextInputLayout daysDropdownLayout;
    public final TextView availableReportsText;
    public final TextView dateRangeText;
    public final TextView noteText;
    public final TextView reportFormatText;
    /**
     * Same object as lastDaysDropdown; the constructor fills both fields from one parameter.
     */
    public final AutoCompleteTextView daysDropdown;
    /**
     * Same object as availableReportsText, filled from the same parameter.
     */
    public final TextView reportsAvailableText;

    /**
     * Parameters are positional, and several share a type: two MstTextInputLayout, two CheckBox
     * and four TextView. Swapping two of the same type compiles and silently exchanges those
     * widgets.
     */
    public DownloadReportBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton downloadButton,
            @NonNull CheckBox csvCheckBox,
            @NonNull CheckBox pdfCheckBox,
            @NonNull TextInputEditText dateRangeEditText,
            @NonNull AutoCompleteTextView lastDaysDropdown,
            @NonNull ImageView backImage,
            @NonNull ComponentLinearLoadingBinding linearProgressBinding,
            @NonNull LinearLayout reportFormatLayout,
            @NonNull MstTextInputLayout dateRangeLayout,
            @NonNull MstTextInputLayout daysDropdownLayout,
            @NonNull TextView availableReportsText,
            @NonNull TextView dateRangeText,
            @NonNull TextView noteText,
            @NonNull TextView reportFormatText) { 
        this.rootLayout = rootView;
        this.downloadButton = downloadButton;
        this.csvCheckBox = csvCheckBox;
        this.pdfCheckBox = pdfCheckBox;
        this.dateRangeEditText = dateRangeEditText;
        this.lastDaysDropdown = lastDaysDropdown;
        this.backImage = backImage;
        this.linearProgressBinding = linearProgressBinding;
        this.reportFormatLayout = reportFormatLayout;
        this.dateRangeLayout = dateRangeLayout;
        this.daysDropdownLayout = daysDropdownLayout;
        this.availableReportsText = availableReportsText;
        this.dateRangeText = dateRangeText;
        this.noteText = noteText;
        this.reportFormatText = reportFormatText;
        // These alias assignments reuse earlier parameters. daysDropdown and reportsAvailableText
        // therefore hold the same references as lastDaysDropdown and availableReportsText.
        this.daysDropdown = lastDaysDropdown;
        this.reportsAvailableText = availableReportsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DownloadReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent, so the root gets no LayoutParams from its
        // layout_ attributes at this point.
        View root = inflater.inflate(R.layout.download_report_bottomsheet, null, false);
        // id lives outside the labeled block so that the failing id is still known after a break.
        int id;
        // Every lookup below sets id first and breaks on null; reaching the code after this block
        // means one required view was absent.
        missingId: {
            // Field names here do not follow the ids: downloadButton comes from btnDownload,
            // csvCheckBox from cbCsv, and so on. Match by id when editing the layout.
            id = R.id.btnDownload;
            MaterialButton downloadButton = ViewBindings.findChildViewById(root, id);
            if (downloadButton == null) break missingId;

            id = R.id.cbCsv;
            CheckBox csvCheckBox = ViewBindings.findChildViewById(root, id);
            if (csvCheckBox == null) break missingId;

            id = R.id.cbPdf;
            CheckBox pdfCheckBox = ViewBindings.findChildViewById(root, id);
            if (pdfCheckBox == null) break missingId;

            id = R.id.etDateRange;
            TextInputEditText dateRangeEditText = ViewBindings.findChildViewById(root, id);
            if (dateRangeEditText == null) break missingId;

            id = R.id.etLastDays;
            AutoCompleteTextView lastDaysDropdown = ViewBindings.findChildViewById(root, id);
            if (lastDaysDropdown == null) break missingId;

            id = R.id.ivBottomBack;
            ImageView backImage = ViewBindings.findChildViewById(root, id);
            if (backImage == null) break missingId;

            id = R.id.linearProgress;
            // The view under linearProgress is fetched as a plain View and then handed whole to
            // ComponentLinearLoadingBinding.bind, which builds the nested binding from it.
            View linearProgress = ViewBindings.findChildViewById(root, id);
            if (linearProgress == null) break missingId;
            // This runs before the next lookup, so if the nested bind throws, no later id is
            // checked.
            ComponentLinearLoadingBinding linearProgressBinding = ComponentLinearLoadingBinding.bind(linearProgress);

            id = R.id.llReportFormat;
            LinearLayout reportFormatLayout = ViewBindings.findChildViewById(root, id);
            if (reportFormatLayout == null) break missingId;

            id = R.id.mcCsv;
            MaterialCardView csvCard = ViewBindings.findChildViewById(root, id);
            if (csvCard == null) break missingId;

            id = R.id.mcPdf;
            MaterialCardView pdfCard = ViewBindings.findChildViewById(root, id);
            if (pdfCard == null) break missingId;

            id = R.id.tilDateRange;
            // Both text input layouts are the custom MstTextInputLayout type. A stock layout under
            // tilDateRange or tilDaysDropdown fails the cast at assignment.
            MstTextInputLayout dateRangeLayout = ViewBindings.findChildViewById(root, id);
            if (dateRangeLayout == null) break missingId;

            id = R.id.tilDaysDropdown;
            MstTextInputLayout daysDropdownLayout = ViewBindings.findChildViewById(root, id);
            if (daysDropdownLayout == null) break missingId;

            id = R.id.tvAvailableReports;
            TextView availableReportsText = ViewBindings.findChildViewById(root, id);
            if (availableReportsText == null) break missingId;

            id = R.id.tvBottomTitle;
            TextView bottomTitle = ViewBindings.findChildViewById(root, id);
            if (bottomTitle == null) break missingId;

            id = R.id.tvClass;
            TextView classText = ViewBindings.findChildViewById(root, id);
            if (classText == null) break missingId;

            id = R.id.tvDateRange;
            TextView dateRangeText = ViewBindings.findChildViewById(root, id);
            if (dateRangeText == null) break missingId;

            id = R.id.tvNote;
            TextView noteText = ViewBindings.findChildViewById(root, id);
            if (noteText == null) break missingId;

            id = R.id.tvReportFormat;
            TextView reportFormatText = ViewBindings.findChildViewById(root, id);
            if (reportFormatText == null) break missingId;

            // The root must be a ConstraintLayout. Argument order must match the constructor, and
            // the compiler checks it only by type.
            return new DownloadReportBottomsheetBinding((ConstraintLayout) root, downloadButton, csvCheckBox, pdfCheckBox, dateRangeEditText,
                    lastDaysDropdown, backImage, linearProgressBinding, reportFormatLayout, dateRangeLayout, daysDropdownLayout,
                    availableReportsText, dateRangeText, noteText, reportFormatText);
        }
        // For example, if every view up to ivBottomBack is found but linearProgress is not, id
        // still equals R.id.linearProgress and the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
