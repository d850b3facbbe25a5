/*
 * Binds the required views of a pop-up layout with a scroll container, a close button, a checkbox,
 * an icon, a video player and text views. inflate creates the tree and calls bind. bind checks
 * each id in a fixed order and either returns a fully filled binding or throws, naming the first
 * missing id.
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
 * Each field of a binding made by bind is non-null. The constructor itself stores its arguments
 * without checks.
 */
public final class FragmentTestpaperPopUpBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton btnClose;

    /**
     * This checkbox is found under its own id; bind requires it but does not read or set its
     * state.
     */
    public final MaterialCheckBox cbMockPapers;

    public final ImageView ivBottomIcon;

    /**
     * This is declared as the project's MstVideoPlayer. A view of another class under this id
     * throws a ClassCastException on assignment in bind.
     */
    public final MstVideoPlayer mstVideoPlayer;

    public final TextView tvBottomTitle;

    public final TextView tvFirstDescription;

    public final TextView tvLearnShow;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order must match the call in bind; the three TextView parameters could be
     * swapped without a compile error.
     */
    public FragmentTestpaperPopUpBinding(@NonNull ConstraintLayout rootView, 
            NestedScrollView scrollView,
            MaterialButton btnClose,
            MaterialCheckBox cbMockPapers,
            ImageView ivBottomIcon,
            MstVideoPlayer mstVideoPlayer,
            TextView tvBottomTitle,
            TextView tvFirstDescription,
            TextView tvLearnShow) {
        this.scrollView = scrollView;
        this.btnClose = btnClose;
        this.cbMockPapers = cbMockPapers;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvBottomTitle = tvBottomTitle;
        this.tvFirstDescription = tvFirstDescription;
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
    public static FragmentTestpaperPopUpBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestpaperPopUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only; the root element must be a ConstraintLayout, or bind's
      // cast fails.
      View root = inflater.inflate(R.layout.fragment_testpaper_pop_up, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding follows attaching, so a missing view throws with the root already added to parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTestpaperPopUpBinding bind(@NonNull View rootView) {
      // This records the id being searched, so the failing one can be named.
      int id;
      // A null result breaks out to the error path; a full run returns inside the block.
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

        id = R.id.cbMockPapers;
        MaterialCheckBox cbMockPapers = ViewBindings.findChildViewById(rootView, id);
        if (cbMockPapers == null) {
          break missingId;
        }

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

        id = R.id.tvBottomTitle;
        TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomTitle == null) {
          break missingId;
        }

        id = R.id.tvFirstDescription;
        TextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvFirstDescription == null) {
          break missingId;
        }

        id = R.id.tvLearnShow;
        TextView tvLearnShow = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnShow == null) {
          break missingId;
        }

        // All views are non-null here; the root cast fails with a ClassCastException if the root
        // is not a ConstraintLayout.
        return new FragmentTestpaperPopUpBinding((ConstraintLayout) rootView, scrollView, btnClose, cbMockPapers, ivBottomIcon, mstVideoPlayer, tvBottomTitle, tvFirstDescription, tvLearnShow);
      }
      // This line is reached only by a break. It maps the saved id to its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view becomes a NullPointerException with that name; no binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
