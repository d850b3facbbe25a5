package com.ixrodor.databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only webView. The ConstraintLayout root is not kept as a field.
 */
public final class FragmentTurnItInEulaBinding implements ViewBinding {
    public final WebView webView;

    public FragmentTurnItInEulaBinding(ConstraintLayout rootView, WebView webView) {
        this.webView = webView;
    }
}
