/*
 * Binds the required views of a layout with a scroll container, a close button, a checkbox, an
 * icon, a video player and text views. inflate builds the tree and calls bind. bind checks each id
 * in a fixed order, builds the binding only when every view is found, and otherwise throws, naming
 * the first missing id.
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

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;

/**
 * A binding made by bind has a non-null view in each field. The public constructor just stores
 * what it is given.
 */
public final class FragmentTeacherReviewPerformanceTutorialBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton btnClose;

    public final MaterialCheckBox cbLearnShow;

    /**
     * This is an ImageView required by bind; it is absent from the otherwise similar dashboard
     * layout binding, so layouts of that shape fail here.
     */
    public final ImageView ivBottomIcon;

    /**
     * This is declared as the project's MstVideoPlayer; a view of another class under this id
     * makes the cast in bind throw a ClassCastException.
     */
    public final MstVideoPlayer mstVideoPlayer;

    public final TextView tvLearnShow;

    public final TextView tvBottomTitle;

    public final TextView tvLearnFirstDescription;

    public final TextView tvLearnSecondDescription;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order must match the call in bind; the four TextView parameters could be
     * swapped without a compile error.
     */
    public FragmentTeacherReviewPerformanceTutorialBinding(@NonNull ConstraintLayout rootView, 
            NestedScrollView scrollView,
            MaterialButton btnClose,
            MaterialCheckBox cbLearnShow,
            ImageView ivBottomIcon,
            MstVideoPlayer mstVideoPlayer,
            TextView tvLearnShow,
            TextView tvBottomTitle,
            TextView tvLearnFirstDescription,
            TextView tvLearnSecondDescription) {
        this.scrollView = scrollView;
        this.btnClose = btnClose;
        this.cbLearnShow = cbLearnShow;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvLearnShow = tvLearnShow;
        this.tvBottomTitle = tvBottomTitle;
        this.tvLearnFirstDescription = tvLearnFirstDescription;
        this.tvLearnSecondDescription = tvLearnSecondDescription;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout passed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherReviewPerformanceTutorialBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherReviewPerformanceTutorialBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed for layout params only, and the root element must be a ConstraintLayout
      // for bind's cast.
      View root = inflater.inflate(R.layout.fragment_teacher_review_performance_tutorial, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding follows attaching, so a missing view throws with the root already in parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherReviewPerformanceTutorialBinding bind(@NonNull View rootView) {
      // This holds the id being searched, so the error path can report the one that failed.
      int id;
      // Any null result breaks out to the error path below; full success returns inside the block.
      missingId: {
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

        // The icon is checked before the video player, so if both are missing, the icon's id is
        // the one reported.
        id = R.id.ivBottomIcon;
        ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivBottomIcon == null) {
          break missingId;
        }

        id = R.id.mstVideoPlayer;
        MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
        if (mstVideoPlayer == null) {
          break missingId;
        }

        id = R.id.tvLearnShow;
        TextView tvLearnShow = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnShow == null) {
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

        // Every view is non-null here; the root cast fails with a ClassCastException if the root
        // is another type.
        return new FragmentTeacherReviewPerformanceTutorialBinding((ConstraintLayout) rootView, scrollView, btnClose, cbLearnShow, ivBottomIcon, mstVideoPlayer, tvLearnShow, tvBottomTitle, tvLearnFirstDescription, tvLearnSecondDescription);
      }
      // This line runs only after a break. It converts the saved id into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as a NullPointerException, and no partial binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
