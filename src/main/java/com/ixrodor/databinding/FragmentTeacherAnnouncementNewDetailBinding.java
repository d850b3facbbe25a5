/*
 * Binds the fragment_teacher_announcement_new_detail layout. It exposes an included detail
 * container as a nested binding, along with an image view, a text view and a NestedScrollView. The
 * inflate overloads create the tree and hand it to bind. bind looks up the container first, then
 * the remaining three views in order, and builds the object only once all four are found. The
 * first missing id stops the lookups and is named in the thrown exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherAnnouncementNewDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included detail container. Its root is the view found under the
   * newDetailContainer id, and its inner views are reached through it.
   */
  @NonNull
  public final FragmentTeacherAnnouncementNewDetailContainerBinding newDetailContainer;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvAssignmentHead;

  /**
   * The scroll view is only referenced here; this class adds no scrolling behaviour.
   */
  @NonNull
  public final NestedScrollView svMain;

  public FragmentTeacherAnnouncementNewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentTeacherAnnouncementNewDetailContainerBinding newDetailContainer,
      @NonNull ImageView ivBackButton,
      @NonNull TextView tvAssignmentHead,
      @NonNull NestedScrollView svMain) {
    // Assigns the references as given. Only bind ties them to one view tree.
    this.rootView = rootView;
    this.newDetailContainer = newDetailContainer;
    this.ivBackButton = ivBackButton;
    this.tvAssignmentHead = tvAssignmentHead;
    this.svMain = svMain;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAnnouncementNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAnnouncementNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is manual, so attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_teacher_announcement_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAnnouncementNewDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the labelled block can name the
    // failed view.
    int id;
    missingId: {
      id = R.id.newDetailContainer;
      // The included root is fetched as a plain View and converted into its binding on the next
      // successful step.
      View newDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDetailContainer == null) {
        break missingId;
      }
      // This nested bind runs before the other three views are checked, so its result is discarded
      // if any of them is missing.
      FragmentTeacherAnnouncementNewDetailContainerBinding binding_newDetailContainer = FragmentTeacherAnnouncementNewDetailContainerBinding.bind(newDetailContainer);

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvAssignmentHead;
      TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentHead == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTeacherAnnouncementNewDetailBinding((ConstraintLayout) rootView, binding_newDetailContainer, ivBackButton, tvAssignmentHead, svMain);
    }
    // Reached only through a break. The first missing id in lookup order is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
