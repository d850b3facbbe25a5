/*
 * Wraps the fragment_teacher_announcement layout, holding typed references to its back image, a
 * material button, three text views, a ViewPager2 and a TabLayout. inflate creates the tree from
 * the layout resource and delegates to bind. bind finds the seven children one by one under the
 * root and builds the object only after all of them are found. A failed lookup leaves the labelled
 * block and ends in an exception naming the missing id. Callers therefore either get a fully
 * populated binding or no binding at all.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherAnnouncementBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot. It is never null once bind has returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final MaterialButton btnNew;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final ViewPager2 announcementViewPager2;

  @NonNull
  public final TabLayout announcementTabLayout;

  public FragmentTeacherAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull MaterialButton btnNew,
      @NonNull TextView tvAssignmentHead,
      @NonNull TextView tvMain,
      @NonNull TextView tvBody,
      @NonNull ViewPager2 announcementViewPager2,
      @NonNull TabLayout announcementTabLayout) {
    // Plain field assignment with no lookups or checks. A caller using this constructor directly
    // takes on the job bind normally does of matching the views to one layout.
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.btnNew = btnNew;
    this.tvAssignmentHead = tvAssignmentHead;
    this.tvMain = tvMain;
    this.tvBody = tvBody;
    this.announcementViewPager2 = announcementViewPager2;
    this.announcementTabLayout = announcementTabLayout;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root unattached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root proper layout params. Attachment happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAnnouncementBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. This lets the code after the labelled block report
    // the failing view without a separate variable per child.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the search. For example, if both
      // btnNew and tvBody are absent, only btnNew is reported, because tvBody is never looked up.
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.btnNew;
      MaterialButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.announcementViewPager2;
      ViewPager2 announcementViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (announcementViewPager2 == null) {
        break missingId;
      }

      id = R.id.announcementTabLayout;
      TabLayout announcementTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementTabLayout == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException before any object is built.
      return new FragmentTeacherAnnouncementBinding((ConstraintLayout) rootView, ivBackButton, btnNew, tvAssignmentHead, tvMain, tvBody, announcementViewPager2, announcementTabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. The exception type is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
