/*
 * Binds the ivy_select_mode_bottom_sheet layout: a NestedScrollView root with a MaterialButton, an
 * ImageView, a LinearLayout and a TextView. inflate creates the tree with no parent and checks the
 * four views through nested ifs. bind repeats the same checks on a tree the caller supplies.
 * Either throws a NullPointerException naming the first missing id.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.R;

public final class IvySelectModeBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton button;
    public final ImageView imageView;
    /**
     * Bound from id linear_layout, like the other fields whose ids use underscores, image_view and
     * text_view.
     */
    public final LinearLayout linearLayout;
    public final TextView textView;

    public IvySelectModeBottomSheetBinding(NestedScrollView rootView, MaterialButton button, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public static IvySelectModeBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root has no layout parameters from a container until it is added
        // somewhere.
        View inflate = layoutInflater.inflate(R.layout.ivy_select_mode_bottom_sheet, null, false);
        // i always names the view being checked. For example, with button and image_view present
        // but linear_layout absent, the message ends in id/linear_layout.
        int i = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.linear_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout != null) {
                    i = R.id.text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        // The root is cast last, after all four lookups succeed.
                        return new IvySelectModeBottomSheetBinding((NestedScrollView) inflate, materialButton, imageView, linearLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static IvySelectModeBottomSheetBinding bind(@NonNull View rootView) {
      int id;
      // Same order as inflate: button, image_view, linear_layout, text_view; the first miss ends
      // the block.
      missingId: {
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.linear_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
          break missingId;
        }

        id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // The caller's root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        return new IvySelectModeBottomSheetBinding((NestedScrollView) rootView, button, imageView, linearLayout, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
