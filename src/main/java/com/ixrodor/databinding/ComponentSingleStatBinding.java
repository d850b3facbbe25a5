/*
 * Binds component_single_stat, a ConstraintLayout root with three required TextViews found by
 * tvStatInfo, tvStatNumber and tvStatTitle. inflate builds the tree and optionally attaches it.
 * bind then looks up the three ids in that order, casts the root and passes everything to the
 * constructor. The first missing id ends the search with a NullPointerException naming it.
 */
package com.ixrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.nepal.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ComponentSingleStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatInfo;

  /**
   * A TextView, so a number must become a string before setText. setText with an int would treat
   * the number as a string resource id.
   */
  @NonNull
  public final TextView tvStatNumber;

  @NonNull
  public final TextView tvStatTitle;

  public ComponentSingleStatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatInfo,
      @NonNull TextView tvStatNumber, @NonNull TextView tvStatTitle) {
    this.rootView = rootView;
    this.tvStatInfo = tvStatInfo;
    this.tvStatNumber = tvStatNumber;
    this.tvStatTitle = tvStatTitle;
  }

  /**
   * If only tvStatTitle is absent, the first two lookups succeed and id ends as R.id.tvStatTitle.
   */
  @NonNull
  public static ComponentSingleStatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvStatInfo;
      TextView tvStatInfo = ViewBindings.findChildViewById(rootView, R.id.tvStatInfo);
      if (tvStatInfo == null) {
        break missingId;
      }

      id = R.id.tvStatNumber;
      TextView tvStatNumber = ViewBindings.findChildViewById(rootView, R.id.tvStatNumber);
      if (tvStatNumber == null) {
        break missingId;
      }

      id = R.id.tvStatTitle;
      TextView tvStatTitle = ViewBindings.findChildViewById(rootView, R.id.tvStatTitle);
      if (tvStatTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so a wrong root type is reported after the
      // children are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ComponentSingleStatBinding(root, tvStatInfo, tvStatNumber, tvStatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ComponentSingleStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_single_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
