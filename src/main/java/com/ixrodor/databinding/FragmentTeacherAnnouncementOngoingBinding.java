/*
 * Binds the fragment_teacher_announcement_ongoing layout. The layout holds a RecyclerView, a
 * ProgressBar, a SwipeRefreshLayout and three included sub-layouts, each exposed through its own
 * binding class. Both inflate overloads end in bind. bind looks up six children in a fixed order
 * and wraps each included root as soon as it is found. The object is built only after every lookup
 * succeeds. The first failure leaves the labelled block and throws with the missing view's
 * resource name.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherAnnouncementOngoingBinding implements ViewBinding {

  /**
   * Root of the tree, typed as ConstraintLayout to match the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOngoingAnnouncements;

  /**
   * A nested binding for an included layout. Its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final LibrarySubscribeResourceLayoutBinding layoutLibraryNoResource;

  /**
   * A nested binding built from the view under the layoutEmptyAnnouncement id. It is a separate
   * object from layoutLibraryNoResource even though both come from the same root.
   */
  @NonNull
  public final LibraryNoAnnouncementBinding layoutEmptyAnnouncement;

  /**
   * A plain ProgressBar found directly by id. It is separate from the included linearProgress
   * layout.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Exposed as a ComponentLinearLoadingBinding rather than a View, because linearProgress is an
   * included layout wrapped during bind.
   */
  @NonNull
  public final ComponentLinearLoadingBinding linearProgress;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  public FragmentTeacherAnnouncementOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOngoingAnnouncements,
      @NonNull LibrarySubscribeResourceLayoutBinding layoutLibraryNoResource,
      @NonNull LibraryNoAnnouncementBinding layoutEmptyAnnouncement,
      @NonNull ProgressBar progressBarLoading,
      @NonNull ComponentLinearLoadingBinding linearProgress,
      @NonNull SwipeRefreshLayout srLayout) {
    // Stores the arguments without checking them. Only bind ensures they all come from one
    // inflated tree.
    this.rootView = rootView;
    this.rvOngoingAnnouncements = rvOngoingAnnouncements;
    this.layoutLibraryNoResource = layoutLibraryNoResource;
    this.layoutEmptyAnnouncement = layoutEmptyAnnouncement;
    this.progressBarLoading = progressBarLoading;
    this.linearProgress = linearProgress;
    this.srLayout = srLayout;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAnnouncementOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAnnouncementOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand afterwards. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_announcement_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAnnouncementOngoingBinding bind(@NonNull View rootView) {
    // Remembers the id of the lookup in progress, so a break from any of the six steps can be
    // reported after the block.
    int id;
    missingId: {
      // The lookup order is fixed and decides which view is reported when several are missing: the
      // earliest one in this sequence.
      id = R.id.rvOngoingAnnouncements;
      RecyclerView rvOngoingAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (rvOngoingAnnouncements == null) {
        break missingId;
      }

      id = R.id.layoutLibraryNoResource;
      View layoutLibraryNoResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibraryNoResource == null) {
        break missingId;
      }
      // Wrapping happens right after the find, before layoutEmptyAnnouncement is checked. If a
      // later lookup fails, this binding is simply dropped.
      LibrarySubscribeResourceLayoutBinding binding_layoutLibraryNoResource = LibrarySubscribeResourceLayoutBinding.bind(layoutLibraryNoResource);

      id = R.id.layoutEmptyAnnouncement;
      View layoutEmptyAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAnnouncement == null) {
        break missingId;
      }
      LibraryNoAnnouncementBinding binding_layoutEmptyAnnouncement = LibraryNoAnnouncementBinding.bind(layoutEmptyAnnouncement);

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      // Fetched as a plain View because it is the root of an included layout, then converted by
      // ComponentLinearLoadingBinding.bind.
      View linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }
      ComponentLinearLoadingBinding binding_linearProgress = ComponentLinearLoadingBinding.bind(linearProgress);

      id = R.id.srLayout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other class makes the cast throw
      // ClassCastException.
      return new FragmentTeacherAnnouncementOngoingBinding((ConstraintLayout) rootView, rvOngoingAnnouncements, binding_layoutLibraryNoResource, binding_layoutEmptyAnnouncement, progressBarLoading, binding_linearProgress, srLayout);
    }
    // Only reached by a break. For example, if progressBarLoading is absent, three lookups and two
    // nested binds have already run, and id equals R.id.progressBarLoading here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
