/*
 * Binds the dialog_download layout's pause and stop buttons, close icon, LinearProgressIndicator
 * and three TextViews to typed final fields under a RelativeLayout root. The inflate overloads
 * create the layout and pass its root to bind. bind checks each required id in turn and either
 * builds the binding or throws, naming the first id it could not find. The constructor is public,
 * so a binding can also be built from views the caller already holds, without bind's checks.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrodor.nepal.R;

public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnPauseDownload;

    @NonNull
    public final MaterialButton btnStopDownload;

    @NonNull
    public final ImageView ivCloseDialog;

    /**
     * linearProgress is the material LinearProgressIndicator rather than a plain ProgressBar; bind
     * requires it under that id and type.
     */
    @NonNull
    public final LinearProgressIndicator linearProgress;

    @NonNull
    public final TextView tvDownloadProgress;

    @NonNull
    public final TextView tvDownloading;

    @NonNull
    public final TextView tvVideoTitle;

    public DialogDownloadBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnPauseDownload, @NonNull MaterialButton btnStopDownload, @NonNull ImageView ivCloseDialog, @NonNull LinearProgressIndicator linearProgress, @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloading, @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.btnPauseDownload = btnPauseDownload;
        this.btnStopDownload = btnStopDownload;
        this.ivCloseDialog = ivCloseDialog;
        this.linearProgress = linearProgress;
        this.tvDownloadProgress = tvDownloadProgress;
        this.tvDownloading = tvDownloading;
        this.tvVideoTitle = tvVideoTitle;
    }

    /**
     * Typed RelativeLayout because bind casts the root to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only shapes the root's LayoutParams; the optional
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each null check breaks out with id holding the id just searched, so the error path below
        // reports the first absent view in this order.
        missingId: {
            id = R.id.btnPauseDownload;
            MaterialButton btnPauseDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnPauseDownload == null) {
                break missingId;
            }

            id = R.id.btnStopDownload;
            MaterialButton btnStopDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnStopDownload == null) {
                break missingId;
            }

            id = R.id.ivCloseDialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.linearProgress;
            LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.llDownloadButtons;
            LinearLayout llDownloadButtons = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadButtons == null) {
                break missingId;
            }

            id = R.id.tvDownloadProgress;
            TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tvDownloading;
            TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloading == null) {
                break missingId;
            }

            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; a root that is not a RelativeLayout
            // throws ClassCastException at this cast.
            return new DialogDownloadBinding((RelativeLayout) rootView, btnPauseDownload, btnStopDownload, ivCloseDialog, linearProgress, tvDownloadProgress, tvDownloading, tvVideoTitle);
        }
        // For example, a layout lacking btnStopDownload stops the search there with
        // btnPauseDownload already found, and the message ends in id/btnStopDownload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
