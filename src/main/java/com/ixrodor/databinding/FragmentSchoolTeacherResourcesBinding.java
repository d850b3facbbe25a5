/*
 * Binds fragment_school_teacher_resources, whose one required child is a FrameLayout under
 * R.id.rootLayout inside a ConstraintLayout root; bind throws a NullPointerException naming
 * rootLayout when that child is absent.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSchoolTeacherResourcesBinding implements ViewBinding {
    /**
     * Private with no getter, so outside code reaches only the ConstraintLayout from getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;

  @NonNull
  private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, directly or through inflate.
     */
    private FragmentSchoolTeacherResourcesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


  @NonNull
  public static FragmentSchoolTeacherResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolTeacherResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_teacher_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolTeacherResourcesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root view, so this id must sit on a descendant; an id carried
      // by the root alone fails here.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, even
      // though rootLayout was found.
      return new FragmentSchoolTeacherResourcesBinding((ConstraintLayout) rootView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
