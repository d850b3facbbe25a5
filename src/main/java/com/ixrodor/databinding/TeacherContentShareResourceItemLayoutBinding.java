/*
 * Binds the teacher_content_share_resource_item_layout layout, exposing only its root. Both
 * inflate overloads end in bind, which casts the root to ConstraintLayout and looks up no
 * children.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class TeacherContentShareResourceItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  public TeacherContentShareResourceItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }



  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherContentShareResourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherContentShareResourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. The addView below attaches it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_content_share_resource_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherContentShareResourceItemLayoutBinding bind(@NonNull View rootView) {
    // No child is looked up. A root of another type throws ClassCastException here.
    return new TeacherContentShareResourceItemLayoutBinding((ConstraintLayout) rootView);
  }
}
