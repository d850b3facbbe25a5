/*
 * Binds the fragment_terms_and_condition layout: a RelativeLayout root, a toolbar held as a nested
 * MstToolbarBinding, a ProgressBar and a WebView. bind first finds the toolbar view and wraps it
 * in its own binding. It then looks up the other two views and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentTermsAndConditionBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * A nested binding rather than a View, so the toolbar's inner views are not fields of this
     * class.
     */
    public final MstToolbarBinding toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    public FragmentTermsAndConditionBinding(RelativeLayout rootView, MstToolbarBinding toolbar, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_terms_and_condition, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTermsAndConditionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.toolbar;
        // Held as a plain View because it is only handed to MstToolbarBinding.bind below.
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        // The toolbar is wrapped before the remaining lookups run, so its binding is built even
        // when progressBar or webView turn out to be missing and an exception follows.
        MstToolbarBinding binding_toolbar = MstToolbarBinding.bind(toolbar);

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
        return new FragmentTermsAndConditionBinding((RelativeLayout) rootView, binding_toolbar, progressBar, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
