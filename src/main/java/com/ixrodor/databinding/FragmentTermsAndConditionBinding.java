package com.ixrodor.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps toolbar as a binding object rather than a View, so the toolbar's own views are reached
 * through that binding.
 */
public final class FragmentTermsAndConditionBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MstToolbarBinding toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    public FragmentTermsAndConditionBinding(RelativeLayout rootView, MstToolbarBinding toolbar, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
