/*
 * Holds typed references to the views of the notices layout so callers can reach them without
 * repeated lookups. An instance comes from inflate, which builds the layout and passes its root to
 * bind, or from calling bind directly on a view that is already inflated. bind looks up each
 * required child by ID in a fixed order. It either builds the binding or throws, naming the first
 * ID it could not find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNoticesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvNoNotice;

  @NonNull
  public final TextView tvNotices;

  @NonNull
  public final RecyclerView rvNotices;

  @NonNull
  public final LinearLayout llNoNotice;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentNoticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull TextView tvNoNotice,
      @NonNull TextView tvNotices,
      @NonNull RecyclerView rvNotices,
      @NonNull LinearLayout llNoNotice,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvNoNotice = tvNoNotice;
    this.tvNotices = tvNotices;
    this.rvNotices = rvNotices;
    this.llNoNotice = llNoNotice;
    this.swipeRefresh = swipeRefresh;
    this.progressBar = progressBar;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes that need a
    // parent container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so inflate returns the layout root itself rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of the
    // labeled block, id still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvNoNotice;
      TextView tvNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotice == null) {
        break missingId;
      }

      id = R.id.tvNotices;
      TextView tvNotices = ViewBindings.findChildViewById(rootView, id);
      if (tvNotices == null) {
        break missingId;
      }

      id = R.id.rvNotices;
      RecyclerView rvNotices = ViewBindings.findChildViewById(rootView, id);
      if (rvNotices == null) {
        break missingId;
      }

      id = R.id.llNoNotice;
      LinearLayout llNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotice == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentNoticesBinding((ConstraintLayout) rootView, ivBackButton, tvNoNotice, tvNotices, rvNotices, llNoNotice, swipeRefresh, progressBar);
    }
    // Reached only by a break. getResourceName gives the full resource name, in the
    // package:type/entry form, so the message points to the exact layout ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
