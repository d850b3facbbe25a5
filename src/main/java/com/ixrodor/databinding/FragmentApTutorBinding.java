/*
 * Binds the views of a layout that shows a WebView with a progress bar, an open-in-browser icon, a
 * no-internet container and two included sub-layouts. inflate inflates the layout and delegates to
 * bind, which resolves six ids in sequence. For the two included sub-layouts, bind wraps the found
 * view in that sub-layout's own binding type. Construction happens only when every lookup
 * succeeds. A missing id stops the sequence and raises a NullPointerException that carries that
 * id's resource name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentApTutorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the included no-internet layout's binding rather than a plain view, so its inner views
     * are reached through it.
     */
    @NonNull
    public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

    @NonNull
    public final ImageView ivOpenInBrowser;

    /**
     * Also an included layout, exposed through its own binding type.
     */
    @NonNull
    public final MstToolbarBinding mstToolbar;

    @NonNull
    public final ProgressBar progressApTutor;

    @NonNull
    public final RelativeLayout rlNoInternet;

    @NonNull
    public final WebView wvApTutor;

    /**
     * Private; bind supplies views already checked for null, with the included layouts already
     * wrapped.
     */
    private FragmentApTutorBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentNoInternetViewDownloadsBinding componentNoInternet, @NonNull ImageView ivOpenInBrowser, @NonNull MstToolbarBinding mstToolbar, @NonNull ProgressBar progressApTutor, @NonNull RelativeLayout rlNoInternet, @NonNull WebView wvApTutor) {
        this.rootView = rootView;
        this.componentNoInternet = componentNoInternet;
        this.ivOpenInBrowser = ivOpenInBrowser;
        this.mstToolbar = mstToolbar;
        this.progressApTutor = progressApTutor;
        this.rlNoInternet = rlNoInternet;
        this.wvApTutor = wvApTutor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApTutorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApTutorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; when attachToParent is true it must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_ap_tutor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApTutorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.componentNoInternet;
            // The included layout is fetched as a plain View, since only its root's id is known at
            // this level.
            View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (componentNoInternet == null) {
                break missingId;
            }
            // Wrapped immediately after the null check, so a later failed lookup simply discards
            // this nested binding.
            ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

            id = R.id.ivOpenInBrowser;
            ImageView ivOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenInBrowser == null) {
                break missingId;
            }

            id = R.id.mstToolbar;
            View mstToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mstToolbar == null) {
                break missingId;
            }
            // Same two-step pattern as componentNoInternet: find the included root, then bind it.
            MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

            id = R.id.progressApTutor;
            ProgressBar progressApTutor = ViewBindings.findChildViewById(rootView, id);
            if (progressApTutor == null) {
                break missingId;
            }

            id = R.id.rlNoInternet;
            RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (rlNoInternet == null) {
                break missingId;
            }

            id = R.id.wvApTutor;
            WebView wvApTutor = ViewBindings.findChildViewById(rootView, id);
            if (wvApTutor == null) {
                break missingId;
            }

            // Reached with all six ids resolved; the root is cast to ConstraintLayout, which
            // throws ClassCastException if the type differs.
            return new FragmentApTutorBinding((ConstraintLayout) rootView, binding_componentNoInternet, ivOpenInBrowser, binding_mstToolbar, progressApTutor, rlNoInternet, wvApTutor);
        }
        // id still holds the last id attempted, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
