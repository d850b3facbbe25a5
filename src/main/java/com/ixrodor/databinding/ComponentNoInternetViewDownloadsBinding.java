/*
 * Binds component_no_internet_view_downloads, a MaterialCardView root with one button and two
 * TextViews found by btnViewDownloads, itSeemsNoInternet and noInternetConnection. The constructor
 * spreads those three children over eight public fields: the button has two names and each text
 * view has three. inflate builds the tree, and bind checks the three ids in order, then casts the
 * root.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.nepal.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ComponentNoInternetViewDownloadsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton viewDownloadsButton;

  @NonNull
  public final TextView seemsNoInternetText;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final MaterialButton btnViewDownloads;

  @NonNull
  public final TextView tvItSeemsNoInternet;

  @NonNull
  public final TextView tvNoInternetConn;

  /**
   * Same view as noInternetText and tvNoInternetConn, found by noInternetConnection.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Same view as seemsNoInternetText and tvItSeemsNoInternet, found by itSeemsNoInternet.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * tvTitle takes the noInternetText argument and tvDescription takes the seemsNoInternetText
   * argument. Swapping the two text arguments would swap title and description under every name.
   */
  public ComponentNoInternetViewDownloadsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton viewDownloadsButton,
      @NonNull TextView seemsNoInternetText, @NonNull TextView noInternetText) {
    this.viewDownloadsButton = viewDownloadsButton;
    this.seemsNoInternetText = seemsNoInternetText;
    this.noInternetText = noInternetText;
    this.rootView = rootView;
    this.btnViewDownloads = viewDownloadsButton;
    this.tvItSeemsNoInternet = seemsNoInternetText;
    this.tvNoInternetConn = noInternetText;
    this.tvTitle = noInternetText;
    this.tvDescription = seemsNoInternetText;
  }

  @NonNull
  public static ComponentNoInternetViewDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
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

      // The root is cast only after the button and both texts were found.
      MaterialCardView root = (MaterialCardView) rootView;
      return new ComponentNoInternetViewDownloadsBinding(root, viewDownloadsButton, seemsNoInternetText,
          noInternetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoInternetViewDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ComponentNoInternetViewDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_no_internet_view_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
