package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;

public final class ComponentNoInternetViewDownloadsBinding implements ViewBinding {
  @NonNull
  public final MaterialButton viewDownloadsButton;

  @NonNull
  public final TextView seemsNoInternetText;

  @NonNull
  public final TextView noInternetText;

  public ComponentNoInternetViewDownloadsBinding(@NonNull MaterialButton viewDownloadsButton,
      @NonNull TextView seemsNoInternetText, @NonNull TextView noInternetText) {
    this.viewDownloadsButton = viewDownloadsButton;
    this.seemsNoInternetText = seemsNoInternetText;
    this.noInternetText = noInternetText;
  }

  /**
   * Binds an existing view tree; nothing is inflated here.
   */
  @NonNull
  public static ComponentNoInternetViewDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, and id then names that view in the exception. The
    // remaining ids are never checked.
    missingId: {
      id = R.id.btnViewDownloads;
      MaterialButton viewDownloadsButton = ViewBindings.findChildViewById(rootView, R.id.btnViewDownloads);
      if (viewDownloadsButton == null) {
        break missingId;
      }

      id = R.id.itSeemsNoInternet;
      TextView seemsNoInternetText = ViewBindings.findChildViewById(rootView, R.id.itSeemsNoInternet);
      if (seemsNoInternetText == null) {
        break missingId;
      }

      id = R.id.noInternetConnection;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, R.id.noInternetConnection);
      if (noInternetText == null) {
        break missingId;
      }

      // Reached only after every child is found. A root that is not a MaterialCardView throws
      // ClassCastException here instead of the missing-view exception.
      MaterialCardView root = (MaterialCardView) rootView;
      return new ComponentNoInternetViewDownloadsBinding(viewDownloadsButton, seemsNoInternetText,
          noInternetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
