/*
 * Binds the fragment_rich_text_form layout: inflate builds the tree, and bind finds rootLayout,
 * contentLayout and the ComposeView cvRichTextForm under its root, stopping with a
 * NullPointerException that names the first of them it cannot find. The ComposeView is kept only
 * as a reference; any Compose content is set by the caller.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRichTextFormBinding implements ViewBinding {
    /**
     * A child ConstraintLayout under R.id.rootLayout, separate from the one getRoot returns, since
     * findChildViewById never matches the root itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final ComposeView cvRichTextForm;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the arguments as given and checks none of them; rootLayout and contentLayout share a
     * type, so swapping them still compiles.
     */
    public FragmentRichTextFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, ConstraintLayout contentLayout, ComposeView cvRichTextForm) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.cvRichTextForm = cvRichTextForm;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentRichTextFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRichTextFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the layout's own root comes back, which bind then casts to
      // ConstraintLayout; parent, when given, only shapes its layout params.
      View root = inflater.inflate(R.layout.fragment_rich_text_form, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRichTextFormBinding bind(@NonNull View rootView) {
      int id;
      // Checked in order rootLayout, contentLayout, cvRichTextForm: if contentLayout is absent,
      // the message names contentLayout and cvRichTextForm is never searched.
      missingId: {
        id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.cvRichTextForm;
        ComposeView cvRichTextForm = ViewBindings.findChildViewById(rootView, id);
        if (cvRichTextForm == null) {
          break missingId;
        }

        return new FragmentRichTextFormBinding((ConstraintLayout) rootView, rootLayout, contentLayout, cvRichTextForm);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
