/*
 * Binds the item_ivy_mode layout: a ConstraintLayout root with an ImageView and two TextViews.
 * inflate takes a LinearLayout as parent and performs its own nested lookups. bind does the same
 * three lookups with a labelled block. Both report the first missing id in a NullPointerException.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.R;

public final class ItemIvyModeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    /**
     * Found by id tv_main_txt; secondTextView comes from tv_sub_txt and imageView from
     * iv_mode_img.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ItemIvyModeBinding(ConstraintLayout rootView, ImageView imageView, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static ItemIvyModeBinding inflate(LayoutInflater layoutInflater, LinearLayout linearLayout) {
        // The LinearLayout supplies layout parameters only. The returned row is not attached, so
        // the caller must add getRoot to a container itself.
        View inflate = layoutInflater.inflate(R.layout.item_ivy_mode, linearLayout, false);
        // i is set before each lookup, so the throw at the end reports the id that failed. For
        // example, a missing tv_sub_txt gives a message ending in id/tv_sub_txt.
        int i = R.id.iv_mode_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            // The root is cast only after the image view was found, so a missing iv_mode_img is
            // reported before any ClassCastException could arise.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.tv_main_txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.tv_sub_txt;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    return new ItemIvyModeBinding(constraintLayout, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemIvyModeBinding bind(@NonNull View rootView) {
      int id;
      // Checks run in the order iv_mode_img, tv_main_txt, tv_sub_txt, the same as inflate, so both
      // paths report the same id for the same broken layout.
      missingId: {
        id = R.id.iv_mode_img;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.tv_main_txt;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
        if (firstTextView == null) {
          break missingId;
        }

        id = R.id.tv_sub_txt;
        TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondTextView == null) {
          break missingId;
        }

        return new ItemIvyModeBinding((ConstraintLayout) rootView, imageView, firstTextView, secondTextView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
