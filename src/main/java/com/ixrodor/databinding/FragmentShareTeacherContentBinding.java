/*
 * Binds fragment_share_teacher_content, checking one required child: a FrameLayout under
 * R.id.rootLayout inside a ConstraintLayout root. Its absence ends bind with a
 * NullPointerException naming rootLayout.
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

public final class FragmentShareTeacherContentBinding implements ViewBinding {
    /**
     * Held privately; callers see only the root from getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;

  @NonNull
  private final ConstraintLayout rootView;

    /**
     * Private; instances come only from bind, directly or through inflate.
     */
    private FragmentShareTeacherContentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


  @NonNull
  public static FragmentShareTeacherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareTeacherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_teacher_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareTeacherContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips rootView itself, so the id has to be on a descendant of the root.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException after the lookup has
      // passed.
      return new FragmentShareTeacherContentBinding((ConstraintLayout) rootView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
