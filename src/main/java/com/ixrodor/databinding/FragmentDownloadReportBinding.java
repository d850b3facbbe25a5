/*
 * Wraps the view tree of the fragment_download_report layout in an object whose fields hold its
 * views, so screen code reaches them by typed field instead of by id lookups. Both inflate
 * overloads build the tree and pass its root to bind, which finds twenty-three required views in a
 * fixed order and throws at the first one that is absent. Only when all are found does bind call
 * the private constructor, which stores them and itself looks up one more, optional ImageView that
 * stays null when the layout lacks it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

public final class FragmentDownloadReportBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the view it is given to ConstraintLayout, so a tree with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final MaterialCheckBox cbCsv;

    @NonNull
    public final MaterialCheckBox cbExcel;

    @NonNull
    public final MaterialCheckBox cbPdf;

    @NonNull
    public final TextInputEditText etEndDate;

    @NonNull
    public final TextInputEditText etLastDays;

    @NonNull
    public final TextInputEditText etStartDate;

    @NonNull
    public final LinearLayout linearProgress;

    @NonNull
    public final LinearLayout llReportFormat;

    @NonNull
    public final TextInputLayout tilDaysDropdown;

    @NonNull
    public final TextInputLayout tilEndDate;

    @NonNull
    public final TextInputLayout tilStartDate;

    @NonNull
    public final TextView tvDateRange;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvReportFormat;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout options;

    @NonNull
    public final TextView className;

    @NonNull
    public final TextView dateTo;

    @NonNull
    public final TextView dateFrom;

    @NonNull
    public final TextView summary;

    /** The screen's back button. */
    @Nullable
    public final ImageView ivBottomBack;

    /**
     * Parameters follow the order in which bind passes them; many share a type, so two swapped
     * TextView arguments would still compile but fill the wrong fields.
     */
    private FragmentDownloadReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDownload, @NonNull MaterialCheckBox cbCsv, @NonNull MaterialCheckBox cbExcel, @NonNull MaterialCheckBox cbPdf, @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etLastDays, @NonNull TextInputEditText etStartDate, @NonNull LinearLayout linearProgress, @NonNull LinearLayout llReportFormat, @NonNull TextInputLayout tilDaysDropdown, @NonNull TextInputLayout tilEndDate, @NonNull TextInputLayout tilStartDate, @NonNull TextView tvDateRange, @NonNull TextView tvEndDate, @NonNull TextView tvNote, @NonNull TextView tvReportFormat, @NonNull TextView tvStartDate, @NonNull TextView title, @NonNull LinearLayout options, @NonNull TextView className, @NonNull TextView dateTo, @NonNull TextView dateFrom, @NonNull TextView summary) {
        this.summary = summary;
        // ivBottomBack is the one view that bind does not require: findViewById returns null when
        // the id is absent, and the field is @Nullable, so callers must test it before use. Unlike
        // the required lookups, findViewById would also match the root itself.
        this.ivBottomBack = rootView.findViewById(R.id.ivBottomBack);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.className = className;
        this.options = options;
        this.title = title;
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.cbCsv = cbCsv;
        this.cbExcel = cbExcel;
        this.cbPdf = cbPdf;
        this.etEndDate = etEndDate;
        this.etLastDays = etLastDays;
        this.etStartDate = etStartDate;
        this.linearProgress = linearProgress;
        this.llReportFormat = llReportFormat;
        this.tilDaysDropdown = tilDaysDropdown;
        this.tilEndDate = tilEndDate;
        this.tilStartDate = tilStartDate;
        this.tvDateRange = tvDateRange;
        this.tvEndDate = tvEndDate;
        this.tvNote = tvNote;
        this.tvReportFormat = tvReportFormat;
        this.tvStartDate = tvStartDate;
    }

    /**
     * Returns the stored root itself, so attaching or removing it moves the whole bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; parent may be null only while attachToParent is false,
     * because attaching calls addView on it.
     */
    @NonNull
    public static FragmentDownloadReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, while
        // a non-null parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_download_report, parent, false);
        // Attaching by hand afterwards keeps bind receiving the layout root whichever way the flag
        // is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree the caller already holds, not only one from inflate; it never returns
     * a binding with some views missing.
     */
    @NonNull
    public static FragmentDownloadReportBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after an early exit it still names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block to the error path below it; only a run
        // where every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.btnDownload;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null rather than throwing when nothing
            // matches.
            MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.cbCsv;
            MaterialCheckBox cbCsv = ViewBindings.findChildViewById(rootView, id);
            if (cbCsv == null) {
                break missingId;
            }

            id = R.id.cbExcel;
            MaterialCheckBox cbExcel = ViewBindings.findChildViewById(rootView, id);
            if (cbExcel == null) {
                break missingId;
            }

            id = R.id.cbPdf;
            MaterialCheckBox cbPdf = ViewBindings.findChildViewById(rootView, id);
            if (cbPdf == null) {
                break missingId;
            }

            id = R.id.etEndDate;
            TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
            if (etEndDate == null) {
                break missingId;
            }

            id = R.id.etLastDays;
            TextInputEditText etLastDays = ViewBindings.findChildViewById(rootView, id);
            if (etLastDays == null) {
                break missingId;
            }

            id = R.id.etStartDate;
            TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
            if (etStartDate == null) {
                break missingId;
            }

            id = R.id.linearProgress;
            LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.llReportFormat;
            LinearLayout llReportFormat = ViewBindings.findChildViewById(rootView, id);
            if (llReportFormat == null) {
                break missingId;
            }

            id = R.id.tilDaysDropdown;
            TextInputLayout tilDaysDropdown = ViewBindings.findChildViewById(rootView, id);
            if (tilDaysDropdown == null) {
                break missingId;
            }

            id = R.id.tilEndDate;
            TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tilEndDate == null) {
                break missingId;
            }

            id = R.id.tilStartDate;
            TextInputLayout tilStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tilStartDate == null) {
                break missingId;
            }

            id = R.id.tvDateRange;
            TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRange == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvReportFormat;
            TextView tvReportFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvReportFormat == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // Because lookups run in this fixed order, if title and summary were both missing only
            // title would be reported, and the next run would then stop at summary.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.options;
            LinearLayout options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.className;
            TextView className = ViewBindings.findChildViewById(rootView, id);
            if (className == null) {
                break missingId;
            }

            id = R.id.dateTo;
            TextView dateTo = ViewBindings.findChildViewById(rootView, id);
            if (dateTo == null) {
                break missingId;
            }

            id = R.id.dateFrom;
            TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
            if (dateFrom == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            return new FragmentDownloadReportBinding((ConstraintLayout) rootView, btnDownload, cbCsv, cbExcel, cbPdf, etEndDate, etLastDays, etStartDate, linearProgress, llReportFormat, tilDaysDropdown, tilEndDate, tilStartDate, tvDateRange, tvEndDate, tvNote, tvReportFormat, tvStartDate, title, options, className, dateTo, dateFrom, summary);
        }
        // Turns the numeric id into its resource name, so a missing cbPdf is reported by a name
        // ending in id/cbPdf instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
