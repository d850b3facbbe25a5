/*
 * Binds the fragment_turn_it_in_eula layout: a ConstraintLayout root with one required WebView,
 * which bind finds and keeps as a public field. Both inflate overloads inflate the tree and pass
 * its root to bind.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTurnItInEulaBinding implements ViewBinding {
    public final WebView webView;

    /**
     * Private; getRoot returns it, while webView is public.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentTurnItInEulaBinding(ConstraintLayout rootView, WebView webView) {
        this.webView = webView;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentTurnItInEulaBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTurnItInEulaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout parameters, and attaching is manual so that bind sees the
      // layout root. Passing attachToParent true with no parent fails at addView.
      View root = inflater.inflate(R.layout.fragment_turn_it_in_eula, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTurnItInEulaBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The WebView must be a descendant of the root; if it is absent, the thrown message names
        // id/webView.
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        return new FragmentTurnItInEulaBinding((ConstraintLayout) rootView, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
