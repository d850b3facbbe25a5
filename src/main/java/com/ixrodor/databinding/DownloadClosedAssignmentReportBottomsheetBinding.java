/*
 * Binds the download_closed_assignment_report_bottomsheet layout to typed fields. inflate builds
 * the view tree, and bind looks up eight required children by id and passes them, with the
 * NestedScrollView root, to the constructor. Callers show the tree through getRoot and read or
 * change its widgets through the public fields. If a layout edit drops or renames one of these
 * ids, bind throws a NullPointerException naming the first id it cannot find, so the break shows
 * up as soon as the binding is built.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class DownloadClosedAssignmentReportBottomsheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    public final MaterialButton btnDownload;
    public final ImageView backImage;
    public final TextView tvAssignment;
    public final TextView tvBottomTitle;
    public final TextView tvExcelDesc;
    public final TextView tvExcelTitle;
    public final TextView tvZipDesc;
    public final TextView tvZipTitle;

    /**
     * The constructor only stores references and looks nothing up. Code that calls it directly,
     * instead of going through bind, must pass views that belong to the same tree.
     */
    public DownloadClosedAssignmentReportBottomsheetBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnDownload,
            @NonNull ImageView backImage,
            @NonNull TextView tvAssignment,
            @NonNull TextView tvBottomTitle,
            @NonNull TextView tvExcelDesc,
            @NonNull TextView tvExcelTitle,
            @NonNull TextView tvZipDesc,
            @NonNull TextView tvZipTitle) { 
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.backImage = backImage;
        this.tvAssignment = tvAssignment;
        this.tvBottomTitle = tvBottomTitle;
        this.tvExcelDesc = tvExcelDesc;
        this.tvExcelTitle = tvExcelTitle;
        this.tvZipDesc = tvZipDesc;
        this.tvZipTitle = tvZipTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadClosedAssignmentReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent. The root's layout_ attributes then produce no LayoutParams
        // at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadClosedAssignmentReportBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout root itself;
        // with true it would return parent, and bind would search the wrong tree. A non-null
        // parent is still used to build LayoutParams for the root.
        View root = inflater.inflate(R.layout.download_closed_assignment_report_bottomsheet, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadClosedAssignmentReportBottomsheetBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup failed, ready for the error message.
        int id;
        // Each step sets id before it searches and breaks out on null. Code after the block is
        // therefore reached only when a view is absent; the success path returns from inside the
        // block.
        missingId: {
            id = R.id.btnDownload;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is cast at this assignment, so a view of another type under this id
            // throws ClassCastException rather than returning null.
            MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.tvAssignment;
            TextView tvAssignment = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignment == null) {
                break missingId;
            }

            id = R.id.tvBottomTitle;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tvExcelDesc;
            TextView tvExcelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvExcelDesc == null) {
                break missingId;
            }

            id = R.id.tvExcelTitle;
            TextView tvExcelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExcelTitle == null) {
                break missingId;
            }

            id = R.id.tvZipDesc;
            TextView tvZipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvZipDesc == null) {
                break missingId;
            }

            id = R.id.tvZipTitle;
            TextView tvZipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvZipTitle == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a NestedScrollView. Another root type
            // throws ClassCastException here even after all eight children have been found.
            return new DownloadClosedAssignmentReportBottomsheetBinding((NestedScrollView) rootView, btnDownload, backImage, tvAssignment, tvBottomTitle, tvExcelDesc, tvExcelTitle, tvZipDesc, tvZipTitle);
        }
        // getResourceName gives the package:type/name form. For example, if btnDownload is present
        // but backImage is not, the second lookup breaks with id equal to R.id.backImage, and the
        // message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
