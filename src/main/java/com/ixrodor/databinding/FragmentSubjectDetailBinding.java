/*
 * Holds the view tree of the fragment_subject_detail layout and gives typed access to four of its
 * descendant views. inflate inflates the layout unattached, optionally adds it to the parent, and
 * passes the root to bind. bind checks each ID in order and throws for the first one that is
 * missing. Otherwise it returns an object holding all four views.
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

public final class FragmentSubjectDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubjectDetailBack;

  @NonNull
  public final TextView tvSubjectDetailTitle;

  @NonNull
  public final ViewPager2 vpSubjectDetail;

  @NonNull
  public final TabLayout tlSubjectDetail;

  public FragmentSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubjectDetailBack,
      @NonNull TextView tvSubjectDetailTitle,
      @NonNull ViewPager2 vpSubjectDetail,
      @NonNull TabLayout tlSubjectDetail) {
    this.rootView = rootView;
    this.ivSubjectDetailBack = ivSubjectDetailBack;
    this.tvSubjectDetailTitle = tvSubjectDetailTitle;
    this.vpSubjectDetail = vpSubjectDetail;
    this.tlSubjectDetail = tlSubjectDetail;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root; attaching
    // by hand then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectDetailBinding bind(@NonNull View rootView) {
    // id records the ID of the current lookup, so the code after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.ivSubjectDetailBack;
      ImageView ivSubjectDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectDetailBack == null) {
        break missingId;
      }

      id = R.id.tvSubjectDetailTitle;
      TextView tvSubjectDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectDetailTitle == null) {
        break missingId;
      }

      id = R.id.vpSubjectDetail;
      // The lookup result is cast to ViewPager2 on assignment, so a view of a different class with
      // this ID throws ClassCastException here.
      ViewPager2 vpSubjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpSubjectDetail == null) {
        break missingId;
      }

      id = R.id.tlSubjectDetail;
      TabLayout tlSubjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlSubjectDetail == null) {
        break missingId;
      }

      // The constructor runs only after all four views have been found. The root must be a
      // ConstraintLayout, or the cast throws.
      return new FragmentSubjectDetailBinding((ConstraintLayout) rootView, ivSubjectDetailBack, tvSubjectDetailTitle, vpSubjectDetail, tlSubjectDetail);
    }
    // Uses the ID of the failed lookup, for example tlSubjectDetail, to build the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
