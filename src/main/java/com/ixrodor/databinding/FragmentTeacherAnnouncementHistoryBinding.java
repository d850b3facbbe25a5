/*
 * Binds the fragment_teacher_announcement_history layout. That layout holds a RecyclerView, a
 * LinearLayout, a SwipeRefreshLayout and two included sub-layouts, which are exposed as their own
 * binding objects rather than as raw views. inflate builds the tree and calls bind. bind finds
 * each child under the root and wraps each included root with its binding's bind method as soon as
 * it is found. If any lookup fails, no object is returned and an exception names the missing id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherAnnouncementHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View. Its inner views are reached through its own fields,
   * and its root is the view found under the layoutEmptyAnnouncement id.
   */
  @NonNull
  public final LibraryNoAnnouncementBinding layoutEmptyAnnouncement;

  @NonNull
  public final RecyclerView rvHistoryAnnouncements;

  @NonNull
  public final LinearLayout layoutLinearLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Another nested binding, built from the view found under the layoutLibraryNoResource id. It is
   * separate from the empty-announcement binding even though both sit in the same tree.
   */
  @NonNull
  public final LibrarySubscribeResourceLayoutBinding layoutLibraryNoResource;

  public FragmentTeacherAnnouncementHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibraryNoAnnouncementBinding layoutEmptyAnnouncement,
      @NonNull RecyclerView rvHistoryAnnouncements,
      @NonNull LinearLayout layoutLinearLoading,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LibrarySubscribeResourceLayoutBinding layoutLibraryNoResource) {
    // Only stores the arguments. Nothing checks that the nested bindings belong under this root.
    this.rootView = rootView;
    this.layoutEmptyAnnouncement = layoutEmptyAnnouncement;
    this.rvHistoryAnnouncements = rvHistoryAnnouncements;
    this.layoutLinearLoading = layoutLinearLoading;
    this.swipeRefresh = swipeRefresh;
    this.layoutLibraryNoResource = layoutLibraryNoResource;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAnnouncementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAnnouncementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means a null parent is accepted only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_teacher_announcement_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAnnouncementHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break from any step can be reported by name after
    // the block.
    int id;
    missingId: {
      id = R.id.layoutEmptyAnnouncement;
      // The included layout is first fetched as a plain View, because its root class is decided by
      // the included layout, not here.
      View layoutEmptyAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAnnouncement == null) {
        break missingId;
      }
      // The nested bind runs before rvHistoryAnnouncements is checked. Its work is already done
      // even if a later lookup fails and this method throws.
      LibraryNoAnnouncementBinding binding_layoutEmptyAnnouncement = LibraryNoAnnouncementBinding.bind(layoutEmptyAnnouncement);

      id = R.id.rvHistoryAnnouncements;
      RecyclerView rvHistoryAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryAnnouncements == null) {
        break missingId;
      }

      id = R.id.layoutLinearLoading;
      LinearLayout layoutLinearLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearLoading == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.layoutLibraryNoResource;
      View layoutLibraryNoResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibraryNoResource == null) {
        break missingId;
      }
      LibrarySubscribeResourceLayoutBinding binding_layoutLibraryNoResource = LibrarySubscribeResourceLayoutBinding.bind(layoutLibraryNoResource);

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentTeacherAnnouncementHistoryBinding((ConstraintLayout) rootView, binding_layoutEmptyAnnouncement, rvHistoryAnnouncements, layoutLinearLoading, swipeRefresh, binding_layoutLibraryNoResource);
    }
    // Reached only by a break. id still holds the first missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
