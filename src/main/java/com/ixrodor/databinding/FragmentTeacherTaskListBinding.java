/*
 * Wraps the views of the fragment_teacher_task_list layout: an ImageView, a TextView, a ViewPager2
 * and a TabLayout. inflate builds the tree and passes it to bind. bind looks up the four IDs in
 * order and throws a NullPointerException naming the first one missing, or else constructs the
 * binding.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherTaskListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackTaskList;

  /**
   * Looked up as R.id.textView3, so renaming that ID in the layout requires the lookup below to
   * change with it.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final ViewPager2 vpTaskList;

  @NonNull
  public final TabLayout tlTaskList;

  public FragmentTeacherTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackTaskList,
      @NonNull TextView textView3,
      @NonNull ViewPager2 vpTaskList,
      @NonNull TabLayout tlTaskList) {
    this.rootView = rootView;
    this.ivBackTaskList = ivBackTaskList;
    this.textView3 = textView3;
    this.vpTaskList = vpTaskList;
    this.tlTaskList = tlTaskList;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Attaching happens below through addView only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_teacher_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's ID. For example, if vpTaskList is
    // absent, id is R.id.vpTaskList and tlTaskList is never searched.
    missingId: {
      id = R.id.ivBackTaskList;
      ImageView ivBackTaskList = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTaskList == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.vpTaskList;
      ViewPager2 vpTaskList = ViewBindings.findChildViewById(rootView, id);
      if (vpTaskList == null) {
        break missingId;
      }

      id = R.id.tlTaskList;
      TabLayout tlTaskList = ViewBindings.findChildViewById(rootView, id);
      if (tlTaskList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // views were found.
      return new FragmentTeacherTaskListBinding((ConstraintLayout) rootView, ivBackTaskList, textView3, vpTaskList, tlTaskList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
