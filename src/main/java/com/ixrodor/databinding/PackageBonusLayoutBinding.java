/*
 * Wraps the package_bonus_layout root and its one TextView, tvPackageTitle. inflate inflates the
 * layout and passes the root to bind, which throws if that view cannot be found.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class PackageBonusLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPackageTitle;

  public PackageBonusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPackageTitle) {
    this.rootView = rootView;
    this.tvPackageTitle = tvPackageTitle;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageBonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageBonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.package_bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageBonusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Even with a single lookup, the labeled block is kept; a null result breaks to the shared
      // error path with id set to R.id.tvPackageTitle.
      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new PackageBonusLayoutBinding((ConstraintLayout) rootView, tvPackageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
