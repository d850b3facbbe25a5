/*
 * Wraps the views of the fragment_teacher_session_details layout: two ImageViews, a TextView, a
 * ViewPager2, a TabLayout and a plain View. inflate builds the tree and hands it to bind. bind
 * resolves the six child IDs in order and either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class FragmentTeacherSessionDetailsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivMoreButton;

  @NonNull
  public final TextView tvAssignmentHead;

  @NonNull
  public final ViewPager2 vpSession;

  @NonNull
  public final TabLayout tlTeacherSession;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID and its cast cannot
   * fail.
   */
  @NonNull
  public final View tabDivider;

  public FragmentTeacherSessionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton,
      @NonNull ImageView ivMoreButton,
      @NonNull TextView tvAssignmentHead,
      @NonNull ViewPager2 vpSession,
      @NonNull TabLayout tlTeacherSession,
      @NonNull View tabDivider) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ivMoreButton = ivMoreButton;
    this.tvAssignmentHead = tvAssignmentHead;
    this.vpSession = vpSession;
    this.tlTeacherSession = tlTeacherSession;
    this.tabDivider = tabDivider;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added to parent below only on request, and
    // that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherSessionDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can name whichever ID was being searched when
    // the block was left. For example, if ivBackButton and ivMoreButton are found but
    // tvAssignmentHead is absent, id ends as R.id.tvAssignmentHead.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivMoreButton;
      ImageView ivMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreButton == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.vpSession;
      // The generic lookup casts to ViewPager2 on assignment, so a differently typed view with
      // this ID fails here with ClassCastException.
      ViewPager2 vpSession = ViewBindings.findChildViewById(rootView, id);
      if (vpSession == null) {
        break missingId;
      }

      id = R.id.tlTeacherSession;
      TabLayout tlTeacherSession = ViewBindings.findChildViewById(rootView, id);
      if (tlTeacherSession == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      return new FragmentTeacherSessionDetailsBinding((ConstraintLayout) rootView, ivBackButton, ivMoreButton, tvAssignmentHead, vpSession, tlTeacherSession, tabDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
