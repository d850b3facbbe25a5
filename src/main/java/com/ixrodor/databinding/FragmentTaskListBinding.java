/*
 * Holds direct references to the four required views of the fragment_task_list layout, so callers
 * skip repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind can
 * also take a tree inflated elsewhere. It looks up each child by id and only then calls the
 * constructor, so every field is final and set exactly once. If any child is missing, bind throws
 * instead of returning a partly filled object.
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

public final class FragmentTaskListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackTaskList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpTaskList;

  @NonNull
  public final TabLayout tlTaskList;

  public FragmentTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackTaskList,
      @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpTaskList,
      @NonNull TabLayout tlTaskList) {
    // Only stores the references and checks nothing. Only bind guarantees that these views come
    // from one layout tree.
    this.rootView = rootView;
    this.ivBackTaskList = ivBackTaskList;
    this.tvTitle = tvTitle;
    this.vpTaskList = vpTaskList;
    this.tlTaskList = tlTaskList;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached and the caller adds it to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so layout params can be built for the root;
    // attaching is done by hand just below. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break it still names the view that was
    // not found. For example, if tvTitle is absent, id equals R.id.tvTitle when control leaves the
    // block.
    int id;
    missingId: {
      id = R.id.ivBackTaskList;
      ImageView ivBackTaskList = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTaskList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The layout's root must be a ConstraintLayout; any other root class makes this cast throw
      // ClassCastException.
      return new FragmentTaskListBinding((ConstraintLayout) rootView, ivBackTaskList, tvTitle, vpTaskList, tlTaskList);
    }
    // Reached only through a break. Lookups stop at the first failure, so only the first missing
    // id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
