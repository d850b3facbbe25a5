/*
 * Binds the select_grade_system_bottom_sheet layout: a NestedScrollView root whose RecyclerView
 * and title TextView become fields. An ImageView must also be present but is not kept. inflate and
 * bind run the same three checks in the same order and throw a NullPointerException naming the
 * first missing id.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.R;

public final class SelectGradeSystemBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView rvGradeSystems;
    public final TextView tvTitle;

    public SelectGradeSystemBottomSheetBinding(NestedScrollView rootView, RecyclerView rvGradeSystems, TextView tvTitle) {
        this.rootView = rootView;
        this.rvGradeSystems = rvGradeSystems;
        this.tvTitle = tvTitle;
    }

    public static SelectGradeSystemBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root carries no container layout parameters.
        View inflate = layoutInflater.inflate(R.layout.select_grade_system_bottom_sheet, null, false);
        // The image view is required: if it is absent, the method aborts with id/image_view even
        // though no field stores that view.
        int i = R.id.image_view;
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.recycler_view;
            // Field names differ from ids: rvGradeSystems comes from recycler_view and tvTitle
            // from text_view.
            RecyclerView rvGradeSystems = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (rvGradeSystems != null) {
                i = R.id.text_view;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (tvTitle != null) {
                    return new SelectGradeSystemBottomSheetBinding((NestedScrollView) inflate, rvGradeSystems, tvTitle);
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
    public static SelectGradeSystemBottomSheetBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.image_view;
        // Only presence is tested and the result is discarded, so no type cast is applied to this
        // view.
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView rvGradeSystems = ViewBindings.findChildViewById(rootView, id);
        if (rvGradeSystems == null) {
          break missingId;
        }

        id = R.id.text_view;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached after all three checks pass; a root that isn't a NestedScrollView throws
        // ClassCastException.
        return new SelectGradeSystemBottomSheetBinding((NestedScrollView) rootView, rvGradeSystems, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
