/*
 * Binds the fragment_teacher_announcement_new layout. That layout has two required children: an
 * included container, exposed as a nested binding, and a material button. inflate creates the tree
 * from the layout and passes it to bind. bind looks up the container first, wraps it, and then
 * looks up the button. Either lookup failing ends in an exception that names the missing id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherAnnouncementNewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for the included container, not a View. The container's own views are reached
   * through its fields.
   */
  @NonNull
  public final FragmentTeacherAnnouncementNewContainerBinding newContainer;

  @NonNull
  public final MaterialButton btnContinue;

  public FragmentTeacherAnnouncementNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentTeacherAnnouncementNewContainerBinding newContainer,
      @NonNull MaterialButton btnContinue) {
    // Stores the given references without any lookup or validation.
    this.rootView = rootView;
    this.newContainer = newContainer;
    this.btnContinue = btnContinue;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_teacher_announcement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAnnouncementNewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the message after the block names whichever view
    // was not found.
    int id;
    missingId: {
      id = R.id.newContainer;
      View newContainer = ViewBindings.findChildViewById(rootView, id);
      if (newContainer == null) {
        break missingId;
      }
      // Wraps the included root right away. If btnContinue is then missing, this binding is
      // discarded along with the rest.
      FragmentTeacherAnnouncementNewContainerBinding binding_newContainer = FragmentTeacherAnnouncementNewContainerBinding.bind(newContainer);

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other class makes the cast throw.
      return new FragmentTeacherAnnouncementNewBinding((ConstraintLayout) rootView, binding_newContainer, btnContinue);
    }
    // Only reached after a break. For example, if newContainer is present but btnContinue is not,
    // id equals R.id.btnContinue here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
