/*
 * Binds the required views of a layout that holds a scroll container, a close button, a checkbox,
 * a video player and several text views. inflate creates the tree, optionally attaches it, then
 * calls bind. bind checks each id in turn and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;

/**
 * A binding from bind holds non-null views in every field. The constructor, being public, stores
 * whatever it receives.
 */
public final class FragmentTeacherDashboardAssignmentBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton btnClose;

    public final MaterialCheckBox cbLearnShow;

    /**
     * This is declared as the project's MstVideoPlayer. A view of another class under this id
     * makes the cast in bind throw a ClassCastException.
     */
    public final MstVideoPlayer mstVideoPlayer;

    public final TextView tvBottomTitle;

    public final TextView tvLearnFirstDescription;

    public final TextView tvLearnSecondDescription;

    public final TextView tvLearnShow;

    /**
     * This field is returned by getRoot and is the view passed to bind, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order must match the argument list in bind; several TextView parameters sit
     * together, so a swap would compile but mix up the text fields.
     */
    public FragmentTeacherDashboardAssignmentBinding(@NonNull ConstraintLayout rootView, 
            NestedScrollView scrollView,
            MaterialButton btnClose,
            MaterialCheckBox cbLearnShow,
            MstVideoPlayer mstVideoPlayer,
            TextView tvBottomTitle,
            TextView tvLearnFirstDescription,
            TextView tvLearnSecondDescription,
            TextView tvLearnShow) {
        this.scrollView = scrollView;
        this.btnClose = btnClose;
        this.cbLearnShow = cbLearnShow;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvBottomTitle = tvBottomTitle;
        this.tvLearnFirstDescription = tvLearnFirstDescription;
        this.tvLearnSecondDescription = tvLearnSecondDescription;
        this.tvLearnShow = tvLearnShow;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout given to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherDashboardAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherDashboardAssignmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only. The root element must be a ConstraintLayout, or bind's
      // cast fails.
      View root = inflater.inflate(R.layout.fragment_teacher_dashboard_assignment, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding runs after attaching, so a missing view leaves the root added to parent when the
      // exception is thrown.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherDashboardAssignmentBinding bind(@NonNull View rootView) {
      // This holds the id of the current lookup so the error path can name the one that failed.
      int id;
      // Any null result breaks out to the error path. A full run returns from inside the block.
      missingId: {
        // The scroll container is checked first, so its absence is reported before anything else.
        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.btnClose;
        MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.cbLearnShow;
        MaterialCheckBox cbLearnShow = ViewBindings.findChildViewById(rootView, id);
        if (cbLearnShow == null) {
          break missingId;
        }

        id = R.id.mstVideoPlayer;
        MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
        if (mstVideoPlayer == null) {
          break missingId;
        }

        id = R.id.tvBottomTitle;
        TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomTitle == null) {
          break missingId;
        }

        id = R.id.tvLearnFirstDescription;
        TextView tvLearnFirstDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnFirstDescription == null) {
          break missingId;
        }

        id = R.id.tvLearnSecondDescription;
        TextView tvLearnSecondDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnSecondDescription == null) {
          break missingId;
        }

        id = R.id.tvLearnShow;
        TextView tvLearnShow = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnShow == null) {
          break missingId;
        }

        // Every field is non-null here; the root cast fails with a ClassCastException if the root
        // is not a ConstraintLayout.
        return new FragmentTeacherDashboardAssignmentBinding((ConstraintLayout) rootView, scrollView, btnClose, cbLearnShow, mstVideoPlayer, tvBottomTitle, tvLearnFirstDescription, tvLearnSecondDescription, tvLearnShow);
      }
      // This line is reached only after a break. It turns the saved numeric id into its resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as a NullPointerException, and no partial binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
