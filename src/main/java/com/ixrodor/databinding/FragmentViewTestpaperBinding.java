/*
 * Gives typed access to the five views of the fragment_view_testpaper layout, among them a WebView
 * and a MaterialButton. inflate inflates the layout and passes the root to bind. bind resolves
 * each view by ID and throws on the first one that is absent, so a binding from bind holds every
 * view non-null.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentViewTestpaperBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialButton btnGiveAssignment;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final WebView wvTestpaper;

  public FragmentViewTestpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnGiveAssignment,
      @NonNull LinearLayout llButtons,
      @NonNull TextView tvTitleBar,
      @NonNull WebView wvTestpaper) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.btnGiveAssignment = btnGiveAssignment;
    this.llButtons = llButtons;
    this.tvTitleBar = tvTitleBar;
    this.wvTestpaper = wvTestpaper;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewTestpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTestpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would return the parent instead of the
    // layout root; when attachToParent is true, the next step adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_testpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewTestpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all five lookups one shared failure path; id is set before each
    // lookup so that the failure path knows which view was absent.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.btnGiveAssignment;
      MaterialButton btnGiveAssignment = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveAssignment == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.wvTestpaper;
      WebView wvTestpaper = ViewBindings.findChildViewById(rootView, id);
      if (wvTestpaper == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new FragmentViewTestpaperBinding((ConstraintLayout) rootView, ivBackButton, btnGiveAssignment, llButtons, tvTitleBar, wvTestpaper);
    }
    // Example: if ivBackButton and btnGiveAssignment resolve but llButtons does not, id holds
    // R.id.llButtons, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
