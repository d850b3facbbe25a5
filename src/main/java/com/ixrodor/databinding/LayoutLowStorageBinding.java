/*
 * Wraps the layout_low_storage root and its single tvErrorMessage view. Because the constructor is
 * private, instances come only from bind, reached either directly or through inflate.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/** Binding of layout_low_storage: the downloads screen's low-storage notice. */
public final class LayoutLowStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorMessage;

  private LayoutLowStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLowStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLowStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent is returned. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_low_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowStorageBinding bind(@NonNull View rootView) {
    // With only one view there is nothing to track, so the ID is used directly with no id variable
    // or labeled block, and a null result goes straight to the exception.
    TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, R.id.tvErrorMessage);
    if (tvErrorMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvErrorMessage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new LayoutLowStorageBinding((LinearLayout) rootView, tvErrorMessage);
  }
}
