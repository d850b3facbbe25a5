/*
 * Binds the extend-deadline bottom sheet under a ConstraintLayout root. Its views are date, time
 * and time-zone text inputs, two input layouts, four TextViews, a continue button and a close
 * image. bind resolves all eleven child views in order and throws on the first missing one. The
 * constructor stores each view under its layout name. It also stores the three inputs, both input
 * layouts and the button a second time under another field name, so both names reach the same view
 * objects.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

public final class ExtendDeadlineBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * The date input, also exposed as deadlineDateText.
     */
    @NonNull
    public final TextInputEditText etDeadline;

    @NonNull
    public final TextInputEditText etDeadlineTime;

    @NonNull
    public final TextInputEditText etTimeZone;

    @NonNull
    public final TextInputLayout tilDeadlineDate;

    @NonNull
    public final TextInputLayout tilDeadlineTime;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvDeadlineTime;

    @NonNull
    public final TextView tvTimeZone;

    // The extend-deadline sheet's fields under the names the assignments screen reads.
    public final TextInputEditText deadlineDateText;
    /**
     * The same object as etDeadlineTime; there is no separate view, so text set through either
     * field shows in the one input.
     */
    public final TextInputEditText deadlineTimeText;
    public final TextInputEditText timezoneText;
    public final TextInputLayout deadlineDateLayout;
    public final TextInputLayout deadlineTimeLayout;
    /**
     * The same button as btnContinue. Because it is one view, a click listener set through either
     * name replaces one set through the other.
     */
    public final MaterialButton extendButton;

    /**
     * Required like the other views, though declared after the aliases; it is the last view bind
     * resolves.
     */
    @NonNull
    public final ImageView closeImage;

    private ExtendDeadlineBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etDeadline, @NonNull TextInputEditText etDeadlineTime, @NonNull TextInputEditText etTimeZone, @NonNull TextInputLayout tilDeadlineDate, @NonNull TextInputLayout tilDeadlineTime, @NonNull TextView tvBottomTitle, @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineTime, @NonNull TextView tvTimeZone, @NonNull ImageView closeImage) {
        // Assignment order has no effect here, since every field is final and is set exactly once
        // before the constructor returns.
        this.closeImage = closeImage;
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etDeadline = etDeadline;
        this.etDeadlineTime = etDeadlineTime;
        this.etTimeZone = etTimeZone;
        this.tilDeadlineDate = tilDeadlineDate;
        this.tilDeadlineTime = tilDeadlineTime;
        this.tvBottomTitle = tvBottomTitle;
        this.tvDeadline = tvDeadline;
        this.tvDeadlineTime = tvDeadlineTime;
        this.tvTimeZone = tvTimeZone;
        // The aliases are copied from the same arguments, not looked up again, so they can never
        // point at different views from their et, til or btn counterparts.
        this.deadlineDateText = etDeadline;
        this.deadlineTimeText = etDeadlineTime;
        this.timezoneText = etTimeZone;
        this.deadlineDateLayout = tilDeadlineDate;
        this.deadlineTimeLayout = tilDeadlineTime;
        this.extendButton = btnContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendDeadlineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtendDeadlineBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the sheet's root; attaching with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.extend_deadline_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtendDeadlineBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is fixed. When several views are missing, the error names the earliest;
            // for example, btnContinue is reported before closeImage.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etDeadline;
            TextInputEditText etDeadline = ViewBindings.findChildViewById(rootView, id);
            if (etDeadline == null) {
                break missingId;
            }

            id = R.id.etDeadlineTime;
            TextInputEditText etDeadlineTime = ViewBindings.findChildViewById(rootView, id);
            if (etDeadlineTime == null) {
                break missingId;
            }

            id = R.id.etTimeZone;
            TextInputEditText etTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (etTimeZone == null) {
                break missingId;
            }

            id = R.id.tilDeadlineDate;
            TextInputLayout tilDeadlineDate = ViewBindings.findChildViewById(rootView, id);
            if (tilDeadlineDate == null) {
                break missingId;
            }

            id = R.id.tilDeadlineTime;
            TextInputLayout tilDeadlineTime = ViewBindings.findChildViewById(rootView, id);
            if (tilDeadlineTime == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvDeadline;
            TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tvDeadlineTime;
            TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadlineTime == null) {
                break missingId;
            }

            id = R.id.tvTimeZone;
            TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZone == null) {
                break missingId;
            }

            // Checked last, so a layout that has every other view but no closeImage fails only
            // here, after ten successful lookups.
            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
              break missingId;
            }

            // The argument order must match the constructor signature, which puts closeImage last
            // even though the constructor assigns it first.
            return new ExtendDeadlineBottomSheetBinding((ConstraintLayout) rootView, btnContinue, etDeadline, etDeadlineTime, etTimeZone, tilDeadlineDate, tilDeadlineTime, tvBottomTitle, tvDeadline, tvDeadlineTime, tvTimeZone, closeImage);
        }
        // Reports the id left by the failing break as a resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
