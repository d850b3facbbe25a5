/*
 * Collects the views of the parent activity layout into one binding whose root is a
 * SwipeRefreshLayout, so the whole layout sits inside the refresh container that getRoot returns.
 * Plain views are stored directly. Seven included layouts (the toolbar, the stats card, four
 * subject report items and the recent card) are each found as a View and wrapped in their own
 * binding class. The constructor is private, so bind is the only way to get an instance; inflate
 * builds the tree and delegates to it. Lookups run in declaration order, and the first missing ID
 * stops the whole bind with an exception naming it.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.ixrodor.nepal.R;

/**
 * Views of the child activity tab (ParentActivityFragment): the child's header, the class chip, the stats card, the four report cards and the recent activities card.
 */
public final class FragmentParentActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Binding for the included layout handled by MstToolbarBinding. Its inner views are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final MstToolbarBinding mstToolbar;
  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final ImageView ivChildProfile;
  @NonNull
  public final TextView tvChildName;
  @NonNull
  public final TextView tvChildNickname;
  @NonNull
  public final Chip chipLite;
  @NonNull
  public final TextView tvChildEmail;
  @NonNull
  public final TextView tvChildSchool;
  @NonNull
  public final TextView tvChildAddress;
  @NonNull
  public final TextView tvTutorCredit;
  @NonNull
  public final TextView tvParents;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final TextView tvClassName;
  @NonNull
  public final TextView tvSubjectName;
  @NonNull
  public final Chip chip2;
  @NonNull
  public final TextView tvNoClasses;
  /**
   * Wrapped binding of an included layout, which bind creates from the view with the statsCard ID.
   */
  @NonNull
  public final ParentActivityStatsCardBinding statsCard;
  @NonNull
  public final TextView tvLastUpdated;
  /**
   * The four report fields share one binding type. Each is bound to a separate included copy found
   * by its own ID, so a view inside one report is reached through that report's field.
   */
  @NonNull
  public final ComponentSubjectReportItemBinding subjectReport1;
  @NonNull
  public final ComponentSubjectReportItemBinding subjectReport2;
  @NonNull
  public final ComponentSubjectReportItemBinding subjectReport3;
  @NonNull
  public final ComponentSubjectReportItemBinding subjectReport4;
  /**
   * Wrapped binding of the included layout found under the recentCard ID.
   */
  @NonNull
  public final ParentActivityRecentCardBinding recentCard;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so only bind in this class creates instances. The arguments are stored as given with
   * no checks, relying on bind having verified each one.
   */
  private FragmentParentActivityBinding(@NonNull SwipeRefreshLayout rootView, @NonNull MstToolbarBinding mstToolbar, @NonNull ImageView imageView1, @NonNull ImageView ivChildProfile, @NonNull TextView tvChildName, @NonNull TextView tvChildNickname, @NonNull Chip chipLite, @NonNull TextView tvChildEmail, @NonNull TextView tvChildSchool, @NonNull TextView tvChildAddress, @NonNull TextView tvTutorCredit, @NonNull TextView tvParents, @NonNull ImageView imageView2, @NonNull TextView tvClassName, @NonNull TextView tvSubjectName, @NonNull Chip chip2, @NonNull TextView tvNoClasses, @NonNull ParentActivityStatsCardBinding statsCard, @NonNull TextView tvLastUpdated, @NonNull ComponentSubjectReportItemBinding subjectReport1, @NonNull ComponentSubjectReportItemBinding subjectReport2, @NonNull ComponentSubjectReportItemBinding subjectReport3, @NonNull ComponentSubjectReportItemBinding subjectReport4, @NonNull ParentActivityRecentCardBinding recentCard, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mstToolbar = mstToolbar;
    this.imageView1 = imageView1;
    this.ivChildProfile = ivChildProfile;
    this.tvChildName = tvChildName;
    this.tvChildNickname = tvChildNickname;
    this.chipLite = chipLite;
    this.tvChildEmail = tvChildEmail;
    this.tvChildSchool = tvChildSchool;
    this.tvChildAddress = tvChildAddress;
    this.tvTutorCredit = tvTutorCredit;
    this.tvParents = tvParents;
    this.imageView2 = imageView2;
    this.tvClassName = tvClassName;
    this.tvSubjectName = tvSubjectName;
    this.chip2 = chip2;
    this.tvNoClasses = tvNoClasses;
    this.statsCard = statsCard;
    this.tvLastUpdated = tvLastUpdated;
    this.subjectReport1 = subjectReport1;
    this.subjectReport2 = subjectReport2;
    this.subjectReport3 = subjectReport3;
    this.subjectReport4 = subjectReport4;
    this.recentCard = recentCard;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same root instance that bind cast, typed as SwipeRefreshLayout so callers can use
   * its refresh methods without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and attaches nothing; the caller must place getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply while still
    // returning the layout root rather than the parent. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_parent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.mstToolbar;
      // Included layouts are looked up as plain Views, since the binding keeps the nested binding
      // built from them rather than the view.
      View mstToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mstToolbar == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later lookup. If it throws, its exception
      // propagates unchanged and the remaining views here are never looked up.
      MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivChildProfile;
      ImageView ivChildProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivChildProfile == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvChildNickname;
      TextView tvChildNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNickname == null) {
        break missingId;
      }

      id = R.id.chipLite;
      Chip chipLite = ViewBindings.findChildViewById(rootView, id);
      if (chipLite == null) {
        break missingId;
      }

      id = R.id.tvChildEmail;
      TextView tvChildEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChildEmail == null) {
        break missingId;
      }

      id = R.id.tvChildSchool;
      TextView tvChildSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvChildSchool == null) {
        break missingId;
      }

      id = R.id.tvChildAddress;
      TextView tvChildAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAddress == null) {
        break missingId;
      }

      id = R.id.tvTutorCredit;
      TextView tvTutorCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorCredit == null) {
        break missingId;
      }

      id = R.id.tvParents;
      TextView tvParents = ViewBindings.findChildViewById(rootView, id);
      if (tvParents == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.tvNoClasses;
      TextView tvNoClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClasses == null) {
        break missingId;
      }

      id = R.id.statsCard;
      View statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }
      ParentActivityStatsCardBinding binding_statsCard = ParentActivityStatsCardBinding.bind(statsCard);

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      // The four report items are resolved in order, 1 to 4. If subjectReport3 is absent, reports
      // 1 and 2 have already been bound, but nothing is returned and the message names the
      // subjectReport3 ID.
      id = R.id.subjectReport1;
      View subjectReport1 = ViewBindings.findChildViewById(rootView, id);
      if (subjectReport1 == null) {
        break missingId;
      }
      ComponentSubjectReportItemBinding binding_subjectReport1 = ComponentSubjectReportItemBinding.bind(subjectReport1);

      id = R.id.subjectReport2;
      View subjectReport2 = ViewBindings.findChildViewById(rootView, id);
      if (subjectReport2 == null) {
        break missingId;
      }
      ComponentSubjectReportItemBinding binding_subjectReport2 = ComponentSubjectReportItemBinding.bind(subjectReport2);

      id = R.id.subjectReport3;
      View subjectReport3 = ViewBindings.findChildViewById(rootView, id);
      if (subjectReport3 == null) {
        break missingId;
      }
      ComponentSubjectReportItemBinding binding_subjectReport3 = ComponentSubjectReportItemBinding.bind(subjectReport3);

      id = R.id.subjectReport4;
      View subjectReport4 = ViewBindings.findChildViewById(rootView, id);
      if (subjectReport4 == null) {
        break missingId;
      }
      ComponentSubjectReportItemBinding binding_subjectReport4 = ComponentSubjectReportItemBinding.bind(subjectReport4);

      id = R.id.recentCard;
      View recentCard = ViewBindings.findChildViewById(rootView, id);
      if (recentCard == null) {
        break missingId;
      }
      ParentActivityRecentCardBinding binding_recentCard = ParentActivityRecentCardBinding.bind(recentCard);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All twenty-four child lookups succeeded. The constructor receives nested bindings for the
      // seven included layouts and the views themselves for the other seventeen.
      return new FragmentParentActivityBinding((SwipeRefreshLayout) rootView, binding_mstToolbar, imageView1, ivChildProfile, tvChildName, tvChildNickname, chipLite, tvChildEmail, tvChildSchool, tvChildAddress, tvTutorCredit, tvParents, imageView2, tvClassName, tvSubjectName, chip2, tvNoClasses, binding_statsCard, tvLastUpdated, binding_subjectReport1, binding_subjectReport2, binding_subjectReport3, binding_subjectReport4, binding_recentCard, progressBar);
    }
    // getResourceName gives the full resource name, such as package:id/entry, which is appended to
    // the fixed prefix. The exception thrown is a NullPointerException, so a caller catching that
    // type also catches a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
