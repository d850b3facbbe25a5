/*
 * Binds the required views of a pop-up layout with a scroll container, an action button, a
 * checkbox, an icon, a video player and text views. inflate creates the tree and calls bind. bind
 * checks each id in a fixed order and throws, naming the first missing id, or else builds the
 * binding. The constructor also fills btnClose and tvFirstDescription as second names for
 * actionButton and dateText, so those two need no ids of their own.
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
 * A binding made by bind has every field non-null, the two alias fields included, since they copy
 * checked views.
 */
public final class FragmentTestpaperTeacherPopUpBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    /**
     * This button is looked up under its own id and is the same object that btnClose later refers
     * to.
     */
    public final MaterialButton actionButton;

    public final MaterialCheckBox cbMockPapers;

    public final ImageView ivBottomIcon;

    public final MstVideoPlayer mstVideoPlayer;

    public final TextView tvBottomTitle;

    public final TextView tvLearnShow;

    /**
     * The constructor also stores this view in tvFirstDescription, so both fields name one widget.
     */
    public final TextView dateText;

    /** The close button and the first description, as the pop-up names them. */
    public final MaterialButton btnClose;
    /**
     * This is set in the constructor to the very object held in dateText. It is not looked up
     * under an id of its own, so the layout needs no separate view for it.
     */
    public final TextView tvFirstDescription;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order must match the call in bind; the three TextView parameters could be
     * swapped without a compile error, and a swap would also carry into the alias fields.
     */
    public FragmentTestpaperTeacherPopUpBinding(@NonNull ConstraintLayout rootView, 
            NestedScrollView scrollView,
            MaterialButton actionButton,
            MaterialCheckBox cbMockPapers,
            ImageView ivBottomIcon,
            MstVideoPlayer mstVideoPlayer,
            TextView tvBottomTitle,
            TextView tvLearnShow,
            TextView dateText) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.cbMockPapers = cbMockPapers;
        this.ivBottomIcon = ivBottomIcon;
        this.mstVideoPlayer = mstVideoPlayer;
        this.tvBottomTitle = tvBottomTitle;
        this.tvLearnShow = tvLearnShow;
        this.dateText = dateText;
        // These are aliases, not lookups: btnClose and actionButton now refer to one widget.
        // Setting a click listener through either one replaces a listener set through the other.
        this.btnClose = actionButton;
        this.tvFirstDescription = dateText;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout given to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTestpaperTeacherPopUpBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestpaperTeacherPopUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only; the root element must be a ConstraintLayout, or bind's
      // cast fails.
      View root = inflater.inflate(R.layout.fragment_testpaper_teacher_pop_up, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding runs after attaching, so a missing view throws with the root already added to
      // parent.
      return bind(root);
    }

    @NonNull
    public static FragmentTestpaperTeacherPopUpBinding bind(@NonNull View rootView) {
      // This holds the id being searched, so the error path can report it.
      int id;
      // A null result breaks out to the error path; success returns inside the block.
      missingId: {
        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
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

        id = R.id.tvLearnShow;
        TextView tvLearnShow = ViewBindings.findChildViewById(rootView, id);
        if (tvLearnShow == null) {
          break missingId;
        }

        id = R.id.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        // All looked-up views are non-null here; the constructor then derives the two aliases from
        // actionButton and dateText.
        return new FragmentTestpaperTeacherPopUpBinding((ConstraintLayout) rootView, scrollView, actionButton, cbMockPapers, ivBottomIcon, mstVideoPlayer, tvBottomTitle, tvLearnShow, dateText);
      }
      // This line is reached only by a break. It converts the saved id into its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces as a NullPointerException with that name; no binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
