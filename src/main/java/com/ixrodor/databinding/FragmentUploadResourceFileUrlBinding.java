/*
 * Wraps the fragment_upload_resource_file_url layout in a binding that keeps only its FrameLayout
 * root and exposes no child views; either inflate overload ends in bind, and getRoot hands the
 * root back.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUploadResourceFileUrlBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  public FragmentUploadResourceFileUrlBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadResourceFileUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadResourceFileUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; when attachToParent is true the
    // root is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_resource_file_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadResourceFileUrlBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only failure is a ClassCastException for a root that is
    // not a FrameLayout.
    return new FragmentUploadResourceFileUrlBinding((FrameLayout) rootView);
  }
}
